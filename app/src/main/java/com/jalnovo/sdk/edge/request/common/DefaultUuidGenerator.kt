/*
 * IUuidGenerator that MiddlewareFactory uses when none is passed.
 */
package com.jalnovo.sdk.edge.request.common

class DefaultUuidGenerator : IUuidGenerator {
}
