/*
 * Exposes a read-only bidirectional map as a two-way converter: convert looks up by key,
 * convertBack by value.
 */
package app.convert

import app.core.ReadOnlyBiMap

open class MapConverterAdapter<K: Any, V: Any>(
  private val biMap: ReadOnlyBiMap<K, V>,
) : BidirectionalConverter<K, V> {

  override fun convert(value: K): V {
    return biMap.getValue(value)
  }

  override fun convertBack(value: V): K {
    return biMap.keyOf(value)
  }
}
