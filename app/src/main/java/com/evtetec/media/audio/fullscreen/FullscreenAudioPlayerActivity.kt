package com.evtetec.media.audio.fullscreen

import base.BaseActivity

class FullscreenAudioPlayerActivity : BaseActivity() {
    // The fullscreen audio player always uses dark mode
    override fun setDarkModeEnabled(darkModeEnable: Boolean) {
        // Passing true regardless of the argument means callers can never switch this screen to
        // light mode.
        super.setDarkModeEnabled(true)
    }
}
