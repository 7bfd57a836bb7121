/*
 * Implements EdgeSdk. It holds the edge client, middleware factory, SDK instance id, endpoint
 * provider and an optional common-headers provider given at construction.
 */
package com.jalnovo.sdk.edge

import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.internal.edge.EdgeClient
import com.jalnovo.sdk.internal.edge.EndpointProvider
import com.jalnovo.sdk.internal.edge.ICommonHeadersProvider

internal class DefaultEdgeSdk(
    private val edgeClient: EdgeClient,
    private val middlewareFactory: MiddlewareFactory,
    private val sdkInstanceId : String,
    private val endpointProvider: EndpointProvider,
    private val commonHeadersProvider: ICommonHeadersProvider?
) : EdgeSdk
