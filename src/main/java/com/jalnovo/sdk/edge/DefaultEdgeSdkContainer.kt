package com.jalnovo.sdk.edge

import v80.a_2

/**
 * Exposes the EdgeSdk given at construction, which never changes afterwards.
 */
class DefaultEdgeSdkContainer @a_2 constructor(override val edgeSdk: EdgeSdk ) :
 EdgeSdkContainer
