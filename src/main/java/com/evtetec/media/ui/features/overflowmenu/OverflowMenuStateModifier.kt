package com.evtetec.media.ui.features.overflowmenu

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewStateModifier
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * [ViewStateModifier] implementation that can be used to set the overflow menu visibility state
 */
internal class OverflowMenuStateModifier(
    val menuIsVisible: Boolean
) : ViewStateModifier {
    /**
     * Function to modify the [current] view state
     */
    override fun modify(current: PlayerViewState): PlayerViewState {
        // Only menuIsVisible changes in the copied state. All other fields keep their current
        // values.
        return current.copyPlayerState { state ->
            state.copy(menuIsVisible = menuIsVisible)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverflowMenuStateModifier) return false

        if (menuIsVisible != other.menuIsVisible) return false

        return true
    }

    /**
     * Consistent with equals: false hashes to 0 and true hashes to 1.
     */
    override fun hashCode(): Int {
        return if (menuIsVisible) 1 else 0
    }

    override fun toString(): String {
        return "OverflowMenuStateModifier(menuIsVisible=$menuIsVisible)"
    }
}
