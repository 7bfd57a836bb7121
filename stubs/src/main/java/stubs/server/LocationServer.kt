package stubs.server

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import java.io.Closeable
import java.net.URLDecoder

/**
 * Stand-in for the location API server, which can't be had here. On the loopback address at the
 * given port (0: one the system picks), GET /locations answers with a JSON list of
 * {"name", "zipcode"} from its own data file, stubs/locations.json:
 * - ?query=q: the locations whose name contains q, ignoring case, or whose zip code starts with q;
 * - ?zipcode=z: the locations with that zip code.
 */
class LocationServer(port: Int = 0) : Closeable {
    private val adapter = Moshi.Builder().build().adapter<List<Map<String, String>>>(
        Types.newParameterizedType(List::class.java, Map::class.java)
    )
    private val locations = adapter.fromJson(javaClass.getResource("/stubs/locations.json")!!.readText())!!
    private val server = loopbackServer(port, "/locations", ::handle)

    /** The endpoint to point the app at. */
    val url: String get() = server.url("/locations")

    private fun handle(exchange: HttpExchange) {
        val params = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val query = params["query"]
        val zipcode = params["zipcode"]
        val found = locations.filter {
            when {
                zipcode != null -> it["zipcode"] == zipcode
                !query.isNullOrBlank() -> it.getValue("name").contains(query, ignoreCase = true) ||
                    it.getValue("zipcode").startsWith(query)
                else -> false
            }
        }
        exchange.respondJson(200, adapter.toJson(found).toByteArray())
    }

    override fun close() = server.stop(0)
}
