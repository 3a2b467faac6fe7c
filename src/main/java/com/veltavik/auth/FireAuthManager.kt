/*
 * Implements AuthManager on top of FirebaseAuth, reading auth.currentUser afresh on every call.
 * logout signs out of the Google client before Firebase. observeAuthentication turns Firebase
 * auth-state callbacks into a Flow of tokens mapped by userMapper.
 */
package com.veltavik.auth

import app.auth.mapping.FirebaseUserMapper
import app.auth.mapping.SignInTypeMapper
import app.error.logging.LogBroadcaster
import com.veltavik.auth.email.LoginWithEmail
import com.veltavik.auth.google.LoginWithGoogle
import com.veltavik.auth.phone.LoginWithPhone
import com.google.firebase.auth.FirebaseAuth
import com.google.android.gms.auth.api.signin.GoogleSignInClient as GoogleAuthClient
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import app.auth.token.AuthToken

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
    // Gives null when nobody is signed in.
    val user = auth.currentUser ?: return null
    return userMapper.convert(user)
  }

  override fun getUid() = auth.currentUser?.uid

  override fun isLoggedIn(): Boolean {
    logger.logMessage("Is logged in ${auth.currentUser}")
    return auth.currentUser != null
  }

  override fun logout() {
    logger.logMessage("Logout")
    // The Google sign-out is not awaited before the Firebase sign-out.
    googleClient.signOut()
    auth.signOut()
  }

  override suspend fun refreshUserData() {
    try {
      val user = auth.currentUser

      // With no signed-in user there is nothing to reload.
      if (user == null) {
        return
      }

      user.reload().await()
    } catch (e: Exception) {
      // A failed refresh is ignored
    }
  }

  override fun observeAuthentication(): Flow<AuthToken?> =
    callbackFlow {
      // Every state change sends getUser(), so sign-out emits null; trySend drops a value instead
      // of suspending when the buffer is full.
      val listener = FirebaseAuth.AuthStateListener { trySend(getUser()) }

      // Registering the listener also posts the current state to it.
      auth.addAuthStateListener(listener)

      // Keeps the flow open until the collector cancels, then unregisters the listener.
      awaitClose {
        auth.removeAuthStateListener(listener)
      }
    }
}
