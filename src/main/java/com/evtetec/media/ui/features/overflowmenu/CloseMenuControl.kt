/*
 * Defines an icon button that sends Action.CloseOverflowMenu and shows only while the overflow
 * menu state reports the menu visible.
 */
package com.evtetec.media.ui.features.overflowmenu

import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl

internal val CloseMenuControl = IconButtonPlayerControl(
    icon = R.drawable.ic_close,
    description = R.string.menu_close,
    action = Action.CloseOverflowMenu,
    visibilityCondition = { playerViewState -> playerViewState.overflowMenuState.menuIsVisible }
)
