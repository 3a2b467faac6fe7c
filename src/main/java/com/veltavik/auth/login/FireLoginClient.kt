/*
 * Serves as the login client, handing Google, Apple, phone and email sign-in to their own helpers,
 * while password reset and anonymous sign-in call Firebase Auth directly. Only anonymous sign-in
 * runs its Firebase result through the login verifier and records a sign-up event with the uid.
 * Lookup of sign-in types for an email also goes to the verifier.
 */
package com.veltavik.auth.login

import androidx.appcompat.app.AppCompatActivity
import com.veltavik.auth.apple.LoginWithApple
import com.veltavik.auth.di.FirebaseAuthQualifier
import com.veltavik.auth.email.LoginWithEmail
import com.veltavik.auth.google.LoginWithGoogle
import com.veltavik.auth.phone.LoginWithPhone
import com.veltavik.auth.phone.PhoneVerificationResult
import com.veltavik.kit.analytics.tracking.EventTracking
import com.veltavik.kit.analytics.tracking.Events
import com.veltavik.kit.extensions.await
import com.google.firebase.auth.FirebaseAuth
import javax.inject.Inject

class FireLoginClient @Inject constructor(
    @FirebaseAuthQualifier private val firebaseAuth: FirebaseAuth,
    private val loginVerifier: LoginVerifier,
    private val loginWithPhone: LoginWithPhone,
    private val loginWithGoogle: LoginWithGoogle,
    private val loginWithApple: LoginWithApple,
    private val loginWithEmail: LoginWithEmail,
    private val tracker: EventTracking,
) : LoginClient {

    override suspend fun signInWithGoogle() = loginWithGoogle.signIn()

    override suspend fun sendPasswordReset(email: String) {
        // Nothing is caught here, so whatever await throws reaches the caller.
        firebaseAuth.sendPasswordResetEmail(email).await()
    }

    override suspend fun signInWithApple() = loginWithApple.signIn()

    override suspend fun signInWithPhone(
        activity: AppCompatActivity,
        phone: String,
    ): PhoneVerificationResult = loginWithPhone.verifyPhone(activity, phone)

    /**
     * The SignUp event is tracked in also, after verify returns, so a failure in await or verify
     * skips tracking.
     */
    override suspend fun signInAnonymously(): LoginResult =
        firebaseAuth.signInAnonymously().await().let { result ->
            loginVerifier.verify(result).also { loginResult ->
                tracker.track(Events.SignUp(loginResult.uid))
            }
        }

    override suspend fun signInWithEmail(email: String, password: String) =
        loginWithEmail.signIn(email, password)

    override suspend fun getSignInTypes(email: String) = loginVerifier.signInTypes(email)
}
