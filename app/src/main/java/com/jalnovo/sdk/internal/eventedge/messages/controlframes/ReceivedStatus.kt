/*
 * Five outcomes: processed, delivered either async or sync, or rejected for an internal failure or
 * an invalid subject.
 */
package com.jalnovo.sdk.internal.eventedge.messages.controlframes

/**
 * How the event edge received an envelope.
 */
enum class ReceivedStatus {
    processed,
    deliveredAsync,
    deliveredSync,
    rejectedInternalFailure,
    rejectedSubjectInvalid
}
