/*
 * Implements LoginRepository by passing each call to one collaborator. Password reset goes
 * straight to FirebaseAuth, sign-in type lookup goes to LoginVerifier, and each sign-in goes to
 * its own provider object. The class keeps no state of its own beyond the constructor-injected
 * dependencies, so calls don't depend on each other's order.
 */
package app.auth

import androidx.appcompat.app.AppCompatActivity
import com.veltavik.auth.SignInType
import com.veltavik.auth.apple.LoginWithApple
import com.veltavik.auth.email.LoginWithEmail
import com.veltavik.auth.google.LoginWithGoogle
import com.veltavik.auth.login.LoginVerifier
import com.veltavik.auth.phone.LoginWithPhone
import com.google.firebase.auth.FirebaseAuth
import analytics.EventDispatcher
import kotlinx.coroutines.tasks.await

class LoginRepositoryImpl constructor(
  private val firebaseAuth : FirebaseAuth,
  private val loginVerifier : LoginVerifier,
  private val loginWithPhone : LoginWithPhone,
  private val loginWithGoogle : LoginWithGoogle,
  private val loginWithApple : LoginWithApple,
  private val loginWithEmail : LoginWithEmail,
  private val tracker : EventDispatcher, ) : LoginRepository{

  override suspend fun sendPasswordResetEmail( email:String ) {
    // await suspends until the Firebase Task completes and rethrows the task's exception on
    // failure, so errors reach the caller as exceptions.
    firebaseAuth.sendPasswordResetEmail(email).await()
  }

  /**
   * Fetch sign-in types for email
   */
  override suspend fun fetchSignInTypes( email : String ) : List<SignInType> =
    loginVerifier.fetchSignInMethods( email )

  override suspend fun signInWithGoogle() = loginWithGoogle.signInWithGoogle()

  /**
   * This call does not suspend: it starts phone verification bound to the given activity and
   * returns whatever the helper returns, typed Any? by the interface.
   */
  override fun signInWithPhone( activity: AppCompatActivity, phone: String ) = loginWithPhone.startPhoneVerification(activity, phone )

  override suspend fun signInWithApple() = loginWithApple.signInWithApple()

  override suspend fun signInWithEmail( email : String, password : String ) = loginWithEmail.signInWithEmailAndPassword(email, password)

}
