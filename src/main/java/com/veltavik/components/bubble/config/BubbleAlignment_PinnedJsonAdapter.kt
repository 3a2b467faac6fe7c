/*
 * Reads and writes BubbleAlignment.Pinned as a JSON object with "type" and "px" keys, handing each
 * value to an adapter obtained from the given Moshi. fromJson records in mask0 whether px was
 * seen. When px was read it calls the primary constructor. Otherwise it calls the defaults
 * constructor, found by reflection and cached in constructorRef, so Kotlin's default px applies.
 */
package com.veltavik.components.bubble.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class BubbleAlignment_PinnedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BubbleAlignment.Pinned>() {

  @Volatile
  private var constructorRef: Constructor<BubbleAlignment.Pinned>? = null

  /**
   * selectName returns the index in this list, 0 for "type" and 1 for "px", which the when
   * branches below depend on.
   */
  private val options = JsonReader.Options.of("type", "px")

  private val bubblePinnedEdgeAdapter = moshi.adapter<BubblePinnedEdge>(
      BubblePinnedEdge::class.java, setOf(), "type")

  private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      setOf(), "px")

  override fun fromJson(reader: JsonReader): BubbleAlignment.Pinned {
      var type: BubblePinnedEdge? = null
      // Starts at 0 rather than null, so an absent px still holds a number; only an explicit JSON
      // null for px fails.
      var px: Int? = 0

      // All bits start set, and reading px clears one bit, turning -1 into -3 (0xfffffffd); the
      // final value picks the constructor path.
      var mask0 = 0.inv()
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown keys are skipped together with their values, so extra fields do not
                  // make the read fail.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  type = bubblePinnedEdgeAdapter.fromJson(reader)
                  if (type == null) {
                      // An explicit null for type is rejected here, while an absent type key is
                      // reported later by missingProperty.
                      throw Util.unexpectedNull("type", "type", reader)
                  }
              }
              1 -> {
                  px = intAdapter.fromJson(reader)
                  if (px == null) {
                      throw Util.unexpectedNull("px", "px", reader)
                  }

                  mask0 = mask0 and 0xfffffffd.toInt()
              }
          }
      }
      reader.endObject()
    // Every defaulted property was read, so the primary constructor can be used directly.
    return if (mask0 == 0xfffffffd.toInt()) {
          BubbleAlignment.Pinned(
              type = type ?: throw Util.missingProperty("type", "type", reader),
              px = px as Int
          )
      } else {
          // Otherwise the synthetic defaults constructor fills in the missing values.
          val localConstructor: Constructor<BubbleAlignment.Pinned> = this.constructorRef
              ?: BubbleAlignment.Pinned::class.java.getDeclaredConstructor(
                  BubblePinnedEdge::class.java,
                  Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER
              ).also { this.constructorRef = it }
          // Passes mask0 and a null marker, and the defaults constructor uses the mask bits to
          // choose which arguments to replace with defaults.
          localConstructor.newInstance(
              type ?: throw Util.missingProperty("type", "type", reader),
              px,
              mask0,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value: BubbleAlignment.Pinned?) {
      if (value == null) {
          // Null is never written here; callers that need null support must wrap the adapter with
          // nullSafe().
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("type")
      bubblePinnedEdgeAdapter.toJson(writer, value.type)
      writer.name("px")
      intAdapter.toJson(writer, value.px)
      writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BubbleAlignment.Pinned").append(')')
  }
}
