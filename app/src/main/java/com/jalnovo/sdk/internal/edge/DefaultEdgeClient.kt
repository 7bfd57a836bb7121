/*
 * Edge client implementation holding an OkHttpClient and a brace-template pattern.
 */
package com.jalnovo.sdk.internal.edge

import okhttp3.OkHttpClient

internal class DefaultEdgeClient(
    private val okHttpClient: OkHttpClient
) : EdgeClient {
    private val templateRegex = "\\{.*\\}".toRegex()
}
