package app.auth

import app.auth.token.AuthToken

sealed class LoginResult {

  data class SuccessfulLogin(
    val authentication: AuthToken,
    /** Is their account entirely new, i.e. they have never signed in before? */
    val newUser: Boolean
  ) : LoginResult()

  /**
   * The hierarchy is sealed, so a when over Failure must cover all four kinds or use else.
   */
  sealed class Failure(val message: String) : LoginResult() {
    class CancelledFailure(message: String) : Failure(message)
    class NetworkFailure(message: String) : Failure(message)
    class UnknownFailure(message: String) : Failure(message)
    class TooManyRequestsFailure(message: String) : Failure(message)
  }
}
