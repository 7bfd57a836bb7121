/*
 * Generator contract; MiddlewareFactory defaults it to DefaultUuidGenerator.
 */
package com.jalnovo.sdk.edge.request.common

interface IUuidGenerator {
}
