/*
 * Records where search was opened from, with label holding each constant's display text.
 */
package com.veltavik.analytics.tracking.types

enum class OpenedSearchViaType(val label: String) {
  SEARCH_BAR("Search bar"),
  TEXT_TO_SPEECH("Text to speech"),
}
