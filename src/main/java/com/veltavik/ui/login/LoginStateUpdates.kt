package com.veltavik.ui.login

import app.login.LoginState
import com.eltavo.route_optimiser.R
import com.veltavik.core.DeepLinkAction

// The names LoginViewModel applies to its state, each joined to the reducer of this package that
// makes that change.

internal fun LoginState.setEmailState(): LoginState = EmailEntryState(this)

internal val LoginState.withLoadingStart: LoginState get() = LoadingStarted(this)

internal val LoginState.withLoadingEnd: LoginState get() = LoadingStopped(this)

internal val LoginState.onBackPressedUpdate: LoginState get() = BackPressedReducer(this)

internal val LoginState.tappedEmailAddressUpdate: LoginState get() = TappedEmailAddressReducer(this)

internal fun LoginState.unknownFailureUpdate(errorRes: Int): LoginState = LoginErrorReducer(errorRes)(this)

internal fun LoginState.installLinkUpdate(install: DeepLinkAction.Install): LoginState =
    HandleInstallLinkReducer(install)(this)

internal val LoginState.authenticateFailed: LoginState get() = LoginErrorReducer(R.string.generic_error)(this)

internal val LoginState.networkFailureUpdate: LoginState
    get() = LoginErrorReducer(R.string.route_adapter_network_error_message)(this)

/** A sign-in the user cancelled shows no error. */
internal val LoginState.cancelledFailureUpdate: LoginState get() = this
