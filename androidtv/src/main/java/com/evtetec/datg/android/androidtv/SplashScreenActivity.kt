/*
 * Base splash activity that acts as its controller's StartupView: a subclass's inject must set
 * splashScreenController, and each start and stop of the activity drives the controller. Prompts
 * are built as PromptDialogFragment instances and shown through the support fragment manager.
 */
package com.evtetec.datg.android.androidtv

import androidx.fragment.app.FragmentActivity
import com.evtetec.datg.android.androidtv.common.view.PromptDialogFragment
import com.evtetec.datg.android.androidtv.startup.SplashScreenController
import com.evtetec.datg.android.androidtv.startup.StartupView
import javax.inject.Inject

/**
 * The TV app's first screen. It gets its controller injected when created and runs it while
 * started, so a failed startup runs again when the user comes back.
 */
abstract class SplashScreenActivity : FragmentActivity(), StartupView {

    @Inject
    lateinit var splashScreenController: SplashScreenController

    abstract fun inject()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate and must set the controller before onStart, or the
        // lateinit read there throws.
        inject()
    }

    override fun onStart() {
        super.onStart()
        splashScreenController.start(this)
    }

    override fun onStop() {
        // The controller stops first, dropping a pending startup, before the activity leaves the
        // started state.
        splashScreenController.stop()
        super.onStop()
    }

    override fun createPromptDialogFragment(
        title: String?,
        errorMessage: String,
        buttonText: String,
        detailMessage: String?,
        iconResId: Int?
    ): PromptDialogFragment = PromptDialogFragment.newInstance(title, errorMessage, buttonText, detailMessage, iconResId)

    override fun showPrompt(prompt: PromptDialogFragment) = prompt.show(supportFragmentManager, PromptDialogFragment.TAG)
}
