/*
 * Shows the name of the device being cast to as one line of themed Material text, built from the
 * CastDeviceNameFormat string resource. Nothing is drawn unless the player config allows the cast
 * control and CastStatus reports casting with a non-empty device name.
 */
package com.evtetec.media.ui.features.chromecast.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.composables.ComposableControl
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.features.chromecast.CastDeviceNameFormat
import com.evtetec.media.ui.features.chromecast.CastStatus

/**
 * A control that displays information about the current cast device.
 */
internal object CastDeviceInfoControl : ComposableControl {
    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (PlayerAction) -> Unit,
        modifier: Modifier
    ) {
        // The && chain short-circuits, so deviceName is only read after the config flag and the
        // casting check both pass.
        if (playerViewState.playerConfig.shouldShowCastControl &&
            CastStatus.from(playerViewState).isCasting &&
            CastStatus.from(playerViewState).deviceName.isNotEmpty()
        ) {
            // The device name fills the format argument, and an empty name never reaches this
            // line.
            Text(
                text = stringResource(CastDeviceNameFormat, CastStatus.from(playerViewState).deviceName),
                modifier = modifier,
                color = MaterialTheme.colorScheme.l(),
                style = MaterialTheme.typography.b(),
            )
        }
    }
}
