// Local replacement for the app's backends, which cannot be reached here: the routing and
// functions API (app/network/RoutingApi, network/api/AppApi, the CircuitApi calls of the API
// managers in com/veltavik/api) and the ObviRix file-conversion API (obvirix/ObviRixApi). It serves
// them over HTTP on 127.0.0.1, on a port chosen at start, and hands the base URLs to the app's
// configuration through the system properties named below.
package localapi.server

import com.google.firebase.auth.FirebaseAuth
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

object LocalServer {
  /** Base URL of the routing and functions API, ending in "/". */
  const val API_URL = "app.api.url"

  /** Base URL of the conversion API (jobs and the synchronous wait), ending in "/". */
  const val OBVIRIX_URL = "obvirix.api.url"
  const val OBVIRIX_SYNC_URL = "obvirix.sync.url"

  private var server: HttpServer? = null

  /** The base URL of the running server, e.g. "http://127.0.0.1:41234/". */
  lateinit var baseUrl: String
    private set

  /**
   * Starts the server once per class loader and points the app's base URLs at it; later calls
   * return the same base URL.
   */
  @JvmStatic
  @Synchronized
  fun start(): String {
    if (server == null) {
      // Apache POI logs through Log4j's API; its simple logger stands in for a logging backend.
      System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory")
      val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
      http.executor = Executors.newCachedThreadPool { runnable -> Thread(runnable, "local-api").apply { isDaemon = true } }
      http.createContext("/") { exchange -> handle(exchange) }
      // The dispatcher thread takes the daemon flag of the thread that starts it, so a run or a
      // test JVM is not kept alive by the server.
      val starter = Thread { http.start() }.apply { isDaemon = true }
      starter.start()
      starter.join()
      server = http
      baseUrl = "http://127.0.0.1:${http.address.port}/"
      FirebaseAuth.getInstance().addAuthStateListener(Accounts::createUserDocument)
    }
    // Written on every start, as the backend holds it whatever a run before changed.
    Seed.write()
    // Set on every call: a test JVM may load this class in more than one class loader (plain and
    // Robolectric tests), each with its own server and Firestore, and the caller's must answer.
    System.setProperty(API_URL, baseUrl)
    System.setProperty(OBVIRIX_URL, "${baseUrl}obvirix/v2/")
    System.setProperty(OBVIRIX_SYNC_URL, "${baseUrl}obvirix/v2/")
    return baseUrl
  }

  private val routes: List<Pair<Regex, (Call) -> Reply>> = listOf(
    Regex("POST /addresses/search") to AddressBook::search,
    Regex("POST /addresses/geocode") to AddressBook::geocode,
    Regex("POST /(users|teams)/([^/]+)/routes/([^/]+)/optimize") to RouteOptimizer::optimize,
    Regex("POST /users/([^/]+)/routes/([^/]+)/navigation/session") to Accounts::startNavigationSession,
    Regex("POST /users/([^/]+)/routes/([^/]+)/share") to Accounts::shareRoute,
    Regex("POST /users/([^/]+)/routes/([^/]+)/import") to Accounts::importSharedRoute,
    Regex("GET /users/([^/]+)/project") to Accounts::userProject,
    Regex("GET /shared/([^/]+)/([^/]+)") to Accounts::sharedRoute,
    Regex("POST /appFeedback") to Accounts::appFeedback,
    Regex("POST /cancelSubscription") to Accounts::cancelSubscription,
    Regex("POST /obvirix/v2/jobs") to SheetConverter::createJob,
    Regex("POST /obvirix/v2/upload/([^/]+)") to SheetConverter::upload,
    Regex("GET /obvirix/v2/jobs/([^/]+)/wait") to SheetConverter::waitForJob,
    Regex("GET /obvirix/v2/files/([^/]+)/([^/]+)") to SheetConverter::download,
    Regex("DELETE /obvirix/v2/jobs/([^/]+)") to SheetConverter::deleteJob,
  )

  private fun handle(exchange: HttpExchange) {
    val reply = try {
      val key = "${exchange.requestMethod} ${exchange.requestURI.rawPath.trimEnd('/')}"
      val route = routes.firstNotNullOfOrNull { (pattern, handler) ->
        pattern.matchEntire(key)?.let { match -> handler to match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") } }
      }
      if (route == null) {
        Reply.error(404, "No such endpoint: $key")
      } else {
        route.first(Call(exchange, route.second, exchange.requestBody.use { it.readBytes() }))
      }
    } catch (e: BadRequest) {
      Reply.error(400, e.message ?: "Bad request")
    } catch (e: Exception) {
      Reply.error(500, e.toString())
    }
    exchange.responseHeaders.add("Content-Type", reply.contentType)
    exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
    exchange.responseBody.use { it.write(reply.body) }
  }

  internal val moshi: Moshi = Moshi.Builder().build()
  private val anyAdapter = moshi.adapter(Any::class.java)

  internal fun toJson(value: Any?): String = anyAdapter.toJson(value)
  internal fun parseJson(text: String): Any? = anyAdapter.fromJson(text)
}

/** A request as the handlers see it: path parameters, headers and body. */
class Call(val exchange: HttpExchange, val params: List<String>, val body: ByteArray) {
  fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

  fun query(name: String): String? = exchange.requestURI.rawQuery?.split('&')
    ?.map { it.split('=', limit = 2) }
    ?.firstOrNull { it[0] == name }
    ?.let { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }

  /** The JSON body as a map; a body that is no JSON object is a bad request. */
  @Suppress("UNCHECKED_CAST")
  fun json(): Map<String, Any?> = try {
    LocalServer.parseJson(String(body, Charsets.UTF_8)) as? Map<String, Any?>
  } catch (e: Exception) {
    null
  } ?: throw BadRequest("Body is no JSON object")

  /** The fields of a form-encoded body. */
  fun form(): Map<String, String> = String(body, Charsets.UTF_8).split('&')
    .filter { it.isNotEmpty() }
    .map { it.split('=', limit = 2) }
    .associate { URLDecoder.decode(it[0], "UTF-8") to URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }
}

class Reply(val status: Int, val body: ByteArray, val contentType: String) {
  companion object {
    fun json(value: Any?, status: Int = 200) =
      Reply(status, LocalServer.toJson(value).toByteArray(), "application/json; charset=utf-8")

    fun error(status: Int, message: String) = json(mapOf("error" to message), status)

    /** An empty JSON object, for calls whose caller reads only the status. */
    fun ok() = json(emptyMap<String, Any>())
  }
}

class BadRequest(message: String) : Exception(message)

internal fun Map<String, Any?>.string(key: String): String? = this[key] as? String

internal fun Map<String, Any?>.number(key: String): Double? = (this[key] as? Number)?.toDouble()

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.map(key: String): Map<String, Any?>? = this[key] as? Map<String, Any?>
