/*
 * Has one constant, success, so an ingestion result can only be that value.
 */
package com.jalnovo.sdk.internal.eventedge

/**
 * Whether the edge ingested an HTTP batch of envelopes.
 */
enum class IngestionStatus {
    success
}
