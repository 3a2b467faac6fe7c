package app.di2

import app.repository.AccountRepository
import com.veltavik.kit.repository.Freshness

/**
 * Holds the account repository; invoking it reads the locally stored user.
 */
class UserDataHolder(
    private val getUser: UserInteractor,
    val repository : AccountRepository,
) {
    suspend operator fun invoke() = getUser.fetchUser(Freshness.LOCAL)
}
