/*
 * Launch screen for this TV build: it injects its startup controller with the launch deep link,
 * announces the launch for accessibility on resume, and always continues to
 * ContentPancakePlayerActivity, since startWithMenu ignores the chosen menu item.
 */
package com.evtetec.datg.android.androidtv.splash

import android.content.Intent
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.SplashScreenActivity
import com.evtetec.datg.android.androidtv.common.view.PromptDialogFragment
import com.evtetec.datg.android.androidtv.content.product.ui.ContentPancakePlayerActivity
import com.evtetec.datg.android.androidtv.main.NavigationItem
import com.evtetec.datg.android.androidtv.util.AccessibilityUtil

class OtvSplashScreenActivity : SplashScreenActivity() {

    override fun inject() {
        val component = AndroidTvApplication.get(this).applicationComponent
        // Null when there is no intent or the intent has no data URI.
        val deepLinkUri = intent?.data?.toString()
        component.plus(OtvSplashScreenModule(context = this, view = this, deepLinkUri = deepLinkUri))
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        AccessibilityUtil.announceForAccessibility(this, R.string.splash_screen_launching_app_name)
    }

    override fun startMainScreen() {
        val intent = Intent(this, ContentPancakePlayerActivity::class.java)
        // Passes the original data URI on so the player activity can act on the deep link.
        intent.data = getIntent()?.data
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        // Finishing the splash keeps Back from returning to it.
        finish()
    }

    override fun createPromptDialogFragment(
        title: String?,
        errorMessage: String,
        buttonText: String,
        detailMessage: String?,
        iconResId: Int?
    ): PromptDialogFragment {
        // The iconResId argument is dropped, and the base call always gets null.
        return super.createPromptDialogFragment(title, errorMessage, buttonText, detailMessage, null)
    }

    override fun startWithMenu(menuItemSelected: NavigationItem) {
        startMainScreen()
    }
}
