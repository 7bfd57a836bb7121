/*
 * Renders a vertical-dots icon button that sends Action.ShowOverflowMenu, but only when at least
 * one control in the wrapped list would itself be visible. Render first checks foreground
 * visibility and the list, then the menu state's controllable flag, before handing drawing to an
 * inner IconButtonPlayerControl.
 */
package com.evtetec.media.ui.features.overflowmenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.composables.ComposableControl
import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl
import com.evtetec.media.ui.buildingblocks.composables.PlayerControl
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

internal class OverflowControl(private val controlsList: List<PlayerControl>) : ComposableControl {

    private val control = IconButtonPlayerControl(
        icon = R.drawable.ic_overflow_menu_vertical_dots,
        description = R.string.menu_button,
        action = Action.ShowOverflowMenu,
        visibilityCondition = { true }
    )

    @Composable
    override fun Render(playerViewState : PlayerViewState, onControlClick: (PlayerAction) -> Unit, modifier: Modifier) {
        var showOverflow = false
        // When foreground content is hidden, the list is never checked and nothing renders; an
        // empty list also renders nothing, because any returns false.
        if (playerViewState.playerState.foregroundContentIsVisible) {
            showOverflow = controlsList.any { control -> control.isVisible(playerViewState) }
        }
        if (showOverflow) {
            // Even when some controls are visible, the button is drawn only while the overflow
            // menu state is controllable.
            if (playerViewState.overflowMenuState.isControllable) {
                control.Render(playerViewState, onControlClick, modifier)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverflowControl) return false
        if (controlsList != other.controlsList) return false
        return true
    }

    override fun hashCode(): Int {
        return controlsList.hashCode()
    }

    override fun toString(): String {
        return "OverflowControl(controlsList=$controlsList)"
    }
}
