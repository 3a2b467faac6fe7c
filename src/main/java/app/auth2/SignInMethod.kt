/*
 * Models sign-in by phone number, or by a token whose subclass fixes its SignInType.
 */
package app.auth2

import com.veltavik.auth.SignInType

sealed class SignInMethod {
  data class Phone(
    val phone: String
  ) : SignInMethod()

  /**
   * Callers can read type without matching on the concrete subclass.
   */
  abstract class TypedSignIn(val type: SignInType) : SignInMethod() {
    class EmailPasswordSignIn(val token: String) : TypedSignIn(SignInType.EMAIL_PASSWORD)

    class AppleSignIn(val token: String, shouldPopulateCircuit: Boolean) : TypedSignIn(SignInType.APPLE)

    class GoogleSignIn(val token: String) : TypedSignIn(SignInType.GOOGLE)
  }
}
