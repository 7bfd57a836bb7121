/*
 * Holds an optional Playlist with required Ads and Buffer sections of the document.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class NveDocument(
        val playlist: Playlist?,
        val ads: Ads,
        val buffer: Buffer
)
