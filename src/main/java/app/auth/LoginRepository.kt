/*
 * Declares the login operations: sending a password reset email, listing the sign-in types for an
 * email, and signing in with Google, Apple, email or phone.
 */
package app.auth

import androidx.appcompat.app.AppCompatActivity
import com.veltavik.auth.SignInType

interface LoginRepository {

  suspend fun sendPasswordResetEmail( email: String )

  suspend fun fetchSignInTypes( email: String ): List<SignInType>

  suspend fun signInWithGoogle(): LoginResult?

  suspend fun signInWithApple(): LoginResult?

  suspend fun signInWithEmail( email: String, password: String ): LoginResult?

  fun signInWithPhone( activity: AppCompatActivity, phone: String ): Any?
}
