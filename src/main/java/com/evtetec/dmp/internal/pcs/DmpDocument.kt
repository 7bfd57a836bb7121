/*
 * Groups four nullable playback configs, so any section may be absent from the decoded JSON.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DmpDocument(
  val playback: PlaybackConfig?,
  val linear: LinearPlaybackConfig?,
  val event: EventPlaybackConfig?,
  val vod: VodPlaybackConfig?
)
