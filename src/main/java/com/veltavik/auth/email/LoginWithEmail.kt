/*
 * Signs in with email and password through Firebase, or creates the account when the email has no
 * sign-in methods yet, and turns the outcome into a LoginResult. LoginVerifier supplies the
 * email's existing methods and builds the success result. Every exception becomes a failure result
 * and also sends a password-error analytics event.
 */
package com.veltavik.auth.email

import analytics.EventDispatcher
import analytics.LoginAttemptedEvent
import analytics.SignUpEvent
import app.analytics.events.LoggedInEvent
import app.auth.LoginResult
import com.veltavik.auth.SignInType
import com.veltavik.auth.login.LoginVerifier
import com.veltavik.kit.analytics.tracking.Events
import com.veltavik.kit.analytics.tracking.TrackedLoginType
import com.google.firebase.auth.FirebaseAuth
import errors.toLoginFailure
import kotlinx.coroutines.tasks.await

class LoginWithEmail(
  private val firebaseAuth: FirebaseAuth,
  private val loginVerifier: LoginVerifier,
  private val tracker: EventDispatcher
) {
  suspend fun signInWithEmailAndPassword(email: String, password: String): LoginResult {
    // This check runs before any event or network call, so a blank password is rejected without
    // tracking an attempt.
    if (password.isBlank()) {
      return LoginResult.Failure.UnknownFailure(message = "Password is blank")
    }

    tracker.dispatch(LoginAttemptedEvent(TrackedLoginType.EMAIL))

    val signInMethods = loginVerifier.fetchSignInMethods(email)
    return try {
      val authResult = when {
        SignInType.EMAIL_PASSWORD in signInMethods -> {
          firebaseAuth.signInWithEmailAndPassword(email, password).await()
        }
        // No registered methods means the email is new, so the same credentials create the
        // account.
        signInMethods.isEmpty() -> {
          firebaseAuth.createUserWithEmailAndPassword(email, password).await()
        }
        else -> {
          // This throws IllegalStateException, which the catch below maps through toLoginFailure
          // like any other failure.
          error("This email exists but is not a password provider")
        }
      }
      tracker.dispatch(LoggedInEvent(TrackedLoginType.EMAIL))
      loginVerifier.buildLoginResult(authResult).also { result ->
        tracker.dispatch(SignUpEvent(result.newUser))
      }
    } catch (exception: Exception) {
      // The failure is returned, and a PasswordError event is also sent with a type chosen by the
      // failure's class.
      exception.toLoginFailure().also { error ->
        val event = when (error) {
          is LoginResult.Failure.CancelledFailure -> Events.PasswordError(
            Events.PasswordError.Type.ALREADY_EXISTS
          )
          is LoginResult.Failure.NetworkFailure -> Events.PasswordError(
            Events.PasswordError.Type.WEAK
          )
          else -> Events.PasswordError(
            Events.PasswordError.Type.OTHER
          )
        }

        tracker.dispatch(event)
      }
    }
  }
}
