/*
 * Adapts a supplied function into an ICommonHeadersProvider that returns header maps.
 */
package com.jalnovo.sdk.internal.edge

internal class DefaultCommonHeadersProvider(
    private val provideCommonHeaders: () -> Map<String, String>
) : ICommonHeadersProvider
