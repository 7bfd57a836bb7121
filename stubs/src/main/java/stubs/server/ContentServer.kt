package stubs.server

import com.sun.net.httpserver.HttpExchange
import java.io.Closeable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the content API server, which can't be had here. On the loopback address at the
 * given port (0: one the system picks), GET /articles/{id} answers with the article's JSON from its
 * own data files, stubs/articles/{id}.json, and with 404 for an id that has none. It keeps the
 * paths it was asked for, in order.
 */
class ContentServer(port: Int = 0) : Closeable {
    private val server = loopbackServer(port, "/articles", ::handle)

    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** The endpoint to point the app at. */
    val url: String get() = server.url("/articles")

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests += path
        val id = path.removePrefix("/articles/")
        val article = if (id.matches(Regex("[A-Za-z0-9_-]+"))) javaClass.getResource("/stubs/articles/$id.json") else null
        if (article == null) exchange.respondJson(404, ByteArray(0)) else exchange.respondJson(200, article.readBytes())
    }

    override fun close() = server.stop(0)
}
