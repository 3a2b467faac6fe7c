/*
 * Implements LanguageManager on top of app settings and a resource string array. The selected tag
 * is read from settings, the available tags come from the array, and a new selection is saved
 * through UpdateSettings. Tags are turned into a Locale to give display names and language tag
 * strings, and Unspecified maps to the device default locale.
 */
package com.veltavik.utils.locales

import android.app.Application
import com.veltavik.domain.interactors.UpdateSettings
import com.eltavo.route_optimiser.R
import java.util.Locale
import app.locale.LanguageManager
import app.settings.SettingsRepository
import app.model.LanguageTag

class AndroidLanguageManager(
  private val application: Application,
  private val updateSettings: UpdateSettings,
  private val settingsProvider: SettingsRepository
) : LanguageManager {
  override fun getSelectedItem(): LanguageTag {
    // Falls back to the Unspecified tag when settings hold no language.
    return settingsProvider.get().inputLanguageGroup?.value ?: LanguageTag.Unspecified
  }

  fun displayName(tag: LanguageTag): String {
    return toLocale(tag).displayName
  }

  /**
   * Unspecified gives Locale.getDefault(), so the device locale is used. An IETF tag such as
   * "pt-BR" is parsed with Locale.forLanguageTag.
   */
  fun toLocale(tag: LanguageTag): Locale {
    return when (tag) {
      LanguageTag.Unspecified -> Locale.getDefault()
      is LanguageTag.IETFLanguageTag -> Locale.forLanguageTag(tag.tag)
    }
  }

  /**
   * Loaded once on first use and cached; each array entry becomes an IETF tag.
   */
  private val ietfLanguages by lazy {
    application
      .resources
      .getStringArray(R.array.inputLanguagesKeys)
      .map(LanguageTag::IETFLanguageTag)
  }

  override fun getAvailableItems() = ietfLanguages

  override suspend fun loadSelectedItem(languageTag: LanguageTag) {
    updateSettings.setInputLanguage(languageTag)
  }

  /**
   * SpeechToText passes this string as the recognizer language. IETFLanguageTag("pt-BR") becomes
   * "pt-BR", and Unspecified becomes the default locale's tag.
   */
  fun languageTag(tag: LanguageTag) = toLocale(tag).toLanguageTag()
}
