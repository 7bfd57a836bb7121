/*
 * Coordinates a player screen by passing each PlayerAction to every child view model and then
 * rebroadcasting it on a shared flow for UI collectors such as ToastMessage. The PlayerViewState
 * lives in a state flow that children change through ViewStateModifier. Children are attached once
 * during construction and released when the view model is cleared, and view attachment is
 * delegated to the views provider.
 */
package com.evtetec.media.ui.features.core.viewmodel

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.viewmodel.ChildViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.EventfulViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewStateModifier
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.features.core.MediaPlayerFeatureViewModel
import com.evtetec.media.ui.features.core.MediaPlayerViewsProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DefaultPlayerViewModel(
    private val composeMediaPlayerViewsProvider: MediaPlayerViewsProvider,
    private val mediaPlayerFeatureViewModel: MediaPlayerFeatureViewModel,
    features: Set<ChildViewModel>,
    playerViewState: PlayerViewState = PlayerViewState(),
    private val debug: Boolean = false,
) : ViewModel(), EventfulViewModel {

    private val mutableViewState: MutableStateFlow<PlayerViewState> = MutableStateFlow(playerViewState)
    /**
     * No replay and no buffer, so an event emitted while nobody collects is dropped, and emit
     * waits for slow collectors.
     */
    private val events = MutableSharedFlow<PlayerAction>()

    // The player's own models first, followed by the given features.
    val features: Set<ChildViewModel> =
        setOf<ChildViewModel>(mediaPlayerFeatureViewModel, composeMediaPlayerViewsProvider) + features

    /**
     * Because features is a Set, a given feature equal to one of the player's own models is
     * attached only once.
     */
    init {
        this.features.forEach {
            it.attach(this)
        }
    }

    /**
     * Children handle the event synchronously, in set order, before it is emitted. The emit is
     * launched in viewModelScope, so handle never suspends.
     */
    override fun handle(event: PlayerAction) {
        features.forEach {
            it.handle(event)
        }
        viewModelScope.launch {
            events.emit(event)
        }
    }

    override fun eventFlow(): SharedFlow<PlayerAction> = events.asSharedFlow()

    override fun getScreenName(): String = mediaPlayerFeatureViewModel.screenName()

    override fun updateViewState(viewStateModifier: ViewStateModifier) {
        // update may call modify more than once if another update races it.
        mutableViewState.update(viewStateModifier::modify)
    }

    override val viewStateFlow: StateFlow<PlayerViewState> = mutableViewState
    override val viewState: PlayerViewState
        get() = mutableViewState.value

    override fun attachViews(playerView: SurfaceView?, captionTextView: View?, adDisclaimerView: ViewGroup?) {
        composeMediaPlayerViewsProvider.attachViews(playerView, captionTextView, adDisclaimerView)
    }

    /**
     * Each child is released before the base class cleanup runs.
     */
    override fun onCleared() {
        features.forEach {
            it.release()
        }
        super.onCleared()
    }

    companion object
}
