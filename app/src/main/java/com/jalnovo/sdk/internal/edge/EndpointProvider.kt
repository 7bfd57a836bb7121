/*
 * Declares the endpoint lookup contract that DefaultEndpointProvider implements.
 */
package com.jalnovo.sdk.internal.edge

interface EndpointProvider {
}
