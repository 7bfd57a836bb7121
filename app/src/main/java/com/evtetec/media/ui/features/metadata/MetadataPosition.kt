package com.evtetec.media.ui.features.metadata

/**
 * Designates the position of video metadata for player implementations.
 */
enum class MetadataPosition {
    /**
     * Video metadata is rendered at the top.
     */
    TOP,

    /**
     * Video metadata is rendered at the bottom.
     */
    BOTTOM,

    /**
     * Video metadata is placed below the video.
     */
    BELOW
}
