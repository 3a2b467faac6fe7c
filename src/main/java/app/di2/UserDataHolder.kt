package app.di2

import app.repository.AccountRepository

/**
 * Holds the account repository; getUser is accepted but not stored.
 */
class UserDataHolder(
    getUser: UserInteractor,
    val repository : AccountRepository,
)
