/*
 * Wraps a single required NveDocument under the JSON key document.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class NveConfig(
        val document: NveDocument
)
