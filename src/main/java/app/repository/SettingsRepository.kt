/*
 * Reads the user settings as a Flow or a one-shot Result2 fetch, and writes settings, attribution,
 * analytics events, the account id and the profile. Some calls are fire-and-forget while others
 * suspend.
 */
package app.repository

import app.result.ApiError
import app.model.User
import com.veltavik.kit.result.Result2
import com.veltavik.core.entity.Profile
import com.veltavik.core.entity.Settings
import com.google.firebase.firestore.WriteBatch
import com.veltavik.kit.repository.Freshness
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {

    fun observeSettings(): Flow<User>

    suspend fun fetchSettings(freshness: Freshness): Result2<User, ApiError>

    /**
     * saveSettings, logEvent and setAccountId do not suspend, so callers get no completion signal
     * or error from them.
     */
    fun saveSettings(settings: Settings)

    suspend fun updateSettings(
        referrerUserId: String?,
        attribution: Map<String, String?>
    )

    fun logEvent(
        category: String,
        action: String,
        label: String
    )

    fun setAccountId(id: String)

    /**
     * The version reached by the migration is returned as an Int.
     */
    suspend fun migrateVersion(version: Int): Int

    /** Stores the profile the user works under; written into [context] when one is given. */
    suspend fun updateProfile(profile: Profile, context: WriteBatch?)
}
