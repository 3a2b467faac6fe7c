/*
 * Drives a login screen by keeping a LoginState, changed through reducer extensions, and sending
 * one-off LoginEffect events to the UI. On creation it switches to email entry, dispatches a
 * reached-login event, sets the title, and collects deep link actions so a referral link can
 * change that title. All sign-in paths reach authenticate, which lets only one attempt run at a
 * time through a mutex. handleLoginResult then maps the result to state, and on success
 * handleSuccessfulLogin saves settings and attribution, marks the session logged in and dismisses
 * the screen. Loading start and end are paired in finally blocks, so loading ends even when a step
 * throws.
 */
package com.veltavik.ui.login

import android.app.Application
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import app.analytics.events.FromReferralProperty
import app.analytics.events.GroupProperty
import app.auth.LoginRepository
import app.auth.LoginResult
import ui.viewmodel.BaseViewModel
import app.error.logging.LogBroadcaster
import app.login.LoginEffect
import app.login.LoginScreen
import app.login.LoginState
import app.repository.SettingsRepository
import app.settings.SessionProvider
import app.verification.VerificationStore
import analytics.EventDispatcher
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.auth.SignInType
import com.veltavik.components.AppPredicate
import com.veltavik.core.DeepLinkAction
import com.veltavik.kit.analytics.refer.PlayStoreReferManager
import com.veltavik.kit.ui.extensions.launchInViewModel
import com.veltavik.utils.DeepLinkManager
import com.veltavik.utils.UserSessionManager
import com.eltavo.route_optimiser.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.sync.Mutex

internal class LoginViewModel(
    handle: SavedStateHandle,
    private val eventTracking: EventDispatcher,
    private val application: Application,
    private val userRepository: SettingsRepository,
    internal val loginRepository: LoginRepository,
    private val push: SessionProvider,
    private val predicate: AppPredicate,
    private val deepLinkManager: DeepLinkManager,
    private val playStoreReferManager: PlayStoreReferManager,
    private val userSessionManager: UserSessionManager,
    private val logger: LogBroadcaster,
) : BaseViewModel<LoginState, LoginEffect>({ LoginState() }) {

    // Held by authenticate through tryLock, so a tap made while an attempt is running is dropped
    // rather than queued.
    internal val mutex = Mutex()
    // A non-null link changes three things: the title shows the free-month description, the link's
    // userId is sent as referrer with the settings, and new users get FromReferralProperty.
    internal var referralLink: DeepLinkAction.ReferralLink? = null

    internal var verificationStore: VerificationStore? = null

    internal val resources: Resources get() = application.resources

    init {
        updateState {
            setEmailState()
        }

        eventTracking.dispatch(DriverEvents.ReachedLogin)

        updateTitle()

        // After each referral link is handled the title is rebuilt, so the referral description
        // appears without other user input.
        launchInViewModel {
            deepLinkManager.actions
                .onConsume<DeepLinkAction.ReferralLink> { link ->
                    LoginViewModelReferralHandler(this@LoginViewModel)(link)
                    updateTitle()
                }
                .onConsume<DeepLinkAction.Install> { install ->
                    LoginViewModelInstallHandler(this@LoginViewModel)(install)
                }
                .collect()
        }
    }

    // When referral is true only the description is replaced. Otherwise UpdateTitleReducer builds
    // the title from the current state.
    private fun LoginState.withReferralTitle(referral: Boolean): LoginState =
        if (referral) copy(description = resources.getString(R.string.referral_free_month_description))
        else UpdateTitleReducer(this@LoginViewModel)(this)

    private fun updateTitle() {
        updateState { withReferralTitle(referralLink != null) }
    }

    fun onPrimaryAction() {
        // On EmailLogin the primary action asks for a password reset with the typed email. On
        // DeepLinkInstall it behaves like back. Other screens ignore it.
        when (val screen = currentState.screen) {
            is LoginScreen.GoogleSignIn -> startGoogleSignIn()
            is LoginScreen.EmailLogin -> {
                sendEffect(LoginEffect.ShowForgotPassword(screen.email))
            }
            is LoginScreen.DeepLinkInstall -> onBackPressed()
            else -> {}
        }
    }

    // The order of the checks sets the priority Google, then Apple, then email-password. For
    // example, types holding both GOOGLE and EMAIL_PASSWORD start Google sign-in. An empty or
    // unmatched set leads to the email fallback.
    suspend fun continueWithEmail(email: String) {
        updateState {
            withLoadingStart
        }
        try {
            try {
                val types = loginRepository.fetchSignInTypes(email)
                when {
                    types.contains(SignInType.GOOGLE) -> startGoogleSignIn()
                    types.contains(SignInType.APPLE) -> tappedSignWithApple()
                    types.contains(SignInType.EMAIL_PASSWORD) -> updateState { showEmailLogin(email) }
                    else -> updateState { showEmailFallback(email) }
                }
            } catch (e: Exception) {
                // Any exception from the lookup, network or otherwise, becomes
                // fetchSignInTypesFailed. The finally below still ends loading.
                updateState { fetchSignInTypesFailed }
            }
        } finally {
            updateState {
                withLoadingEnd
            }
        }
    }

    // The early return comes before the try, so the outer finally unlocks only a mutex this call
    // actually took. errorRes is used only for unknown and too-many-requests failures.
    internal suspend fun authenticate(@StringRes errorRes: Int, block: suspend () -> LoginResult?) {
        if (!mutex.tryLock()) {
            return
        }
        try {
            updateState {
                withLoadingStart
            }
            try {
                try {
                    // A null result means no sign-in took place, and nothing is shown.
                    block()?.let { handleLoginResult(it, errorRes) }
                } catch (e: Exception) {
                    // The failure state is set first, then Finish and Toast are sent in that
                    // order.
                    updateState { authenticateFailed }
                    sendEffect(LoginEffect.Finish)
                    sendEffect(LoginEffect.Toast())
                }
            } finally {
                updateState {
                    withLoadingEnd
                }
            }
        } finally {
            mutex.unlock()
        }
    }

    // Example: with a referral link and an empty map from getLatest, the result is the three fixed
    // utm entries. In every other case the Play Store map is returned as it is, even when empty.
    private suspend fun getAttribution(): Map<String, String?> {
        val installReferrer = playStoreReferManager.getLatest()
        // Referral installs without Play Store attribution get the driver referral campaign
        return if (referralLink != null && installReferrer.isEmpty()) {
            mapOf(
                "utm_source" to "driver app",
                "utm_medium" to "organic",
                "utm_campaign" to "driver referrals - 30 days free"
            )
        } else {
            installReferrer
        }
    }

    internal suspend fun handleLoginResult(result: LoginResult, @StringRes errorRes: Int) {
        // TooManyRequestsFailure shares the unknown-failure update, which shows the caller's
        // errorRes.
        when (result) {
            is LoginResult.SuccessfulLogin -> {
                handleSuccessfulLogin(result)
            }
            is LoginResult.Failure.NetworkFailure -> {
                updateState { networkFailureUpdate }
            }
            is LoginResult.Failure.CancelledFailure -> {
                updateState { cancelledFailureUpdate }
            }
            is LoginResult.Failure.UnknownFailure, is LoginResult.Failure.TooManyRequestsFailure -> {
                updateState {
                    unknownFailureUpdate(errorRes)
                }
            }
        }
    }

    // Settings are saved before the session is marked logged in. If any step throws, the error is
    // logged, the session is logged out, a toast is sent and successFailedUpdate is applied.
    // Finish is sent after either Dismiss or that failure handling.
    internal suspend fun handleSuccessfulLogin(result: LoginResult.SuccessfulLogin) {
        updateState {
            withLoadingStart
        }
        try {
            try {
                val attribution = getAttribution()
                val updateReferrer = referralLink?.userId
                userRepository.updateSettings(updateReferrer, attribution)
                userSessionManager.loggedIn()
                predicate.recordInstallTime()
                if (result.newUser) {
                    if (referralLink != null) {
                        eventTracking.dispatch(FromReferralProperty)
                    }
                    // Null attribution values become empty strings, because the event takes only
                    // non-null values.
                    eventTracking.dispatch(DriverEvents.AttributedInstall(attribution.mapValues { it.value.orEmpty() }))
                    eventTracking.dispatch(GroupProperty)
                }
                // The account id is stored only when the session provider returns a token.
                push.getAuthToken()?.let {
                    userRepository.setAccountId(it)
                }
                sendEffect(LoginEffect.Dismiss)
            } catch (e: Exception) {
                logger.logError(e)
                userSessionManager.logout()
                sendEffect(LoginEffect.Toast())
                updateState { successFailedUpdate }
            } finally {
                sendEffect(LoginEffect.Finish)
            }
        } finally {
            updateState {
                withLoadingEnd
            }
        }
    }

    // Returns true when the view model handled back itself, which happens on every screen other
    // than EmailEntry. It returns false on EmailEntry so the caller can handle back itself.
    fun onBackPressed(): Boolean {
        return if (currentState.screen !is LoginScreen.EmailEntry) {
            updateState { onBackPressedUpdate }
            true
        } else {
            false
        }
    }

    private fun startGoogleSignIn() = launchInViewModel {
        authenticate(R.string.generic_error) {
            loginRepository.signInWithGoogle()
        }
    }

    fun tappedPrimarySignIn() = launchInViewModel {
        startGoogleSignIn()
    }

    fun tappedEmailAddress() {
        updateState { tappedEmailAddressUpdate }
    }

    fun tappedSignWithApple() = launchInViewModel {
        authenticate(R.string.generic_error) {
            loginRepository.signInWithApple()
        }
    }

    // Each entered-value method runs an action object in the view model scope and hands it this
    // view model so it can update state. The phone-number action also receives the activity.
    fun enteredEmailAddress(emailAddress: String) = launchInViewModel {
        EnteredEmailAddressAction(emailAddress, this@LoginViewModel)()
    }

    fun enteredPassword(password: String) = launchInViewModel {
        EnteredPasswordAction(this@LoginViewModel, password)()
    }

    // The activity is passed straight to EnteredPhoneNumberAction together with the number.
    internal fun enteredPhoneNumber(phoneNumber: String, activity: AppCompatActivity) = launchInViewModel {
        EnteredPhoneNumberAction(this@LoginViewModel, activity, phoneNumber)()
    }

    fun enteredPhoneVerificationCode(code: String) = launchInViewModel {
        EnteredPhoneVerificationCodeAction(this@LoginViewModel, code)()
    }
}
