/*
 * Contract for reading, switching and listing the selectable language tags.
 */
package app.locale

import app.model.LanguageTag

interface LanguageManager {

    fun getSelectedItem(): LanguageTag

    /**
     * Suspending, so it can only be called from a coroutine.
     */
    suspend fun loadSelectedItem(languageTag: LanguageTag)

    fun getAvailableItems(): List<LanguageTag>
}
