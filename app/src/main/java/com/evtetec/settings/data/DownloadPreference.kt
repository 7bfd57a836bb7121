/*
 * Three states rather than a Boolean, so callers can tell a setting that is unset from one that is
 * disabled.
 */
package com.evtetec.settings.data

/**
 * A stored download setting: allowed or not, or NO_DATA when none is stored or it can't be read.
 */
enum class DownloadPreference {
    ENABLED,
    DISABLED,
    NO_DATA
}
