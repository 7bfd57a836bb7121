/*
 * Token source contract taken by MiddlewareFactory.
 */
package com.jalnovo.sdk.edge.request.common

interface ITokenProvider {
}
