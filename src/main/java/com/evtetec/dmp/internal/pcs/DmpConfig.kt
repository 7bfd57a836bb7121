/*
 * Top-level Moshi wrapper whose only field is a required DmpDocument.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DmpConfig(
  val document: DmpDocument
)
