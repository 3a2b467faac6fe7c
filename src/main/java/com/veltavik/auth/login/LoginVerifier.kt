/*
 * Wraps FirebaseAuth to look up the sign-in methods for an email, sign in with a credential, and
 * link a credential to the current user. signIn and link both build their
 * LoginResult.SuccessfulLogin through buildLoginResult. Firebase failures from those two come back
 * as LoginResult values via toLoginFailure instead of being thrown, while a bad email or a missing
 * user is thrown. Each path also dispatches analytics events.
 */
package com.veltavik.auth.login

import app.auth.LoginResult
import app.auth.mapping.FirebaseUserMapper
import app.auth.mapping.SignInTypeMapper
import analytics.EmailProvidedEvent
import analytics.EventDispatcher
import analytics.InvalidEmailEvent
import analytics.SignUpEvent
import app.analytics.events.LoggedInEvent
import com.veltavik.auth.SignInType
import com.veltavik.kit.analytics.tracking.TrackedLoginType
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import errors.toLoginFailure
import kotlinx.coroutines.tasks.await
import com.veltavik.kit.base.mapNotNull

class LoginVerifier(
  private val firebaseAuth: FirebaseAuth,
  private val tracker: EventDispatcher,
  private val signInMethodMapper: SignInTypeMapper,
  private val userMapper: FirebaseUserMapper,
) {

  suspend fun fetchSignInMethods(email: String): List<SignInType> {
    if (!Regex("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+").containsMatchIn(email)) {
      tracker.dispatch(InvalidEmailEvent)
      throw IllegalArgumentException()
    }

    tracker.dispatch(EmailProvidedEvent)

    // A null method list becomes empty before each entry goes through signInMethodMapper.
    return firebaseAuth.fetchSignInMethodsForEmail(email)
      .await()
      .signInMethods
      .orEmpty()
      .mapNotNull(signInMethodMapper::convert)
      .toList()
  }

  fun buildLoginResult(authResult: AuthResult): LoginResult.SuccessfulLogin {
    // This throws if there is no user or the mapper gives null. A missing additionalUserInfo makes
    // newUser false.
    val user = authResult.user
        ?.let(userMapper::convert)
        ?: throw IllegalStateException("Not logged in")
    val additionalUserInfo = authResult.additionalUserInfo
    return LoginResult.SuccessfulLogin(user, additionalUserInfo?.isNewUser ?: false)
  }

  @Suppress("UNCHECKED_CAST")
  suspend fun signIn(
    authCredential: AuthCredential,
    signInType: TrackedLoginType
  ): LoginResult = try {
    // Only FirebaseException is caught, so an IllegalStateException from buildLoginResult
    // propagates. Events are sent only after a result is built.
    val authResult = firebaseAuth.signInWithCredential(authCredential).await()
    val loginResult = buildLoginResult(authResult)
    tracker.dispatch(LoggedInEvent(signInType))
    tracker.dispatch(SignUpEvent(loginResult.newUser))
    loginResult
  } catch (e: FirebaseException) {
    e.toLoginFailure()
  }

  @Suppress("UNCHECKED_CAST")
  suspend fun link(
    authCredential: AuthCredential,
    signInType: TrackedLoginType
  ): LoginResult = try {
    // currentUser must be non-null, or the NullPointerException escapes the catch. Unlike signIn,
    // only LoggedInEvent is sent, and it comes before the result is built.
    val authResult = firebaseAuth
      .currentUser!!
      .linkWithCredential(authCredential)
      .await()
    tracker.dispatch(LoggedInEvent(signInType))
    buildLoginResult(authResult)
  } catch (e: FirebaseException) {
    e.toLoginFailure()
  }
}
