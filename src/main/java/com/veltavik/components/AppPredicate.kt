package com.veltavik.components

import android.os.Build
import com.veltavik.core.device.DeviceUtils
import app.preferences.KeyValueStore
import app.preferences.booleanPreference
import app.preferences.instantPreference
import app.preferences.intPreference
import app.preferences.stringPreference
import app.prefs2.OptimizationPrefs
import app.settings.SettingsRepository
import com.veltavik.domain.interactors.GetAppUpdates
import com.veltavik.billing.ReferralManager
import com.veltavik.billing.SubscriptionManager
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.Stops
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import overlay.OverlayPermissionChecker
import java.util.Locale

class AppPredicate(
    dataSource: KeyValueStore,
    val settingsProvider: SettingsRepository,
    private val overlayPermissionChecker: OverlayPermissionChecker,
    private val deviceUtils: DeviceUtils,
    val userStats: OptimizationPrefs,
    private val subscriptionManager: SubscriptionManager,
    private val referralManager: ReferralManager
) {

    /**
     * Held in memory only, unlike the preference-backed flags, so it resets with each new
     * instance.
     */
    var started = false

    /** In memory only: set when the navigation service marks a stop done from its notification. */
    var markedDoneInBackground = false

    /** In memory only: while false, the route screens may show their one-time introductions. */
    var isHidden = false

    fun hasElapsedSince(duration: Duration, other: Instant): Boolean {
        // Strictly greater: exactly equal to the duration still counts as not elapsed. An unset
        // EPOCH instant counts as elapsed for any practical duration.
        return Duration.between(other, Instant.now()) > duration
    }

    val isNotXiaomiDevice: Boolean
        get() = Build.MANUFACTURER.lowercase(Locale.ROOT) != "xiaomi"

    /**
     * Defaults to EPOCH until recordInstallTime runs, so age checks treat an unrecorded install as
     * very old.
     */
    private var installTime by dataSource.instantPreference("install_ms", Instant.EPOCH)
    var lastRatingRequest by dataSource.instantPreference("last_rating_request", Instant.EPOCH)
    var lastSubscriptionWarning by dataSource.instantPreference("last_subscription_warning", Instant.EPOCH)
    var lastShownFeedback by dataSource.instantPreference("last_shown_feedback_request", Instant.EPOCH)
    /** Raw id of the last stop a navigation prompt was shown for, so a stop is not prompted twice in a row. */
    var lastShownPromptForStop by dataSource.stringPreference("last_shown_prompt_id")
    private var hasSeenNotificationDialog by dataSource.booleanPreference("hint_use_notification")
    var hasSeenChatHeadsRepromptDialog by dataSource.booleanPreference("hint_use_chat_heads")
    private var hasInteractedWithNotification by dataSource.booleanPreference("has_used_notification")
    var hasDismissedReferralPopup by dataSource.booleanPreference("has_dismissed_referral_popup_v2")
    var hasSwipedStop by dataSource.booleanPreference("has_swiped_stop")
    var stopDoneCount by dataSource.intPreference("total_stops_done", 0)
    var hasSeenInternalNavigationPrompt by dataSource.booleanPreference("has_seen_in_app_nav_prompt")
    var hasSeenReferredBonusPopup by dataSource.booleanPreference("has_seen_referred_bonus_popup")

    /**
     * Short-circuits, so once the popup has been seen neither suspend call is made.
     */
    suspend fun canShowPendingReferralBonusPopup(): Boolean =
        !hasSeenReferredBonusPopup &&
            !subscriptionManager.isValid &&
            referralManager.hasReferralBonus()

    suspend fun canShowReferralPopup(): Boolean {
        if (hasDismissedReferralPopup) {
            return false
        }

        // Only offered to users with a paid, non-trial subscription
        val subscription = subscriptionManager.loadState()
        // A missing subscription or a trial both rule the popup out, even if it was never
        // dismissed.
        if (!subscription.hasSubscription || subscription.isTrial) {
            return false
        }

        return true
    }

    fun recordPromptForStop(id: StopId) {
        // Marks the notification dialog as seen too, so one recorded prompt suppresses both.
        lastShownPromptForStop = id.id
        hasSeenNotificationDialog = true
    }

    var hasNavigated by dataSource.booleanPreference("has_navigated")
    var setupLocationsSkipped by dataSource.booleanPreference("setup_locations_skipped")
    var navigationOnboardingShown by dataSource.booleanPreference("navigation_onboarding_shown")
    var overlayPromptShown by dataSource.booleanPreference("overlay_prompt_shown")
    var overlayPromptDeclined by dataSource.booleanPreference("overlay_prompt_declined")
    var stopActionCount by dataSource.intPreference("stop_action_count", 0)
    var bannerDismissed by dataSource.booleanPreference("banner_dismissed")

    /** The navigation onboarding asks for the overlay bubble: offered while the bubble setting is on. */
    fun isOnboardingEnabled(): Boolean =
        isNotXiaomiDevice && settingsProvider.get().navigationBubbleGroup?.value != false

    /**
     * A navigation prompt is offered only after a first navigation, and only while neither the
     * notification nor a recorded prompt has been used.
     */
    fun canShowPrompts(): Boolean =
        hasNavigated && !hasInteractedWithNotification && !hasSeenNotificationDialog

    fun isOfflineMode() = !deviceUtils.isOnline()

    private val isBubbleEnabled: Boolean
        get() = settingsProvider.get().navigationBubbleGroup?.value == true

    fun shouldShowOverlayPrompt(stops: Stops, id: StopId): Boolean {
        // With the bubble on and no connection the overlay prompt gives way to the chat heads one.
        if (isBubbleEnabled && isOfflineMode()) return false
        if (lastShownPromptForStop == id.id) return false
        return stops.isStarted() && canShowPrompts()
    }

    /** Offline only. A true result marks the reprompt as seen, unless the bubble is on. */
    fun shouldShowChatHeadsPrompt(stops: Stops, id: StopId): Boolean {
        if (!isOfflineMode()) return false
        if (isBubbleEnabled) return true
        if (lastShownPromptForStop == id.id) return false
        return if (stops.isStarted() && !hasSeenChatHeadsRepromptDialog && hasNavigated) {
            hasSeenChatHeadsRepromptDialog = true
            true
        } else {
            false
        }
    }

    fun recordInstallTime() {
        installTime = Instant.now()
    }

    private var lastPromptedOptionalUpdate by dataSource.instantPreference("last_prompted_optional_update", Instant.EPOCH)
    var hasOpenedMelmeVan by dataSource.booleanPreference("has_opened_route_setup")
    var hasSeenPackageIdIntroduction by dataSource.booleanPreference("has_seen_package_id_introduction")

    /**
     * In memory only: an optional update is offered at most once per instance, a forced one on
     * every call.
     */
    private var optionalUpdateChecked = false
    private var hasCompletedWizard by dataSource.booleanPreference("has_completed_wizard")

    fun markWizardCompleted() { hasCompletedWizard = true }

    fun shouldPromptOptionalUpdate(appUpdate: GetAppUpdates.AppUpdate): Boolean {
        // The finally block marks the check as done even on the forced-update path or if a read
        // throws.
        try {
            if (appUpdate.isForced) return true
            val shouldPrompt = appUpdate.hasUpdateAvailable &&
                    !optionalUpdateChecked &&
                    hasElapsedSince(Duration.ofHours(24), lastPromptedOptionalUpdate)
            // The 24-hour cooldown counts from the last time the prompt was actually offered.
            if (shouldPrompt) lastPromptedOptionalUpdate = Instant.now()
            return shouldPrompt
        } finally {
            optionalUpdateChecked = true
        }
    }
}
