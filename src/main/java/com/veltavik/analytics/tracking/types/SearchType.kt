/*
 * Each constant's label is its name written in title case.
 */
package com.veltavik.analytics.tracking.types

/** Whether a search adds a stop or changes the address of one. */
enum class SearchType(val label: String) {
  SEARCH("Search"),
  UPDATE("Update"),
}
