package com.jalnovo.sdk.internal.service

import java.util.UUID

/**
 * Stand-in for the SDK host's service transaction: one unit of work, with an id, that records the
 * events its callers report through d(source, event, flag).
 */
class ServiceTransaction(val id: String = UUID.randomUUID().toString()) {
    val events: MutableList<String> = mutableListOf()

    fun d(source: Any, event: String, flag: Boolean) {
        events += event
    }
}
