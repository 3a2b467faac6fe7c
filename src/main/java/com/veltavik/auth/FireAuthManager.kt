package com.veltavik.auth

import app.auth.mapping.FirebaseUserMapper
import app.auth.mapping.SignInTypeMapper
import app.error.logging.LogBroadcaster
import com.veltavik.auth.email.LoginWithEmail
import com.veltavik.auth.google.LoginWithGoogle
import com.veltavik.auth.phone.LoginWithPhone
import com.google.firebase.auth.FirebaseAuth
import ia.GoogleAuthClient
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import app.auth.token.AuthToken
import x2.UserStateListener

internal class FireAuthManager(
  private val auth: FirebaseAuth,
  private val googleClient: GoogleAuthClient,
  private val logger: LogBroadcaster,
  signInMethodMapper: SignInTypeMapper,
  packageName: String,
  verifyEmailUrl: String,
  dynamicLinkDomain: String,
  private val userMapper: FirebaseUserMapper,
  loginWithEmail: LoginWithEmail,
  loginWithPhone: LoginWithPhone,
  loginWithGoogle: LoginWithGoogle,
) : AuthManager() {

  override fun getUser(): AuthToken? {
    val user = auth.f ?: return null
    return userMapper.map(user)
  }

  override fun getUid() = auth.f?.r1()

  override fun isLoggedIn(): Boolean {
    logger.logMessage("Is logged in ${auth.f}")
    return auth.f != null
  }

  override fun logout() {
    logger.logMessage("Logout")
    googleClient.signOut()
    auth.f()
  }

  /**
   * A no-op without a current user. Any failure is swallowed, so callers never see an exception
   * from a refresh.
   */
  override suspend fun refreshUserData() {
    try {
      val user = auth.f

      if (user == null) {
        return
      }

      user.D1()?.await()
    } catch (e: Exception) {
      // A failed refresh is ignored
    }
  }

  override fun observeAuthentication(): Flow<AuthToken?> =
    callbackFlow {
      // The listener feeds auth state changes into this flow's channel.
      val listener = UserStateListener(this@FireAuthManager, this)

      // Registered before the current state is posted, so no change between the two steps is lost.
      auth.d_3.add(listener)

      /**
       * Notify the new listener of the current state
       */
      auth.q.execute(com.google.firebase.auth.a_2(auth, listener))

      // Cancelling the collector removes the listener, preventing it from outliving the flow.
      awaitClose {
        auth.d(listener)
      }
    }
}
