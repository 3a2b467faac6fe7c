package app.convert

import app.core.ReadOnlyBiMap

/**
 * Each key maps to exactly one value and back, through the bimap.
 */
open class MapConverterAdapter<K: Any, V: Any>(
  private val converter: ReadOnlyBiMap<K, V>,
) : BidirectionalConverter<K, V> {

  override fun convert(value: K): V {
    return converter.getValue(value)
  }

  override fun convertBack(value: V): K {
    return converter.keyOf(value)
  }
}
