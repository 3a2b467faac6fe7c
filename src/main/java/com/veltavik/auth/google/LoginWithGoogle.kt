/*
 * Signs a user in with Google by showing the Google sign-in intent through GoogleSignInActivity,
 * turning the returned account's ID token into a Firebase credential, and passing that credential
 * to LoginVerifier. The activity and this class share state through the activity's companion
 * fields. getCredential stores a deferred there and suspends on it until onActivityResult
 * completes it with the returned data. Analytics events are dispatched for the attempt, for a
 * cancellation and for each outcome.
 */
package com.veltavik.auth.google

import android.app.Application
import android.content.Intent
import app.auth.LoginResult
import com.veltavik.auth.login.LoginVerifier
import com.veltavik.kit.analytics.tracking.TrackedLoginType
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.GoogleAuthProvider
import analytics.CanceledSignInEvent
import analytics.LoginAttemptedEvent
import analytics.SignUpEvent
import app.analytics.events.LoginFailedEvent
import kotlinx.coroutines.CompletableDeferred
import analytics.EventDispatcher

class LoginWithGoogle(
  private val googleClient: GoogleSignInClient,
  private val loginVerifier: LoginVerifier,
  private val tracker: EventDispatcher,
  private val application: Application,
) {


  /**
   * Obtains a Firebase credential from Google Sign-In, run through the GoogleSignInActivity.
   */
  @Throws
  private suspend fun getCredential(): AuthCredential {
    val signInIntent = googleClient.signInIntent
    application.startActivity(Intent(application, GoogleSignInActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    // GoogleSignInActivity reads these fields in onCreate and completes the deferred in
    // onActivityResult. Setting launched to false lets the newly started activity fire the intent
    // once.
    val result = run {
      val result = CompletableDeferred<Intent?>()
      GoogleSignInActivity.launched = false
      GoogleSignInActivity.pendingResult = result
      GoogleSignInActivity.pendingIntent = signInIntent
      result
    }.await()

    // A null data intent ends the attempt with IllegalArgumentException.
    val dataIntent = result ?: throw IllegalArgumentException()
    val signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(dataIntent)!!

    // An account is used only if the status is also a success. Otherwise a cancel status code adds
    // CanceledSignInEvent before the failure event, and the call throws.
    val account = signInResult.signInAccount?.takeIf { signInResult.status.isSuccess }
    if (account == null) {
      if (signInResult.status?.statusCode == Status.RESULT_CANCELED.statusCode) {
        tracker.dispatch(CanceledSignInEvent)
      }

      // With no status, the code falls back to RESULT_INTERNAL_ERROR and the message to an empty
      // string.
      tracker.dispatch(
        LoginFailedEvent(
          code = signInResult.status?.statusCode ?: Status.RESULT_INTERNAL_ERROR.statusCode,
          message = signInResult.status?.statusMessage.orEmpty(),
        )
      )
      throw IllegalArgumentException()
    }

    return GoogleAuthProvider.getCredential(account.idToken, null)
  }

  /**
   * Exceptions thrown by getCredential reach the caller, so no LoginResult is returned for a
   * failed or cancelled Google step.
   */
  suspend fun signInWithGoogle(): LoginResult {
    tracker.dispatch(LoginAttemptedEvent(TrackedLoginType.GOOGLE))
    val credential = getCredential()
    val loginResult = loginVerifier.signIn(credential, TrackedLoginType.GOOGLE)

    // LoginVerifier.signIn also dispatches SignUpEvent on success, so this is a second dispatch of
    // it.
    when (loginResult) {
      is LoginResult.SuccessfulLogin -> tracker.dispatch(SignUpEvent(loginResult.newUser))
      is LoginResult.Failure -> tracker.dispatch(LoginFailedEvent(Status.RESULT_INTERNAL_ERROR.statusCode, loginResult.message))
    }
    return loginResult
  }
}
