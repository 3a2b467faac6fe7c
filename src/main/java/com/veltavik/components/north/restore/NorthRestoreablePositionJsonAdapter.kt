/*
 * Converts NorthRestoreablePosition to and from a JSON object with keys x and y, handing each
 * value to a single Moshi adapter for the pinned alignment type. Reading matches names against a
 * prebuilt options list, skips unknown keys, and fails on a null or missing coordinate. Writing
 * emits both keys in order and rejects a null position.
 */
package com.veltavik.components.north.restore

import com.veltavik.components.bubble.config.BubbleAlignment as NorthAlignment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NorthRestoreablePositionJsonAdapter(moshi: Moshi) : JsonAdapter<NorthRestoreablePosition>() {
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

  private val pinnedAdapter: JsonAdapter<NorthAlignment.Pinned> = moshi.adapter(NorthAlignment.Pinned::class.java,
      emptySet(), "x")

  override fun fromJson(reader: JsonReader): NorthRestoreablePosition {
    var x: NorthAlignment.Pinned? = null
    var y: NorthAlignment.Pinned? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching name in options, 0 for x and 1 for y, or -1
      // when no name matches.
      when (reader.selectName(options)) {
        0 -> x = pinnedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        1 -> y = pinnedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and that null becomes a missing-property
    // error here, after the object is closed.
    return NorthRestoreablePosition(
        x = x ?: throw Util.missingProperty("x", "x", reader),
        y = y ?: throw Util.missingProperty("y", "y", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NorthRestoreablePosition?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    pinnedAdapter.toJson(writer, value.x)
    writer.name("y")
    pinnedAdapter.toJson(writer, value.y)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("NorthRestoreablePosition").append(')')
  }
}
