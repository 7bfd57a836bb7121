/*
 * Needs a token provider. The headers provider defaults to null and the UUID generator to a new
 * DefaultUuidGenerator.
 */
package com.jalnovo.sdk.edge.request.common

import com.jalnovo.sdk.internal.edge.ICommonHeadersProvider

class MiddlewareFactory(
    private val tokenProvider : ITokenProvider,
    private val commonHeadersProvider : ICommonHeadersProvider ?= null,
    private val defaultUuidGenerator: IUuidGenerator = DefaultUuidGenerator(),
) {
}
