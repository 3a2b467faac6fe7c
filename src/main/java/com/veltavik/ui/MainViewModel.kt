/*
 * Turns sign-in state, deep-link actions and session expiry into one-shot ViewEvents for the main
 * screen, while the view state stays Unit. The init block starts three coroutines at construction
 * that run side by side and share only sendEvent, so no order between their events is set here.
 * The first settles sign-in after a bounded refresh. The second maps each deep-link action to an
 * event or a settings change. The third waits for a live session to end and then emits a restart
 * intent.
 */
package com.veltavik.ui

import kotlinx.coroutines.flow.first
import abtest.ABTestRegistry
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.veltavik.auth.AuthManager
import com.veltavik.core.DeepLinkAction
import com.veltavik.core.entity.NavigationApp
import com.veltavik.domain.interactors.UpdateSettings
import com.veltavik.kit.ui.extensions.launchInViewModel
import com.veltavik.utils.DeepLinkManager
import app.di3.InAppNavigationOption
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.withTimeoutOrNull
import ui.viewmodel.BaseViewModel

// ConsumableFlow.collect is marked as internal coroutines API.
@OptIn(InternalCoroutinesApi::class)
class MainViewModel(
    handle: SavedStateHandle,
    private val deepLinkManager: DeepLinkManager,
    private val authManager: AuthManager,
    private val abTestManager: ABTestRegistry,
    private val updateSettings: UpdateSettings,
) : BaseViewModel<Unit, MainViewModel.ViewEvent>({ }) {

    init {
        launchInViewModel {
            // withTimeoutOrNull returns null on expiry, so a refresh slower than
            // 5000 ms still leads to SignedIn or SignedOut being sent.
            withTimeoutOrNull(5000L) {
                authManager.refreshUserData()
            }

            // After a timeout this reads whatever login state authManager holds at that moment,
            // since the refresh may not have finished.
            if (authManager.isLoggedIn()) {
                sendEvent(ViewEvent.SignedIn)
            } else {
                sendEvent(ViewEvent.SignedOut)
            }
        }

        launchInViewModel {
            // Each action is peeked first and consumed only in the three navigation branches; a
            // null peek skips the action, and EnableInternalNavigation and unmatched actions are
            // left unconsumed here.
            deepLinkManager.actions.collect { action ->
                action.peek()?.let { deepLinkAction ->
                    when (deepLinkAction) {
                        is DeepLinkAction.OpenReferralScreen -> {
                            action.consume()
                            sendEvent(ViewEvent.OpenReferralScreen)
                        }

                        is DeepLinkAction.OpenWebsite -> {
                            action.consume()
                            sendEvent(ViewEvent.OpenWebsite(deepLinkAction.link))
                        }

                        is DeepLinkAction.UpgradeLink -> {
                            action.consume()
                            sendEvent(ViewEvent.OpenSubscriptionScreen(deepLinkAction.sku, deepLinkAction.launchPurchase))
                        }

                        is DeepLinkAction.EnableInternalNavigation -> {
                            // Runs in its own coroutine, so the collect loop does not wait for the
                            // forced variation or the settings write.
                            launchInViewModel {
                                // Force the first enabled variation of the in-app navigation test, then switch to it
                                InAppNavigationOption.variations.firstOrNull { it.value }?.let { variation ->
                                    abTestManager.forceVariation(InAppNavigationOption, variation)
                                }
                                // If no variation has a true value, nothing is forced but the
                                // navigation app is still set to INTERNAL.
                                updateSettings.setNavigationApp(NavigationApp.INTERNAL)
                            }
                        }

                        else -> {
                            // Covers every other action type, which sends NoAction without
                            // consuming it.
                            sendEvent(ViewEvent.NoAction)
                        }
                    }
                }
            }
        }

        launchInViewModel {
            // Suspends until the session expires; this coroutine lives as long as the view model.
            // Signed out, it first waits for a session, or it would restart the activity over and over.
            authManager.observeAuthentication().first { it != null }
            authManager.awaitSessionExpired()

            // The application context is used because the view model holds no activity; starting
            // an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, and CLEAR_TASK
            // discards the current back stack so MainActivity starts fresh.
            val intent = Intent(deepLinkManager.application, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            sendEvent(ViewEvent.OpenIntent(intent))
        }
    }

    sealed class ViewEvent {
        object SignedIn : ViewEvent()
        object SignedOut : ViewEvent()
        object OpenReferralScreen : ViewEvent()
        data class OpenWebsite(val link: Uri) : ViewEvent()
        /**
         * sku is passed through as given by UpgradeLink and may be null.
         */
        data class OpenSubscriptionScreen(val sku: String?, val launchPurchase: Boolean) : ViewEvent()
        data class OpenIntent(val intent: Intent) : ViewEvent()
        object NoAction : ViewEvent()
    }
}
