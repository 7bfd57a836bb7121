/*
 * Exposes the one EdgeSdk instance the container holds.
 */
package com.jalnovo.sdk.edge

/**
 * The edge plug-in's API, which it registers with the SDK host.
 */
interface EdgeSdkContainer {
    val edgeSdk: EdgeSdk
}
