/*
 * Same shape as the event config: required scenario, nullable maximum video height and width.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LinearPlaybackConfig(
        val scenario: String,
        val maxVideoHeight: Int?,
        val maxVideoWidth: Int?
)
