/*
 * Signs a user in with Apple as the OAuth provider through Firebase and returns a LoginResult,
 * sending analytics events along the way. A sign-in result still pending from an earlier attempt
 * is used first. If there is none, or it fails, the code launches AppleSignInActivity and waits
 * for it to supply an Activity for the provider flow.
 */
package com.veltavik.auth.apple

import android.app.Activity
import android.app.Application
import android.content.Intent
import analytics.EventDispatcher
import analytics.LoginAttemptedEvent
import analytics.SignUpEvent
import app.analytics.events.LoggedInEvent
import app.analytics.events.LoginFailedEvent
import app.auth.LoginResult
import app.error.logging.LogBroadcaster
import com.veltavik.auth.login.LoginVerifier
import com.veltavik.kit.analytics.tracking.TrackedLoginType
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import errors.toLoginFailure
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.await

class LoginWithApple(
  private val firebaseAuth: FirebaseAuth,
  private val loginVerifier: LoginVerifier,
  private val tracker: EventDispatcher,
  private val application: Application,
  private val logger: LogBroadcaster
) {
  suspend fun signInWithApple(): LoginResult {
    tracker.dispatch(LoginAttemptedEvent(TrackedLoginType.APPLE))
    val provider =
      OAuthProvider.newBuilder("apple.com")
        .apply {
          // Only the language part is sent, for example "en" for an English US locale, not the
          // full locale tag.
          val deviceLangCode = Locale.getDefault().language
          addCustomParameter("locale", deviceLangCode)
        }

    // First check if there is any pending result
    val pendingResultTask = firebaseAuth.pendingAuthResult
    if (pendingResultTask != null) {
      try {
        val authResult = pendingResultTask.await()

        // Track login event
        tracker.dispatch(LoggedInEvent(TrackedLoginType.APPLE))

        // The sign-up event carries whether the verifier reports the user as new.
        return loginVerifier.buildLoginResult(authResult).also { result ->
          tracker.dispatch(SignUpEvent(result.newUser))
        }
      } catch (e: FirebaseException) {
        // A failed pending result is only logged, and execution falls through to start a fresh
        // sign-in flow.
        logger.logError(e)
      }
    }

    // The sign-in flow needs an Activity, handed over by AppleSignInActivity once it is started
    val activityDeferred = CompletableDeferred<Activity>()
    // This is set before the activity is launched, so the deferred is already in place when the
    // activity starts.
    AppleSignInActivity.pendingActivity = activityDeferred

    // Android allows starting an activity from the Application context only with
    // FLAG_ACTIVITY_NEW_TASK.
    application.startActivity(
      Intent(application, AppleSignInActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )

    // This suspends until the deferred is completed, with no timeout here.
    val activity = activityDeferred.await()
    try {
      val authResult = firebaseAuth.startActivityForSignInWithProvider(
        activity,
        provider.build()
      ).await()
      // Track login event
      tracker.dispatch(LoggedInEvent(TrackedLoginType.APPLE))
      return loginVerifier.buildLoginResult(authResult).also { result ->
        tracker.dispatch(SignUpEvent(result.newUser))
      }
    } catch (e: FirebaseException) {
      // Only FirebaseException becomes a failure result here; any other exception propagates to
      // the caller.
      return e.toLoginFailure().also { error ->
        tracker.dispatch(
          LoginFailedEvent(
            0,
            message = error.message
          )
        )
      }
    }
  }
}
