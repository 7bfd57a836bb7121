/*
 * Moshi-decoded data class holding one required Long field, minAudioPurgeOffsetMsec.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Buffer(
  val minAudioPurgeOffsetMsec: Long
)
