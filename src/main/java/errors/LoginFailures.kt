package errors

import app.auth.LoginResult
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException

/** The login failure that a Firebase error stands for; its message is shown and tracked. */
fun FirebaseException.toLoginFailure(): LoginResult.Failure {
  val text = message.orEmpty()
  return when (this) {
    is FirebaseNetworkException -> LoginResult.Failure.NetworkFailure(text)
    is FirebaseTooManyRequestsException -> LoginResult.Failure.TooManyRequestsFailure(text)
    else -> LoginResult.Failure.UnknownFailure(text)
  }
}
