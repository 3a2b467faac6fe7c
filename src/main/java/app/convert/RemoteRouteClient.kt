/*
 * Contract for a route client that connects, disconnects and fetches a route asynchronously
 * between two coordinates.
 */
package app.convert

interface RemoteRouteClient {
  fun connect()
  fun disconnect()
  suspend fun fetchRoute(firstCoordinate: String, lastCoordinate: String, endpoint: String, urlParameters: String)
}
