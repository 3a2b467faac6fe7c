/*
 * Connects the Firebase phone-verification callbacks to a coroutine-based login flow. Each
 * callback posts a LoginUiState to a shared flow that replays the latest state, and
 * observeVerification exposes that flow. A credential can come from verify (a typed code plus the
 * stored verification id) or from automatic completion. Either way it goes through
 * handleCredential, which signs in or links depending on resendRequested. onCompletion is
 * lateinit, so it must be assigned before Firebase reports completion or failure.
 */
package com.veltavik.auth.phone

import analytics.EventDispatcher
import analytics.PhoneLoginFailedEvent
import errors.toLoginFailure
import com.veltavik.auth.login.LoginVerifier
import com.veltavik.kit.analytics.tracking.TrackedLoginType
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.auth.LoginResult
import app.auth.LoginUiState
import app.verification.VerificationStore

class FirePendingPhoneVerification(
    private val scope: CoroutineScope,
    private val loginVerifier: LoginVerifier,
    private val tracker: EventDispatcher,
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks(),
    VerificationStore {
    /**
     * With replay = 1, a collector that subscribes after a callback has fired still receives the
     * most recent state.
     */
    private val eventFlow = MutableSharedFlow<LoginUiState>(replay = 1)
    lateinit var onCompletion: () -> Unit
    private var pendingVerificationId: String? = null
    var resendRequested: Boolean = false

    override suspend fun verify(code: String): LoginResult {
        if (code.isBlank()) {
            return LoginResult.Failure.UnknownFailure("Verification code is blank")
        }
        // If verify is called before onCodeSent has stored an id, it throws IllegalStateException
        // instead of returning a failure.
        val verificationId = pendingVerificationId ?: error("No pending verification")
        val credential = PhoneAuthProvider.getCredential(verificationId, code)
        return handleCredential(credential)
    }

    override fun onCodeSent(id: String, token: ForceResendingToken) {
        pendingVerificationId = id
        eventFlow.tryEmit(LoginUiState.Idle)
    }

    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        // Sign-in runs asynchronously in scope, and its result is emitted only when it finishes.
        scope.launch {
            val result = handleCredential(credential)
            eventFlow.tryEmit(LoginUiState.Result(result))
        }
        // This runs straight away, without waiting for the coroutine launched above.
        onCompletion()
    }

    override fun onVerificationFailed(exception: FirebaseException) {
        val result = exception.toLoginFailure()
        eventFlow.tryEmit(LoginUiState.Result(result))
        tracker.dispatch(PhoneLoginFailedEvent(result.message))
        onCompletion()
    }

    private suspend fun handleCredential(credential: PhoneAuthCredential): LoginResult {
        // false means sign in with the credential, true means link it through loginVerifier.link;
        // both are tracked as PHONE logins.
        val result = if (!resendRequested) {
            loginVerifier.signIn(credential, TrackedLoginType.PHONE)
        } else {
            loginVerifier.link(credential, TrackedLoginType.PHONE)
        }
        if (result is LoginResult.Failure) {
            tracker.dispatch(PhoneLoginFailedEvent(result.message))
        }
        return result
    }

    override fun observeVerification(): Flow<LoginUiState> {
        return eventFlow.asSharedFlow()
    }

    override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
        eventFlow.tryEmit(LoginUiState.Dismissed)
    }
}
