package com.veltavik.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import app.auth.token.AuthToken

abstract class AuthManager {
  abstract fun getUser(): AuthToken?
  abstract fun getUid(): String?
  abstract fun isLoggedIn(): Boolean
  abstract fun logout()
  abstract suspend fun refreshUserData()
  abstract fun observeAuthentication(): Flow<AuthToken?>

  /** Suspends until the session has expired and the user needs to login
   * again.
   */
  suspend fun awaitSessionExpired() {
    // Returns at the first null emission, which is immediate if the flow reports an already
    // logged-out state on subscription.
    observeAuthentication().filter { it == null }.first { it == null }
  }
}
