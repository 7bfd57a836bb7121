/*
 * Tracks the cast connection and ad playback and feeds the results to a parent EventfulViewModel
 * as view-state modifiers and dispatched actions. On attach it registers a ControlState under
 * "base.castControl", seeded with the initial CastState, and then subscribes to connection
 * changes. Each change pushes a CastViewStateModifier and a CastingChanged action, then
 * navigation, visibility and CastingStopped actions through updateCastControls. Ad start and end
 * events from the player's ads manager switch cast enablement on or off. The connected field holds
 * the last value pushed, so repeated connection values are dropped.
 */
package com.evtetec.media.ui.features.chromecast

import com.evtetec.media.player.Player
import com.evtetec.media.player.ads.AdsState
import com.evtetec.media.player.creation.cast.CastConnectionService
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.actions.ViewModelActions
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.EventfulViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.ControlState
import com.evtetec.media.ui.features.core.visibility.VisibilityAction
import com.evtetec.media.ui.features.core.visibility.VisibilityState
import com.evtetec.media.ui.features.core.visibility.VisibilityStateAction
import com.evtetec.media.ui.features.navigation.NavigationAction
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

class CastFeatureViewModel(
    private val castConnectionService: CastConnectionService,
    private val isEnabled: Boolean = true,
    private val initialState: CastState = CastState(
        isEnabled, castConnectionService.isConnected,
        castConnectionService.displayName
    )
) : BaseFeatureViewModel() {

    /**
     * Kept apart from disposables so that a second subscription disposes the first one, and detach
     * can end it.
     */
    private var castDisposable: Disposable? = null
    /**
     * Starts from the service's value, so a first emission equal to the current state is filtered
     * out.
     */
    private var connected: Boolean = castConnectionService.isConnected

    /**
     * Casting is disabled on an ad start while the ads state is Playing; an ad end re-enables it,
     * unless the feature was built disabled.
     */
    private fun applyAdState(isAdActive: Boolean) {
        val playerState = player()?.adsManager?.adsState
        val isShowAd = playerState == AdsState.Playing
        // Example with isEnabled true: an ad start while adsState is Playing gives false, and an
        // ad end gives true. An ad start while adsState is not Playing leaves it true. If the
        // model was built with isEnabled false, the result is always false.
        eventful().addModifier(CastEnabledViewStateModifier(isEnabled = isEnabled && (!isAdActive || !isShowAd)))
    }

    private fun setUpCastObservers() {
        castDisposable?.dispose()
        // The filter compares against connected, which only updateCastControls sets. With
        // connected false, emissions true, true pass once: the first updates connected, so the
        // second is dropped.
        castDisposable = castConnectionService.observeConnection().filter { connected != it }.subscribeTo { isConnected ->
            val isAvailable = castConnectionService.isConnected != false && castConnectionService.availability != false
            eventful().addModifier(CastViewStateModifier(isCasting = isConnected, displayName = castConnectionService.displayName))
            eventful().dispatch(ViewModelActions.CastingChanged(isAvailable))
            updateCastControls(isConnected)
        }
    }

    private fun updateCastControls(castConnected: Boolean) {
        connected = castConnected
        eventful().dispatch(NavigationAction(castConnected))
        // The visibility id matches the ControlState key registered in attach. Null clears the
        // forced state when disconnected.
        eventful().dispatch(VisibilityAction("base.castControl", if (castConnected) VisibilityState.FORCE_SHOW else null))
        eventful().dispatch(VisibilityStateAction("base.castControl", if (castConnected) VisibilityState.FORCE_SHOW else null))
        eventful().dispatch(ViewModelActions.CastingStopped(!castConnected))
    }

    override fun handleEvent(event: PlayerAction) {
        super.handleEvent(event)
        // A start action resyncs the controls and the connected field with the service's current
        // connection.
        if (event is ViewModelActions.StartAction) {
            updateCastControls(castConnectionService.isConnected)
        }
    }

    override fun attach(parent: EventfulViewModel) {
        super.attach(parent)
        // The control state is registered before observers start, so the cast modifiers have a
        // status to update.
        parent.addModifier(
            ControlState(
                "base.castControl", initialState
            )
        )
        setUpCastObservers()
    }

    override fun detach() {
        super.detach()
        castDisposable?.dispose()
    }

    override fun Player.setupPlayerObservers() {
        // Without an ads manager, no ad observers are set and enablement stays as built.
        val adsManager = this.adsManager ?: return
        disposables += adsManager.adStartEvents().subscribeTo {
            applyAdState(true)
        }

        disposables += adsManager.adEndEvents().subscribeTo {
            applyAdState(false)
        }
    }
}
