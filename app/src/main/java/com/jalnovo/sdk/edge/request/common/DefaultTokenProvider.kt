/*
 * Holds token-fetch and refresh callbacks, each returning Any.
 */
package com.jalnovo.sdk.edge.request.common

class DefaultTokenProvider(
    private val onGetToken : () -> Any,
    private val onRefresh : () -> Any,
) : ITokenProvider {
}
