// Part of the local replacement for the app's backend (see LocalServer): stands in for its
// address search and geocoding, over the address book shipped in localapi/addresses.tsv.
package localapi.server

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

object AddressBook {
  class Place(
    val placeId: String,
    val lineOne: String,
    val lineTwo: String,
    val latitude: Double,
    val longitude: Double,
    val countryCode: String,
    val placeTypes: List<String>,
  ) {
    val address get() = listOf(lineOne, lineTwo).filter { it.isNotEmpty() }.joinToString(", ")
    val words = words("$lineOne $lineTwo")
    val token get() = "st-$placeId"
  }

  val places: List<Place> by lazy {
    val stream = AddressBook::class.java.classLoader!!.getResourceAsStream("localapi/addresses.tsv")
      ?: error("localapi/addresses.tsv is missing from the classpath")
    stream.bufferedReader().useLines { lines ->
      lines.filter { it.isNotBlank() && !it.startsWith("#") }
        .map { it.split('\t') }
        .map { Place(it[0], it[1], it[2], it[3].toDouble(), it[4].toDouble(), it[5], it[6].split(',')) }
        .toList()
    }
  }

  /** POST addresses/search: suggestions from the address book and matching stops of the route. */
  fun search(call: Call): Reply {
    val request = call.json()
    val query = request.string("query") ?: throw BadRequest("query is required")
    val mode = request.string("searchMode") ?: "all"
    val locations = request.map("locations")
    val suggestions = if (mode == "existing_only") emptyList() else matches(query, reference(locations)).take(MAX_RESULTS).map { place ->
      mapOf(
        "searchToken" to place.token,
        "placeId" to place.placeId,
        "addressLineOne" to place.lineOne,
        "addressLineTwo" to place.lineTwo,
        "placeTypes" to place.placeTypes,
        "address" to place.address,
      )
    }
    val existingStops = if (mode == "suggested_only") emptyList() else stops(locations).filter { stop ->
      val text = listOf("addressLineOne", "addressLineTwo", "notes").mapNotNull { stop.string(it) } +
        listOfNotNull(stop.map("recipient")?.string("name"))
      stop.string("id") != null && matchesAll(words(query), words(text.joinToString(" ")))
    }.map { mapOf("id" to it.string("id")) }
    return Reply.json(mapOf("existingStops" to existingStops, "suggestions" to suggestions))
  }

  /**
   * POST addresses/geocode: by search token or place id, by "latitude, longitude" (the nearest
   * known address, or the point itself), or by free text (the best match).
   */
  fun geocode(call: Call): Reply {
    val request = call.json()
    val token = request.string("searchToken")
    val placeId = request.string("placeId")
    val query = request.string("query")
    val place = when {
      token != null || placeId != null -> places.firstOrNull { it.token == token || it.placeId == placeId }
      query != null -> COORDINATES.matchEntire(query.trim())?.let { match ->
        val latitude = match.groupValues[1].toDouble()
        val longitude = match.groupValues[2].toDouble()
        val nearest = places.minByOrNull { distanceMeters(latitude, longitude, it.latitude, it.longitude) }
        if (nearest != null && distanceMeters(latitude, longitude, nearest.latitude, nearest.longitude) <= PIN_RADIUS_METERS) {
          nearest
        } else {
          val text = "%.5f, %.5f".format(java.util.Locale.US, latitude, longitude)
          Place("pin:$text", text, "", latitude, longitude, "", listOf("point"))
        }
      } ?: matches(query, reference(request.map("locations"))).firstOrNull()
      else -> throw BadRequest("searchToken, placeId or query is required")
    } ?: return Reply.error(404, "No address found")
    return Reply.json(
      mapOf(
        "placeId" to place.placeId,
        "addressLineOne" to place.lineOne,
        "addressLineTwo" to place.lineTwo,
        "placeTypes" to place.placeTypes,
        "latitude" to place.latitude,
        "longitude" to place.longitude,
        "address" to place.address,
        "countryCode" to place.countryCode.ifEmpty { null },
      )
    )
  }

  /** Places whose words start with every word of the query, nearest to [near] first. */
  fun matches(query: String, near: Pair<Double, Double>?): List<Place> {
    val wanted = words(query)
    if (wanted.isEmpty()) return emptyList()
    return places.filter { matchesAll(wanted, it.words) }
      .sortedBy { place -> near?.let { distanceMeters(it.first, it.second, place.latitude, place.longitude) } ?: 0.0 }
  }

  private fun matchesAll(wanted: List<String>, words: List<String>) =
    wanted.isNotEmpty() && wanted.all { word -> words.any { it.startsWith(word) } }

  private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

  @Suppress("UNCHECKED_CAST")
  private fun stops(locations: Map<String, Any?>?) = (locations?.get("stops") as? List<Map<String, Any?>>).orEmpty()

  /** The point searches are biased to: the current location, else the start, else the first stop. */
  private fun reference(locations: Map<String, Any?>?): Pair<Double, Double>? =
    (listOfNotNull(locations?.map("current"), locations?.map("start")) + stops(locations))
      .firstNotNullOfOrNull { location ->
        val latitude = location.number("latitude")
        val longitude = location.number("longitude")
        if (latitude != null && longitude != null) latitude to longitude else null
      }

  /** Great-circle distance in meters. */
  fun distanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double =
    SphericalUtil.computeDistanceBetween(LatLng(lat1, lng1), LatLng(lat2, lng2))

  private const val MAX_RESULTS = 5
  private const val PIN_RADIUS_METERS = 50.0
  private val COORDINATES = Regex("(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)")
}
