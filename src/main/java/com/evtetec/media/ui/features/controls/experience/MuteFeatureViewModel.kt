/*
 * Keeps the player's volume, a mute service and the parent's mute state in step. Mute and unmute
 * events, the parent's stored flag on player attach, and values emitted by the service all go
 * through applyMuteState. That method writes 0 or 1 volume to the player and the flag to the
 * service, each only when it differs. Player volume changes and attach or detach events are
 * reported back to the parent through VolumeStateModifier. The initial state is registered on
 * attach, and the service subscription lives from attach until detach.
 */
package com.evtetec.media.ui.features.controls.experience

import android.util.Log
import com.evtetec.media.player.Player
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.actions.ViewModelActions
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.EventfulViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.FeatureStateModifier
import com.evtetec.media.ui.features.controls.experience.tracker.MuteAttributeTracker
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

/**
 * When no state is passed, the initial state is read once at construction from the service, and is
 * false when there is no service.
 */
class MuteFeatureViewModel(
    private val muteAttributeTracker: MuteAttributeTracker,
    private val muteService: MuteService? = null,
    private val initialState: MuteState = MuteState(
        isMuted = muteService?.isMuted() ?: false
    )
): BaseFeatureViewModel() {
    /**
     * Set only when a mute service exists, so onDetach can dispose it.
     */
    private var subscription: Disposable? = null

    override fun onEvent(event: PlayerAction) {
        super.onEvent(event)

        when (event) {
            is ViewModelActions.PlayerAttached -> {
                // A newly attached player takes the mute flag already held in the parent's state,
                // not its own volume.
                applyMuteState(parent.state.muteState.isMuted)
                if (!parent.state.muteState.autoMuteFillActive) {
                    // While autoMuteFillActive is true, the parent is not told of the attached
                    // player's volume here.
                    parent.applyModifier(VolumeStateModifier(parent.state.muteState.isMuted, true))
                }
            }
            is ViewModelActions.PlayerDetached ->
                parent.applyModifier(VolumeStateModifier(parent.state.muteState.isMuted, false))
            MuteEvent -> applyMuteState(true)
            UnmuteEvent -> applyMuteState(false)
        }
    }

    /**
     * For example, muting a player whose isMuted() is false sets the volume to 0f on both channels
     * and then tracks the player's own reported flag. A repeat call with the same value changes
     * neither the player nor the service.
     */
    private fun applyMuteState(isMuted: Boolean) {
        player?.let {
            if (it.isMuted() != isMuted) {
                val volume = if (isMuted) 0f else 1f
                it.setVolume(volume, volume)
                muteAttributeTracker.trackMuted(it.isMuted())
            }
        }

        // With no service the safe call yields null, which always differs from a Boolean, but the
        // following setMuted is then a no-op as well.
        if (muteService?.isMuted() != isMuted) {
            muteService?.setMuted(isMuted)
        }
    }

    override fun onAttach(parent: EventfulViewModel) {
        super.onAttach(parent)

        // The initial state is stored under this key before the service observer starts.
        parent.applyModifier(FeatureStateModifier("base.muteControl", initialState))

        setUpServiceObserver()
    }

    override fun onDetach() {
        super.onDetach()
        // Only the service subscription is disposed here.
        subscription?.dispose()
    }

    private fun setUpServiceObserver() {
        muteService?.let { muteService ->
            subscription = muteService.mutedChanges()
                .subscribe(
                    { isMuted ->
                        applyMuteState(isMuted)
                        // Without a player, the service is the only source of the mute state
                        if (player == null && parent.state.muteState.isMuted != isMuted) {
                            parent.applyModifier(VolumeStateModifier(isMuted, false))
                        }
                    },
                    { Log.e("MuteFeatureViewModel", "Mute State Changed Error: $it", it) }
                )
        }
    }

    override fun Player.setupPlayerObservers() {
        // Clearing first disposes observers set up for any earlier player, so only one volume
        // observer stays active.
        compositeDisposable.clear()
        compositeDisposable += observe(volumeChanges()) {
            // Each volume change reads isMuted() from the player rather than using the emitted
            // value.
            parent.applyModifier(VolumeStateModifier(isMuted(), true))
        }
    }

    companion object
}
