/*
 * Converts a networking Link into an Endpoint, taking url from href and carrying over method,
 * headers and timeout, plus an optional middleware profile id.
 */
package com.jalnovo.sdk.edge.request.data

import com.jalnovo.core.networking.Link
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders

internal fun Link.linkToEndpoint(middlewareProfileId : String ? = null) : Endpoint{
    // Headers are copied rather than shared, with every key lowercased.
    val edgeHeaders = DefaultEdgeHeaders()
    this.headers.forEach {
        edgeHeaders.add(it.key, it.value)
    }

    // The profile id stays null when the caller omits it.
    return Endpoint(
        url = this.href,
        method = HttpMethod.valueOf(this.method),
        headers = edgeHeaders,
        completionTimeout = this.timeout.toInt(),
        middlewareProfileId = middlewareProfileId
    )
}
