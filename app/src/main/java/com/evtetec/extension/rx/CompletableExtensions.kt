package com.evtetec.extension.rx

import io.reactivex.Completable

/**
 * Invokes the action once this Completable completes, and not when it fails.
 */
fun Completable.thenInvoke(action: () -> Unit): Completable = doOnComplete(action)
