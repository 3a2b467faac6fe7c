/*
 * Sorts exceptions from signing in into the app's kinds of login failure.
 */
package errors

import app.auth.LoginResult
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException

/** The login failure that an error (a Firebase one, or any other) stands for; its message is shown and tracked. */
fun Exception.toLoginFailure(): LoginResult.Failure {
  // A null message becomes empty text, so every failure carries a string.
  val text = message.orEmpty()
  return when (this) {
    is FirebaseNetworkException -> LoginResult.Failure.NetworkFailure(text)
    is FirebaseTooManyRequestsException -> LoginResult.Failure.TooManyRequestsFailure(text)
    else -> LoginResult.Failure.UnknownFailure(text)
  }
}
