/*
 * Holds acknowledgements split into external and internal lists, each a fresh mutable list by
 * default.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement

data class AcknowledgementsFinalized(
    val external: MutableList<ReceivedAcknowledgement> = mutableListOf(),
    val internal: MutableList<ReceivedAcknowledgement> = mutableListOf()
)
