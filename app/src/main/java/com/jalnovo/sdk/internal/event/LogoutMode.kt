package com.jalnovo.sdk.internal.event

/**
 * Logout mode.
 */
enum class LogoutMode {
    Hard, Soft
}
