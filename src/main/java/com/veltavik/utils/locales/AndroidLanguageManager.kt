package com.veltavik.utils.locales

import android.app.Application
import com.veltavik.domain.interactors.UpdateSettings
import com.eltavo.route_optimiser.R
import java.util.Locale
import app.locale.LanguageManager
import settings.SettingsProvider
import app.model.LanguageTag

class AndroidLanguageManager(
  private val application: Application,
  private val updateSettings: UpdateSettings,
  private val settingsProvider: SettingsProvider
) : LanguageManager {
  override fun current(): LanguageTag {
    // Falls back to the Default tag when settings hold no language.
    return settingsProvider.current().language?.tag ?: LanguageTag.Default
  }

  override fun displayName(tag: LanguageTag): String {
    return toLocale(tag).displayName
  }

  fun toLocale(tag: LanguageTag): Locale {
    return when (tag) {
      // Default maps to the device locale at call time, so it follows system locale changes.
      LanguageTag.Default -> Locale.getDefault()
      is LanguageTag.Explicit -> Locale.forLanguageTag(tag.tag)
    }
  }

  /**
   * Loaded once on first use and cached; each array entry becomes an Explicit tag.
   */
  private val ietfLanguages by lazy {
    application
      .resources
      .getStringArray(R.array.inputLanguagesKeys)
      .map(LanguageTag::Explicit)
  }

  override fun supported() = ietfLanguages

  override suspend fun update(tag: LanguageTag) {
    updateSettings.update(tag)
  }

  /**
   * Round-trips through Locale, so the result is a normalized BCP 47 tag as passed to the
   * recognizer.
   */
  override fun languageTag(tag: LanguageTag) = toLocale(tag).toLanguageTag()
}
