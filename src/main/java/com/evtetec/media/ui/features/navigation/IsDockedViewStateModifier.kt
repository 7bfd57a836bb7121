/*
 * Sets the docked flag in the navigation part of a player view state, leaving every other
 * navigation field as it was.
 */
package com.evtetec.media.ui.features.navigation

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewStateModifier
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class IsDockedViewStateModifier internal constructor(val isDocked: Boolean) : ViewStateModifier {

    override fun modify(current: PlayerViewState): PlayerViewState =
        current.updateNavigationState { it.copy(isDocked = isDocked) }
}
