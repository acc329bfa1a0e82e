/*
 * Stand-in for the TV provider's API server, which can't be had here. It answers every request of
 * the app's Retrofit interface (repository.Api) from data.json beside it: the DNS answer is its own
 * address, logins are checked against the clients' access codes and get a fresh token, logout
 * revokes it, and the lists are filtered by the parent or pack asked. A missing or revoked token
 * gets 401. Start: see the README.
 */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections
import java.util.UUID

class ApiStub(port: Int, dataFile: File = File("stubs/data.json")) {
    private val data = JsonParser().parse(dataFile.readText()).asJsonObject
    private val tokens = Collections.synchronizedSet(mutableSetOf<String>())
    private val server = HttpServer.create(InetSocketAddress(port), 0)

    init {
        server.createContext("/") { exchange -> exchange.use { respond(it) } }
        server.start()
    }

    fun stop() {
        server.stop(0)
    }

    private fun respond(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val token = exchange.requestHeaders.getFirst("Authorization")
        val (status, body) = when {
            path == listOf("dns") -> 200 to json("dns", "http://" + exchange.requestHeaders.getFirst("Host") + "/")
            path == listOf("version") -> 200 to json("version", data["version"].asString)
            path == listOf("client", "login") -> login(exchange)
            token == null || !tokens.contains(token) -> 401 to json("message", "invalid token")
            path == listOf("client", "logout") -> 200 to json("message", "logged out").also { tokens.remove(token) }
            path == listOf("parentpack") -> 200 to data["parentPacks"]
            path.size == 2 && path[0] == "pack" -> 200 to filter("packs", "parent", path[1])
            path.size == 2 && path[0] == "event" -> 200 to filter("events", "pack", path[1])
            path == listOf("discount") -> 200 to data["discount"]
            path == listOf("notification") -> 200 to data["notifications"]
            else -> 404 to json("message", "not found")
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun login(exchange: HttpExchange): Pair<Int, JsonElement> {
        val code = JsonParser().parse(exchange.requestBody.reader()).asJsonObject["access_code"]?.asString
        if (data["clients"].asJsonArray.none { it.asJsonObject["access_code"].asString == code }) {
            return 401 to json("message", "unknown access code")
        }
        val token = UUID.randomUUID().toString()
        tokens.add(token)
        return 200 to json("access_token", token)
    }

    private fun filter(list: String, key: String, id: String): JsonArray {
        val found = JsonArray()
        data[list].asJsonArray.filter { it.asJsonObject[key].asString == id }.forEach { found.add(it) }
        return found
    }

    private fun json(key: String, value: String) = JsonObject().apply { addProperty(key, value) }
}

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: 8089
    ApiStub(port)
    println("API stand-in listening on http://localhost:$port/")
}
