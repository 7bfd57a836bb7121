/*
 * HTTP verbs an Endpoint can use for its request.
 */
package com.jalnovo.sdk.edge.request.data

enum class HttpMethod {
    GET, POST, PUT, PATCH, DELETE, HEAD
}
