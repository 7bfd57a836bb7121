/*
 * Renders the player's overflow menu as a modal bottom sheet whenever the view model's
 * playerViewState maps to an open overflow menu state, and tells the caller when it closes. Each
 * emitted view state is reduced to a boolean through overflowMenuState(...).isOpen, and that
 * boolean is collected as Compose state. While it is true, a themed sheet shows a header row with
 * the title control and CloseMenuControl, then a divider, then every entry of controlsList, all
 * fed the same collected uiState. The title and list controls get a handler that first runs a
 * coroutine on sheetState and, only when that coroutine completes, sends the action and then
 * LaunchContentSelection to the view model. The remembered menuOpen flag records that the open
 * branch was composed, so onMenuDismissed fires on the change from open to closed and not on the
 * first closed composition.
 */
package com.evtetec.media.ui.features.overflowmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.composables.ComposableControl
import com.evtetec.media.ui.buildingblocks.composables.PlayerControl
import com.evtetec.media.ui.buildingblocks.viewmodel.EventfulViewModel

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Shows the player control overflow menu, if it is open based on the [PlayerViewState].
 *
 * @param playerViewModel the view model that controls the player
 * @param controlsList the controls to show in the overflow menu
 * @param titleControl the control configuration of the menu title
 * @param forceInsets use the root view's window insets, falling back to a 48dp bottom inset, instead of the
 * bottom sheet's default insets
 * @param onMenuDismissed called once the menu has been closed
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OverflowMenu(
    playerViewModel: EventfulViewModel,
    controlsList: List<PlayerControl>,
    titleControl: ComposableControl,
    lightColors: ColorScheme = getLightColors(),
    darkColors: ColorScheme = getDarkColors(),
    forceInsets: Boolean = true,
    onMenuDismissed: () -> Unit = {}
) {
    // Kept across recompositions so the closed branch can tell a real dismissal apart from the
    // initial closed state.
    var menuOpen by remember { mutableStateOf(false) }
    // Remembered without keys, so the mapped flow is built and subscribed once for this call site
    // instead of on every recomposition.
    val isMenuOpenFlow = remember {
        kotlinx.coroutines.flow.e.j(playerViewModel.playerViewState.map { overflowMenuState(it).isOpen })
    }
    // Starting from false keeps the sheet closed until the flow emits its first value.
    val isMenuOpen by isMenuOpenFlow.collectAsState(initial = false)

    if (isMenuOpen) {
        // Open the modal.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // This scope is cancelled when the open branch leaves composition, and
        // Job.invokeOnCompletion handlers still run if a launched coroutine ends by cancellation.
        val coroutineScope = rememberCoroutineScope()
        OverflowMenuTheme(
            lightColors = lightColors,
            darkColors = darkColors,
            content = {
                val windowInsets: WindowInsets =
                    if (forceInsets) {
                        // Only read when forceInsets is true, so the root view is consulted only
                        // in that mode.
                        val view = LocalView.current
                        remember {
                            // The insets are read once because remember has no key. If the root
                            // view reports no insets yet, the chain yields null and the 48dp
                            // bottom inset is used instead.
                            ViewCompat.getRootWindowInsets(view)
                                ?.f(WindowInsetsCompat.Type.h())
                                ?.let {
                                    // This WindowInsets overload takes raw pixel values, so the
                                    // Int fields from the compat insets pass through without dp
                                    // conversion.
                                    WindowInsets(it.left, it.top, it.right, it.bottom)
                                }
                                ?: WindowInsets(bottom = 48.dp)
                        }
                    } else {
                        // With forceInsets false, the sheet keeps the library's own default
                        // insets.
                        BottomSheetDefaults.windowInsets
                    }
                ModalBottomSheet(
                    onDismissRequest = { playerViewModel.handle(LaunchContentSelection) },
                    modifier = Modifier
                        .fillMaxWidth(),
                    sheetState = sheetState,
                    containerColor = MaterialTheme.colorScheme.A(),
                    shape = MaterialTheme.shapes.e(),
                    dragHandle = { /* disable drag handle */ },
                    windowInsets = windowInsets
                ) {
                    // Collect the current player view state
                    val uiState by playerViewModel.playerViewState.collectAsState()
                    // Wrap the handler method with one that will also have the ModalBottomSheet dismiss
                    // itself
                    val actionHandler: (PlayerAction) -> Unit = { action ->
                        coroutineScope.launch { sheetState.j() }
                            .invokeOnCompletion {
                                // Kick the VM's change action
                                playerViewModel.handle(action)
                                // Every action from the title or list controls is followed by
                                // LaunchContentSelection, the same event that onDismissRequest
                                // sends.
                                playerViewModel.handle(LaunchContentSelection)
                            }
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(R.dimen.overflow_menu_padding_start),
                                top = dimensionResource(R.dimen.overflow_menu_padding_top),
                                end = dimensionResource(R.dimen.overflow_menu_padding_end),
                            ),
                        horizontalArrangement = Arrangement.f(),
                        verticalAlignment = Alignment.l(),
                    ) {
                        // weight(1f) gives the title all of the row's leftover width, which pushes
                        // the close control to the end.
                        titleControl.invoke(
                            uiState, actionHandler, Modifier.align(Alignment.l()).weight(1f)
                        )
                        // Unlike actionHandler, this handler forwards only the close control's own
                        // action, with no LaunchContentSelection after it.
                        CloseMenuControl.invoke(
                            uiState,
                            { playerAction ->
                                coroutineScope.launch { sheetState.j() }
                                    .invokeOnCompletion {
                                        playerViewModel.handle(playerAction)
                                    }
                            },
                            Modifier
                        )
                    }
                    Divider(
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(R.dimen.overflow_menu_divider_margin_top),
                                bottom = dimensionResource(R.dimen.overflow_menu_divider_margin_bottom),
                            )
                    )
                    // Controls render in list order, and each shares actionHandler, so any list
                    // action goes through the same coroutine-then-handle sequence.
                    controlsList.forEach {
                        it.invoke(
                            uiState,
                            actionHandler,
                            Modifier
                                .align(Alignment.k())
                        )
                    }
                }
            }
        )
        // Set on every composition of the open branch, so it stays true for as long as the sheet
        // is shown.
        menuOpen = true
    } else {
        if (menuOpen) {
            // Report the dismissal to the caller
            LaunchedEffect(key1 = true) {
                // The effect key is constant, so it launches once each time this branch is entered
                // after the sheet was open.
                onMenuDismissed.invoke()
            }
            // Clearing the flag here means a later closed composition with no reopen in between
            // does not report the dismissal again.
            menuOpen = false
        }
    }
}
