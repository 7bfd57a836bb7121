/*
 * Describes one HTTP call: URL, method, headers, completion timeout and an optional middleware
 * profile.
 */
package com.jalnovo.sdk.edge.request.data

data class Endpoint(
    val url: String,
    val method: HttpMethod,
    val headers: IHeaders,
    val completionTimeout: Int,
    val middlewareProfileId: String?
)
