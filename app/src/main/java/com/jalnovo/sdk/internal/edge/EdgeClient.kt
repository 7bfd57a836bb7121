/*
 * Declares the edge client contract that DefaultEdgeClient implements.
 */
package com.jalnovo.sdk.internal.edge

interface EdgeClient {
}
