/*
 * Converts between raw place type names and PlaceTypes by wrapping and unwrapping the string, one
 * at a time or as lists.
 */
package app.firestore.mapper

import app.convert.BidirectionalConverter
import com.veltavik.core.entity.PlaceTypes

/**
 * A place type as the geocoder names it (for example "street_address"), and back; in a stored
 * list, entries that are not names are skipped.
 */
class PlaceTypeMapper : BidirectionalConverter<String, PlaceTypes> {
  override fun convert(value: String): PlaceTypes = PlaceTypes(value)

  override fun convertBack(value: PlaceTypes): String = value.value

  /**
   * Items that are not strings, nulls included, are dropped, and the rest keep their order. For
   * example, ["route", 5, null] becomes one PlaceTypes of "route".
   */
  fun convertList(values: List<*>): List<PlaceTypes> = values.filterIsInstance<String>().map(::convert)

  fun convertListBack(types: List<PlaceTypes>): List<String> = types.map(::convertBack)
}

/** The geocoder's place type names as place types. */
fun List<String>.toPlaceTypes(mapper: PlaceTypeMapper): List<PlaceTypes> = map(mapper::convert)

/** Place types as the names the API takes. */
fun List<PlaceTypes>.toApiPlaceTypes(mapper: PlaceTypeMapper): List<String> = map(mapper::convertBack)
