/*
 * Shows each ToastAction that arrives on the view model's event flow as a short Android toast,
 * taking its text from the action's string resource.
 */
package com.evtetec.media.ui.features.core.composables

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.evtetec.media.ui.buildingblocks.viewmodel.EventfulViewModel
import com.evtetec.media.ui.features.core.actions.ToastAction
import kotlinx.coroutines.flow.filterIsInstance

@Composable
fun ToastMessage(
    viewModel: EventfulViewModel,
) {
    val context = LocalContext.current
    // Keyed on both, so collection restarts for a new view model or context and stops when this
    // leaves composition.
    LaunchedEffect(viewModel, context) {
        viewModel.eventFlow()
            .filterIsInstance<ToastAction>()
            .collect { action ->
                Toast.makeText(
                    context,
                    context.resources.getText(action.resId),
                    Toast.LENGTH_SHORT
                ).show()
            }
    }
}
