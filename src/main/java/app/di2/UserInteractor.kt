/*
 * Resource interactor for the user, backed by the settings repository. source() streams the stored
 * settings as User, and fetchUser reads them once at a chosen freshness.
 */
package app.di2

import app.model.User
import app.repository.SettingsRepository
import com.veltavik.domain.interactors.ResourceInteractor
import com.veltavik.kit.repository.Freshness
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class UserInteractor(
    scope: CoroutineScope,
    private val userRepository: SettingsRepository,
) : ResourceInteractor<User>(scope) {

    override fun source(): Flow<User> = userRepository.observeSettings()

    /**
     * The freshness passed in is forwarded unchanged to fetchSettings.
     */
    suspend fun fetchUser(freshness: Freshness) = userRepository.fetchSettings(freshness)

    /** The fetch under the name the screens call it by (GetUser). */
    suspend operator fun invoke(freshness: Freshness) = fetchUser(freshness)
}
