/*
 * The controller acts on the screen through this: it opens the next screen with a menu item, and
 * shows a prompt in two steps, building the fragment first and then handing it back to be shown.
 */
package com.evtetec.datg.android.androidtv.startup

import com.evtetec.datg.android.androidtv.common.view.PromptDialogFragment
import com.evtetec.datg.android.androidtv.main.NavigationItem

/**
 * The splash screen, as its controller sees it.
 */
interface StartupView {
    fun startMainScreen()

    fun startWithMenu(menuItemSelected: NavigationItem)

    fun createPromptDialogFragment(
        title: String?,
        errorMessage: String,
        buttonText: String,
        detailMessage: String?,
        iconResId: Int?
    ): PromptDialogFragment

    fun showPrompt(prompt: PromptDialogFragment)
}
