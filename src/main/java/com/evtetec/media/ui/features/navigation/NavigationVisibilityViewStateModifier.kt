/*
 * Replaces the navigation state's show flag. Null clears any forced visibility, so the player and
 * error state decide instead.
 */
package com.evtetec.media.ui.features.navigation

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewStateModifier
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class NavigationVisibilityViewStateModifier internal constructor(val show: Boolean?) : ViewStateModifier {

    override fun modify(current: PlayerViewState): PlayerViewState =
        current.updateNavigationState { it.copy(show = show) }
}
