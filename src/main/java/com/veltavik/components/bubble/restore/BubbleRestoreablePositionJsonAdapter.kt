/*
 * Converts BubbleRestoreablePosition to and from a JSON object with keys x and y, sharing one
 * Moshi adapter for both pinned alignments. Reading matches member names by index, skips unknown
 * members and builds the position only after the object closes. Writing emits x and then y.
 */
package com.veltavik.components.bubble.restore

import com.veltavik.components.bubble.config.BubbleAlignment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BubbleRestoreablePositionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BubbleRestoreablePosition>() {

  /**
   * Index 0 is x and 1 is y, matching the branches in fromJson.
   */
  private val options = JsonReader.Options.of("x", "y")

  private val pinnedAdapter = moshi.adapter<BubbleAlignment.Pinned>(BubbleAlignment.Pinned::class.java, emptySet(), "x")

  override fun toString() = "GeneratedJsonAdapter(BubbleRestoreablePosition)"

  override fun fromJson(reader: JsonReader): BubbleRestoreablePosition {
    var x: BubbleAlignment.Pinned? = null
    var y: BubbleAlignment.Pinned? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> x = pinnedAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("x", "x", reader)
        1 -> y = pinnedAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("y", "y", reader)
        -1 -> {
          // An unmatched name gives -1, so the name and its value are skipped and parsing
          // continues.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A missing key throws here, while a repeated key keeps its last value.
    return BubbleRestoreablePosition(
      x = x ?: throw Util.missingProperty("x", "x", reader),
      y = y ?: throw Util.missingProperty("y", "y", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BubbleRestoreablePosition?) {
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
}
