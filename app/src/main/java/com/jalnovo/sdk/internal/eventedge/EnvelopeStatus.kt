/*
 * Lists the three outcomes an envelope can have: accepted, needsRetry, failed.
 */
package com.jalnovo.sdk.internal.eventedge

internal enum class EnvelopeStatus {
    accepted,
    needsRetry,
    failed
}
