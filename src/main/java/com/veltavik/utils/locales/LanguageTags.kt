/*
 * Maps a stored language choice to a Java Locale.
 */
package com.veltavik.utils.locales

import app.model.LanguageTag
import java.util.Locale

/** The locale of a chosen language; no choice follows the device's locale. */
fun LanguageTag.toLocale(): Locale = when (this) {
  is LanguageTag.IETFLanguageTag -> Locale.forLanguageTag(tag)
  // Read at call time, so each call follows the device's current locale.
  LanguageTag.Unspecified -> Locale.getDefault()
}
