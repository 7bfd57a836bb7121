/*
 * Injectable holder exposing the EdgeSdk instance passed to its constructor.
 */
package com.jalnovo.sdk.edge

import javax.inject.Inject

class DefaultEdgeSdkContainer @Inject constructor(override val edgeSdk: EdgeSdk ) :
 EdgeSdkContainer
