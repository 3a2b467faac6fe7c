package com.veltavik.components.settings

import android.content.Context
import androidx.preference.ListPreference
import app.prefs.EnumPreferenceChangeListener

/**
 * Custom preference for a given enumeration.  This is a custom convenience wrapper around
 * [ListPreference].
 *
 * To provide summaries (including for each choice in the pop-up when the user updates the
 * setting), provide a [summaryFormatter] which receives the enum value and a flag, indicating
 * whether the text is being used in the multi-choice pop-up or not.
 */
class EnumPreference<T : Enum<T>>(
  context: Context,
  val enumClass: Class<T>,
  private val enumValues: List<T>,
  private val summaryFormatter: (T, Boolean) -> String,
  onChanged: (EnumPreference<T>, Any?) -> Boolean,
) : ListPreference(context) {

  /**
   * Fixed summary; while null, the summary is computed from the current value with the
   * summary formatter.
   */
  private val cachedSummary: String? = null

  /**
   * Values are never written to shared preferences; the change listener receives each choice
   * instead, so the stored value lives only in this object.
   */
  init {
    isPersistent = false

    val names = enumValues.map { it.name }
    entryValues = names.toTypedArray()

    // The pop-up entries use the formatter with the flag set, parallel to entryValues by index.
    val summaries = enumValues.map { summaryFormatter(it, true) }
    entries = summaries.toTypedArray()

    onPreferenceChangeListener = EnumPreferenceChangeListener(onChanged, this)
  }

  override fun getSummary(): CharSequence {
    return cachedSummary ?: run {
      // Throws if value is null or not one of the enum names, so value must be set before the
      // summary is shown.
      val enum = java.lang.Enum.valueOf(enumClass, value)
      summaryFormatter(enum, false)
    }
  }
}
