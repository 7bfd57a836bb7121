package com.evtetec.media.ui.features.pictureinpicture.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.composables.ComposableControl
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.features.error.composables.ErrorControl

/**
 * Custom Error control for PiP
 *
 * @property maxWidth Composables max width in Dp
 * @property headerPiPColor Error header color in PiP mode
 * @property headerPiPStyle Error header style in PiP mode
 * @property headerPiPBackground Error header background color in PiP mode
 * @property errorControl ComposableControl that you want to render when not using PiP
 */
data class PiPErrorControl(
  private val maxWidth: Dp = 275.dp,
  private val headerPiPColor: Color? = null,
  private val headerPiPStyle: TextStyle? = null,
  private val headerPiPBackground: Color? = null,
  private val errorControl: ComposableControl = ErrorControl()
) : ComposableControl {

  // When true, the error is rendered with the PiP layout instead of errorControl.
  val errorVisible: MutableState<Boolean> = mutableStateOf(false)

  @Composable
  override fun Render(
    playerViewState: PlayerViewState,
    onControlClick: (PlayerAction) -> Unit,
    modifier: Modifier
  ) {
    val error = getPlayerError(playerViewState)
    // With no player error nothing is drawn, whatever errorVisible holds.
    error?.let {
      // errorVisible is declared in the class body, so equals, hashCode and copy ignore it, and a
      // copy starts at false. Being MutableState, changing it recomposes this control and swaps
      // the layout.
      if (errorVisible.value) {
        // Null properties fall back to theme values read at composition, the same defaults
        // PlayerErrorPiP uses, so a theme change is picked up.
        PlayerErrorPiP(
          title = error.title,
          modifier = modifier,
          maxWidth = maxWidth,
          headerPiPColor = headerPiPColor ?: MaterialTheme.colorScheme.i(),
          headerPiPStyle = headerPiPStyle ?: MaterialTheme.typography.b(),
          headerPiPBackground = headerPiPBackground ?: MaterialTheme.colorScheme.c()
        )
      } else {
        // The caller's modifier goes to errorControl unchanged, so both layouts are sized the same
        // way.
        errorControl.Render(playerViewState, onControlClick, modifier)
      }
    }
  }
}
