/*
 * Suspending source that fetches the app's feature set as AppFeatures.
 */
package app.settings

import app.model.AppFeatures

interface SettingsSource {
  suspend fun fetchSettings(): AppFeatures
}
