/*
 * Holds one user's profile fields, email flags and linked sign-in methods.
 */
package app.auth2

data class Authentication(
  val id: String,
  val displayName: String?,
  val photoUrl: String?,
  val phone: String?,
  val email: String?,
  val isEmailVerified: Boolean,
  val isEmailAnonymous: Boolean,
  val credentials: List<SignInMethod>
)
