/*
 * Sends a JSON envelope body, flagged fresh or not, or polls, with each call carrying a token map
 * and returning a single response.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Single

interface HttpEnvelopeClient {
    fun send(transaction: ServiceTransaction, json: String, isFresh: Boolean, tokenMap: Map<String, String>): Single<HttpEnvelopeResponse>
    fun poll(transaction: ServiceTransaction, pollRequest: PollRequest, tokenMap: Map<String, String>): Single<PollResponse>
}
