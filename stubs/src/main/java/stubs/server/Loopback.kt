// What the server stand-ins in this folder share.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/** An HTTP server on the loopback address that answers under path, started; port 0 lets the system pick. */
internal fun loopbackServer(port: Int, path: String, handler: (HttpExchange) -> Unit): HttpServer =
    HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext(path, handler)
        start()
    }

/** The server's address followed by path. */
internal fun HttpServer.url(path: String) = "http://${address.address.hostAddress}:${address.port}$path"

internal fun HttpExchange.respondJson(status: Int, body: ByteArray) {
    responseHeaders.add("Content-Type", "application/json")
    sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
    responseBody.use { it.write(body) }
}
