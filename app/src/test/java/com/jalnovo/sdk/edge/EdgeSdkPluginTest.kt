/*
 * Tests the edge SDK plug-in against the stub host registry, and the mapping from a Link to an
 * endpoint. Loading by class name goes through HostPluginRegistry, which creates the plug-in and
 * lets it register its EdgeSdkContainer. linkToEndpoint copies href and timeout, turns the method
 * name into an HttpMethod and lower-cases the header names.
 */
package com.jalnovo.sdk.edge

import com.jalnovo.core.networking.Link
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.request.data.linkToEndpoint
import com.jalnovo.sdk.internal.configuration.Configuration
import com.jalnovo.sdk.internal.configuration.Services
import com.jalnovo.sdk.plugin.HostPluginRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class EdgeSdkPluginTest {

    @Test
    fun theHostLoadsThePluginWhichRegistersTheEdgeSdkBuiltFromTheHostServices() {
        // No service is configured, and the stub's getServiceConfiguration throws for any
        // category, so loading and registering must not ask for one.
        val registry = HostPluginRegistry(Configuration(Services(emptyMap())), accessToken = "token")
        registry.load("com.jalnovo.sdk.edge.EdgeSdkPlugin")
        val container = registry.getPluginApi(EdgeSdkContainer::class.java)!!
        assertTrue(container is DefaultEdgeSdkContainer)
        assertTrue(container.edgeSdk is DefaultEdgeSdk)
    }

    @Test
    fun aLinkBecomesAnEndpointWithLowerCasedHeadersAndAnIntTimeout() {
        val link = Link(
            href = "https://edge.example/graph",
            method = "POST",
            headers = linkedMapOf("Content-Type" to "text/plain", "X-Tag" to "a", "content-type" to "application/json"),
            timeout = 15_000L
        )
        val endpoint = link.linkToEndpoint("profile-1")
        assertEquals("https://edge.example/graph", endpoint.url)
        assertEquals(HttpMethod.POST, endpoint.method)
        assertEquals(mapOf("content-type" to "application/json", "x-tag" to "a"), endpoint.headers.associate { it.key to it.value })
        // The Long timeout of 15_000 ms becomes an Int.
        assertEquals(15_000, endpoint.completionTimeout)
        assertEquals("profile-1", endpoint.middlewareProfileId)
        // Without an argument, the middleware profile id is null.
        assertNull(link.linkToEndpoint().middlewareProfileId)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aLinkWithAnUnknownMethodFails() {
        // "FETCH" names no HttpMethod.
        Link(href = "https://edge.example/graph", method = "FETCH", timeout = 1L).linkToEndpoint()
    }
}
