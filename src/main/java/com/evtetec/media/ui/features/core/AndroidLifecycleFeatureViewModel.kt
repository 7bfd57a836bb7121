/*
 * Turns the lifecycle callbacks of the owner it is registered with into player actions sent to the
 * parent given by setParent. Until setParent is called, parent is null and every event is dropped.
 * From API N upward, start and stop follow onStart and onStop. Below N they follow onResume and
 * onPause, so there each pause is followed at once by a stop.
 */
package com.evtetec.media.ui.features.core

import android.app.Activity
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.actions.ViewModelActions
import com.evtetec.media.ui.buildingblocks.viewmodel.ChildViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.EventfulViewModel

/**
 * Forwards Android lifecycle events to the parent view model as player actions.
 */
class AndroidLifecycleFeatureViewModel : ChildViewModel, DefaultLifecycleObserver {

    private var parent: EventfulViewModel? = null

    override fun onEvent(event: PlayerAction) {}

    override fun setParent(parent: EventfulViewModel) {
        this.parent = parent
    }

    override fun onRelease() {

    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // A configuration change destroys the Activity only for it to be recreated, so no action
        // is sent then. Any other destroy sends it, including one from an owner that is not an
        // Activity.
        if (isActivityChangingConfigurations(owner).not()) {
            parent?.onEvent(ViewModelActions.ConfigurationChangeAction(value = false))
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        dispatchPause()

        // Below N the stop is sent here, and the start is sent from onResume; onStart and onStop
        // then send nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            dispatchStop()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            dispatchStart()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dispatchStart()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dispatchStop()
        }
    }

    private fun dispatchPause() {
        parent?.onEvent(ViewModelActions.PauseAction)
    }

    private fun dispatchStart() {
        parent?.onEvent(ViewModelActions.StartAction)
    }

    private fun dispatchStop() {
        parent?.onEvent(ViewModelActions.StopAction)
    }

    private fun isActivityChangingConfigurations(owner: LifecycleOwner): Boolean {
        val activity = (owner as? Activity)
        // A LifecycleOwner that is not an Activity counts as not changing configurations.
        return null != activity && activity.isChangingConfigurations
    }
}
