/*
 * Builds non-persistent preference rows without reserved icon space, adds each to the given
 * category and returns it. customPreference derives its summary through a local reformat function
 * and hands that function to its click action. basicPreference keeps a fixed summary and forwards
 * clicks to the callback.
 */
package com.veltavik.components.settings

import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import app.prefs.PreferenceClickAction

fun <T> customPreference(
  category: PreferenceCategory,
  title: String,
  summary: String?,
  enabled: Boolean,
  summaryFormatter: (T) -> String,
  valueGetter: () -> T,
  onClick: (reformat: () -> Unit) -> Unit,
): Preference {
  val preference = Preference(category.context).apply {
    isEnabled = enabled
    this.title = title
    // The title doubles as the key.
    key = title
    isPersistent = false
    isIconSpaceReserved = false
    // A non-null summary always wins; otherwise the formatter runs on a fresh valueGetter result,
    // so calling reformat after the value changes refreshes the row.
    fun reformat() {
      this.summary = summary ?: summaryFormatter(valueGetter())
    }
    reformat()
    onPreferenceClickListener = PreferenceClickAction(onClick, ::reformat)
  }
  category.addPreference(preference)
  return preference
}

fun basicPreference(
  category: PreferenceCategory,
  title: String?,
  summary: String,
  key: String,
  onClick: (Preference) -> Unit,
): Preference {

  val preference = Preference(category.context).apply {
    this.title = title
    this.key = key
    isPersistent = false
    this.summary = summary
    isIconSpaceReserved = false
    onPreferenceClickListener = Preference.OnPreferenceClickListener {
      onClick(it)
      // Returning true marks the click as handled.
      true
    }
  }
  category.addPreference(preference)
  return preference
}
