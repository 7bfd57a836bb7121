package com.jalnovo.core.networking

/**
 * Stand-in for the host's networking library's link: a service endpoint as the SDK configuration
 * describes it. method is an HTTP method name; timeout is in milliseconds.
 */
class Link(
    val href: String,
    val method: String,
    val headers: Map<String, String> = emptyMap(),
    val timeout: Long
)
