/*
 * Builds a one-button alert dialog from values kept in the fragment's arguments, so they survive
 * the fragment being recreated; newInstance writes them and the getters read them back.
 */
package com.evtetec.datg.android.androidtv.common.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A message with one button that closes it, and optionally a title, a detail line and an icon.
 */
class PromptDialogFragment : DialogFragment() {
    val title get() = requireArguments().getString(ARG_TITLE)
    /**
     * Non-null asserted, as newInstance always stores a message and button text; reading any
     * getter before arguments are set throws.
     */
    val message get() = requireArguments().getString(ARG_MESSAGE)!!
    val buttonText get() = requireArguments().getString(ARG_BUTTON)!!
    val detailMessage get() = requireArguments().getString(ARG_DETAIL)
    /**
     * A stored 0 means no icon, so 0 comes back as null.
     */
    val iconResId get() = requireArguments().getInt(ARG_ICON).takeIf { it != 0 }

    /**
     * Example: message "Retry later" with detail "timeout" shows both, separated by a blank line;
     * a null detail leaves the message alone. The button has no listener but still closes the
     * dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(listOfNotNull(message, detailMessage).joinToString("\n\n"))
            .setPositiveButton(buttonText, null)
            .apply { iconResId?.let(::setIcon) }
            .create()

    companion object {
        const val TAG = "PromptDialogFragment"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_BUTTON = "button"
        private const val ARG_DETAIL = "detail"
        private const val ARG_ICON = "icon"

        fun newInstance(title: String?, message: String, buttonText: String, detailMessage: String?, iconResId: Int?) =
            PromptDialogFragment().apply {
                arguments = bundleOf(
                    ARG_TITLE to title, ARG_MESSAGE to message, ARG_BUTTON to buttonText,
                    ARG_DETAIL to detailMessage, ARG_ICON to (iconResId ?: 0)
                )
            }
    }
}
