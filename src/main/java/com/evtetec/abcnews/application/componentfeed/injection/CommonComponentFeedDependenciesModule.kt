package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.media.common.relay.VideoPlayerRelay
import io.reactivex.Observable

/** Keeps only the player tap events of this stream. */
fun <T : Any> Observable<T>.playerTapEvent(): Observable<VideoPlayerRelay.PlayerTap> =
    filter { it is VideoPlayerRelay.PlayerTap }.map { it as VideoPlayerRelay.PlayerTap }
