/*
 * Contract for the edge SDK; DefaultEdgeSdk implements it.
 */
package com.jalnovo.sdk.edge

interface EdgeSdk {
}
