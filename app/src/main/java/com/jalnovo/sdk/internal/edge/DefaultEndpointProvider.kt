/*
 * Wraps a lookup function that maps a service category and name to an optional Endpoint.
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.request.data.Endpoint

internal class DefaultEndpointProvider(
    private val provideEndpoint: (serviceCategory: String, name: String) -> Endpoint?
) : EndpointProvider
