// Part of the local replacement for the app's backend (see LocalServer): stands in for its route
// optimisation. It orders the route's stops from their coordinates (nearest neighbour, then 2-opt),
// honouring the request's optimisation type and current location and each stop's order, placement
// and time window, and writes the result into the route's documents through Firestore, where the
// app waits for it.
package localapi.server

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.maps.android.PolyUtil
import java.time.LocalDate
import java.time.ZoneId

object RouteOptimizer {
  private class Stop(val snapshot: DocumentSnapshot) {
    val id: String = snapshot.id
    val data: Map<String, Any?> = snapshot.data.orEmpty()
    val type = data.string("type") ?: "stop"
    val point = data.number("latitude")?.let { lat -> data.number("longitude")?.let { lng -> Point(lat, lng) } }
      ?.takeUnless { it.latitude in UNSET && it.longitude in UNSET }
    val done = data["done"] == true || data.map("deliveryInfo")?.get("attempted") == true
    val order = when (data.map("optimizationOrder")?.string("type")) {
      "first" -> 0
      "last" -> 2
      else -> if (data.number("priority")?.toInt() == 4) 0 else 1
    }
    val placement = data.string("optimizationPlacement") ?: "flexible"
    val earliest = data.number("timeWindowEarliestTime")?.toLong()?.takeIf { it >= 0 }
    val latest = data.number("timeWindowLatestTime")?.toLong()?.takeIf { it >= 0 }
    val timeAtStop = data.number("estimatedTimeAtStop")?.toLong()?.takeIf { it > 0 }

    /** The order the stop had before: its previous arrival, else when it was added. */
    val previousOrder = (data.number("arrivalTime")?.toLong()?.takeIf { it > 0 && data["optimized"] == true } ?: Long.MAX_VALUE) to
      (data.number("addedTime")?.toLong() ?: 0L)
  }

  private class Point(val latitude: Double, val longitude: Double)

  private class Failure(val type: String, val stopId: String?) : Exception(type)

  /** POST {users|teams}/{id}/routes/{routeId}/optimize */
  fun optimize(call: Call): Reply {
    val (scope, ownerId, routeId) = call.params
    val request = call.json()
    val type = request.string("optimizationType") ?: throw BadRequest("optimizationType is required")
    if (request.string("project") == null) throw BadRequest("project is required")
    val current = request.map("locations")?.map("current")?.let { location ->
      location.number("latitude")?.let { lat -> location.number("longitude")?.let { lng -> Point(lat, lng) } }
    }
    val firestore = FirebaseFirestore.getInstance()
    val snapshot = Accounts.route(ownerId, routeId, scope) ?: return Reply.error(404, "No route $routeId")
    val route = snapshot.reference
    val startedAt = System.currentTimeMillis()
    val routeData = snapshot.data.orEmpty()
    val stops = route.collection("stops").get().result.documents.map(::Stop)
    val batch = firestore.batch()
    try {
      val info = plan(type, current, routeData, stops, startedAt) { stop, fields -> batch.update(stop.snapshot.reference, fields) }
      val now = System.currentTimeMillis()
      batch.update(
        route,
        mapOf(
          "state.optimization" to "optimized",
          "state.optimizing" to false,
          "state.optimizedAt" to now,
          "state.optimizationAttemptedAt" to startedAt,
          "optimizationInfo" to info + ("processingTime" to (now - startedAt) / 1000.0),
          "optimizationError" to FieldValue.delete(),
        ),
      )
    } catch (failure: Failure) {
      val errorBatch = firestore.batch()
      errorBatch.update(
        route,
        mapOf(
          "state.optimizing" to false,
          "state.optimizationAttemptedAt" to startedAt,
          "state.optimizationErroredAt" to System.currentTimeMillis(),
          "optimizationError" to mapOf("type" to failure.type, "stopId" to (failure.stopId ?: "unknown")),
        ),
      )
      errorBatch.commit().result
      return Reply.ok()
    }
    batch.commit().result
    return Reply.ok()
  }

  /**
   * Orders the stops and hands each stop's new fields to [write]; returns the optimisation info.
   */
  private fun plan(
    type: String,
    current: Point?,
    route: Map<String, Any?>,
    stops: List<Stop>,
    now: Long,
    write: (Stop, Map<String, Any?>) -> Unit,
  ): Map<String, Any?> {
    val start = stops.firstOrNull { it.type == "start" }
    val end = stops.firstOrNull { it.type == "end" }
    val waypoints = stops.filter { it.type == "stop" && it.placement != "skipped" }
    val restart = type == "RESTART_ROUTE"
    val remainingOnly = type == "REMAINING_STOPS" || type == "REMAINING_KEEP_NEXT_STOPS"
    for (stop in waypoints) {
      if (stop.earliest != null && stop.latest != null && stop.earliest > stop.latest) throw Failure("bad_time_windows", stop.id)
    }
    val pending = waypoints.filter { restart || !it.done }.sortedWith(compareBy({ it.previousOrder.first }, { it.previousOrder.second }))
    pending.firstOrNull { it.point == null }?.let { throw Failure("cannot_find_road", it.id) }

    // Where the drive starts: the driver's position when only the remaining stops are ordered,
    // else the start stop, else the current position, else the first stop.
    val origin = when {
      remainingOnly && current != null -> current
      start != null -> start.point ?: current ?: throw Failure("problem_with_start_location", start.id)
      else -> current
    }

    val sequence = when (type) {
      "SKIP_REORDER" -> pending
      else -> {
        val fixed = if (type == "REMAINING_KEEP_NEXT_STOPS") pending.take(1) else emptyList()
        fixed + order(pending - fixed.toSet(), fixed.lastOrNull()?.point ?: origin)
      }
    }

    // Drive the sequence: arrival, waiting for a window to open, time at the stop, departure.
    val zone = ZoneId.systemDefault()
    val midnight = LocalDate.now(zone).atStartOfDay(zone).toInstant().toEpochMilli()
    val routeStart = (route.number("startTime")?.toLong()?.takeIf { it >= 0 && !remainingOnly }?.let { midnight + it * 1000 } ?: now)
      .coerceAtLeast(now)
    val defaultTimeAtStop = route.number("routeDefaultTimeAtStop")?.toLong()?.takeIf { it > 0 } ?: DEFAULT_TIME_AT_STOP
    var clock = routeStart
    var position = origin
    var waiting = 0L
    var optimized = 0
    val common = mapOf("optimized" to true, "optimizedAt" to now)
    if (start != null) {
      write(start, common + mapOf("arrivalTime" to routeStart, "departureTime" to routeStart, "distanceMeters" to 0L, "durationSeconds" to 0L, "polyLineString" to ""))
    }
    for (stop in sequence) {
      val point = stop.point!!
      val meters = position?.let { roadMeters(it, point) } ?: 0.0
      val seconds = (meters / SPEED_METERS_PER_SECOND).toLong()
      var arrival = clock + seconds * 1000
      val secondOfDay = (arrival - midnight) / 1000
      if (stop.latest != null && secondOfDay > stop.latest) {
        write(stop, common + mapOf("skippedReason" to 1L, "arrivalTime" to -1L, "departureTime" to -1L))
        continue
      }
      if (stop.earliest != null && secondOfDay < stop.earliest) {
        val wait = (stop.earliest - secondOfDay) * 1000
        waiting += wait
        arrival += wait
      }
      val departure = arrival + (stop.timeAtStop ?: defaultTimeAtStop) * 1000
      write(
        stop,
        common + mapOf(
          "skippedReason" to -1L,
          "arrivalTime" to arrival,
          "departureTime" to departure,
          "distanceMeters" to meters.toLong(),
          "durationSeconds" to seconds,
          "polyLineString" to polyline(listOfNotNull(position, point)),
        ),
      )
      optimized++
      clock = departure
      position = point
    }
    val finish = end?.point ?: origin.takeIf { route["roundTrip"] == true }
    if (end != null) {
      val meters = if (position != null && finish != null) roadMeters(position, finish) else 0.0
      val seconds = (meters / SPEED_METERS_PER_SECOND).toLong()
      write(
        end,
        common + mapOf(
          "arrivalTime" to clock + seconds * 1000,
          "departureTime" to clock + seconds * 1000,
          "distanceMeters" to meters.toLong(),
          "durationSeconds" to seconds,
          "polyLineString" to polyline(listOfNotNull(position, finish)),
        ),
      )
    }
    return mapOf(
      "waitingTime" to waiting / 1000,
      "largestGeocodingDifference" to 0L,
      "amountOptimized" to optimized.toLong(),
    )
  }

  /**
   * Orders the stops: those asked to go first, then the rest, then those asked to go last; stops
   * placed as ordered keep their previous order at the head of their group, the flexible ones are
   * chained by nearest neighbour from [from] and improved by 2-opt.
   */
  private fun order(stops: List<Stop>, from: Point?): List<Stop> {
    val result = ArrayList<Stop>()
    var position: Point?
    for (group in 0..2) {
      val members = stops.filter { it.order == group }
      val ordered = members.filter { it.placement == "ordered" }
      val flexible = (members - ordered.toSet()).toMutableList()
      result += ordered
      val chainFrom = result.lastOrNull()?.point ?: from
      position = chainFrom
      val chain = ArrayList<Stop>()
      while (flexible.isNotEmpty()) {
        val here = position
        val next = if (here == null) flexible.first() else flexible.minBy { roadMeters(here, it.point!!) }
        flexible.remove(next)
        chain += next
        position = next.point
      }
      result += twoOpt(chain, chainFrom)
    }
    return result
  }

  /** Reverses segments of the open path while that shortens it. */
  private fun twoOpt(path: List<Stop>, from: Point?): List<Stop> {
    val points = ArrayList<Point?>(listOf(from) + path.map { it.point })
    val stops = ArrayList<Stop?>(listOf(null) + path)
    fun leg(a: Int, b: Int): Double {
      val p = points[a] ?: return 0.0
      return roadMeters(p, points[b]!!)
    }
    var improved = true
    while (improved) {
      improved = false
      for (i in 1 until points.size - 1) {
        for (j in i + 1 until points.size) {
          val before = leg(i - 1, i) + (if (j + 1 < points.size) leg(j, j + 1) else 0.0)
          val after = leg(i - 1, j) + (if (j + 1 < points.size) leg(i, j + 1) else 0.0)
          if (after < before - 0.5) {
            points.subList(i, j + 1).reverse()
            stops.subList(i, j + 1).reverse()
            improved = true
          }
        }
      }
    }
    return stops.drop(1).map { it!! }
  }

  /** Distance by road, estimated from the straight line. */
  private fun roadMeters(a: Point, b: Point) =
    AddressBook.distanceMeters(a.latitude, a.longitude, b.latitude, b.longitude) * ROAD_FACTOR

  /** The path in the encoded polyline format, by the served maps utilities' encoder. */
  private fun polyline(path: List<Point>): String = PolyUtil.encode(path.map { LatLng(it.latitude, it.longitude) })

  private val UNSET = listOf(0.0, -1.0)
  private const val ROAD_FACTOR = 1.3
  private const val SPEED_METERS_PER_SECOND = 30 / 3.6
  private const val DEFAULT_TIME_AT_STOP = 120L
}
