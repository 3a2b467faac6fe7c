/*
 * Starts Firebase phone verification bound to an activity. A blank number returns a store that
 * already holds a failure. Otherwise the attempt is logged, and the number is formatted to E.164
 * using the default locale's country. A fresh verification object is then wired to the activity
 * lifecycle and passed to Firebase as the callbacks, with a 30-second timeout. The returned store
 * is the same object those callbacks drive.
 */
package com.veltavik.auth.phone

import analytics.EventDispatcher
import analytics.LoginAttemptedEvent
import android.telephony.PhoneNumberUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.veltavik.kit.analytics.tracking.TrackedLoginType
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import app.auth.LoginResult
import app.auth.LoginUiState
import app.verification.VerificationStore
import app.verification.VerificationStoreImpl

public class LoginWithPhone constructor(
    private val firebaseAuth: FirebaseAuth,
    private val tracker: EventDispatcher,
    private val verificationFactory: Provider<FirePendingPhoneVerification>,
) {
    public fun startPhoneVerification(activity: AppCompatActivity, phone: String): VerificationStore {
        if (phone.isBlank()) {
            return VerificationStoreImpl(LoginUiState.Result(
                LoginResult.Failure.UnknownFailure("Phone number is blank")))
        }
        tracker.dispatch(LoginAttemptedEvent(TrackedLoginType.PHONE))
        // Returns null when the number can't be formatted for that region, and the builder below
        // then falls back to the raw input.
        val formattedNumber = PhoneNumberUtils.formatNumberToE164(phone, Locale.getDefault().country.uppercase())
        firebaseAuth.useAppLanguage()
        val verification = verificationFactory.get().apply { resendRequested = false }
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                verification.onCompletion()
            }
        }
        // onCompletion detaches the observer. The observer's onDestroy also calls onCompletion, so
        // destroying the activity detaches it too. It is assigned before verifyPhoneNumber, so
        // callbacks can safely call it.
        verification.onCompletion = { activity.lifecycle.removeObserver(lifecycleObserver) }
        activity.lifecycle.addObserver(lifecycleObserver)
        val options = PhoneAuthOptions.newBuilder(firebaseAuth)
            .setPhoneNumber(formattedNumber ?: phone)
            .setTimeout(30L, TimeUnit.SECONDS)
            .setActivity(activity)
            .setCallbacks(verification)
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
        return verification
    }
}
