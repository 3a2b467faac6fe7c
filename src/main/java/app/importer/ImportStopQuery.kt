/*
 * Holds a mutable stop search query as plain Java fields; equality and hashing use only the text,
 * language, coordinates and creation second.
 */
package app.importer

import com.veltavik.api.search.PlaceLookupSession
import com.veltavik.core.entity.PlaceTypes

import search.SearchSuggestion

class ImportStopQuery {
  @JvmField var searchText = ""
  @JvmField var languageTag = ""
  @JvmField var placeName: String? = null
  @JvmField var maxResults = 0
  @JvmField var latitude = 0.0
  @JvmField var longitude = 0.0
  @JvmField var street: String? = null
  @JvmField var city: String? = null
  @JvmField var postalCode: String? = null
  @JvmField var mapBounds: SearchSuggestion? = null
  @JvmField var placeTypes: List<PlaceTypes> = ArrayList()
  /**
   * Whole seconds since the epoch at creation, so otherwise equal queries made in different
   * seconds are not equal.
   */
  @JvmField var timestamp: Long = System.currentTimeMillis() / 1000
  @JvmField var session: PlaceLookupSession? = null

  /**
   * Ignores place name, limit, address parts, bounds, types and session, so queries differing only
   * there compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ImportStopQuery

    if (searchText != other.searchText) return false
    if (languageTag != other.languageTag) return false
    if (latitude != other.latitude) return false
    if (longitude != other.longitude) return false
    if (timestamp != other.timestamp) return false

    return true
  }

  /**
   * Hashes the same five fields that equals compares, so equal queries get equal hashes.
   */
  override fun hashCode(): Int {
    var result = searchText.hashCode()
    result = 31 * result + languageTag.hashCode()
    result = 31 * result + latitude.hashCode()
    result = 31 * result + longitude.hashCode()
    result = 31 * result + timestamp.hashCode()
    return result
  }
}
