/*
 * Decides when app prompts, dialogs and hints may appear by combining stored timestamps, flags and
 * counters with live settings, subscription, connectivity and route state. Each preference object
 * backs a delegated property, so reading or assigning the property reads or writes the stored
 * value under its key. The mark and record methods write these values after something is shown or
 * done, and the query methods read them later, often as cooldowns through isElapsedSince. Most
 * queries only read, but shouldPromptOptionalUpdate and canShowChatHeadsReprompt also write state,
 * so calling either one counts as showing.
 */
package com.veltavik.utils

import com.veltavik.billing.SubscriptionManager
import com.veltavik.billing.providers.ThursdaysProvider
import com.veltavik.analytics.UserStats
import com.veltavik.components.north.NorthFactory
import com.veltavik.core.device.DeviceUtils
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.domain.interactors.GetAppUpdates
import com.veltavik.kit.analytics.testing.TestManager
import com.veltavik.kit.di.qualifiers.AppScopeQualifier
import com.veltavik.kit.extensions.days
import com.veltavik.kit.extensions.hours
import app.preferences.BooleanPreference
import app.preferences.InstantPreference
import com.veltavik.kit.preferences.IntPreference
import com.veltavik.kit.preferences.PreferenceDataSource
import app.preferences.StringPreference
import app.welnozo.AppPreferences
import javax.inject.Inject
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import settings.SettingsProvider

/**
 * A container for app-wide business logic booleans.
 */
@AppScopeQualifier
class AppPredicate @Inject constructor(
  dataSource: PreferenceDataSource,
  private val appPreferences: AppPreferences,
  private val settingsProvider: SettingsProvider,
  private val northFactory: NorthFactory,
  private val deviceUtils: DeviceUtils,
  private val userStats: UserStats,
  private val subscriptionManager: SubscriptionManager,
  private val testManager: TestManager,
  private val thursdaysProvider: ThursdaysProvider,
) {

  /**
   * Every Instant preference defaults to Instant.EPOCH, so until its mark method first runs, any
   * cooldown check against it sees decades elapsed and passes.
   */
  private val installTimePref = InstantPreference(dataSource, "install_ms", Instant.EPOCH)
  private val lastRatingRequestPref = InstantPreference(dataSource, "last_rating_request", Instant.EPOCH)
  private val lastSubscriptionWarningPref = InstantPreference(dataSource, "last_subscription_warning", Instant.EPOCH)
  private val lastShownFeedbackPref = InstantPreference(dataSource, "last_shown_feedback_request", Instant.EPOCH)
  /**
   * Holds the raw value of the last StopId passed to recordPromptForStop; it starts as null, so no
   * stop id matches it at first.
   */
  private val lastShownPromptForStopPref = StringPreference(dataSource, "last_shown_prompt_id", null)
  private val lastShownThursdayDialogPref = InstantPreference(dataSource, "last_shown_circuit_thursday_dialog", Instant.EPOCH)
  private val usedFinishButtonCountPref = IntPreference(dataSource, "used_finish_button_count", 0)
  private val hintUseNotificationPref = BooleanPreference(dataSource, "hint_use_notification", false)
  private val hintUseChatHeadsPref = BooleanPreference(dataSource, "hint_use_chat_heads", false)
  private val hasUsedNotificationPref = BooleanPreference(dataSource, "has_used_notification", false)
  private val hasDismissedReferralPopupPref = BooleanPreference(dataSource, "has_dismissed_referral_popup_v2", false)
  private val hasSeenReferredBonusPopupPref = BooleanPreference(dataSource, "has_seen_referred_bonus_popup", false)
  private val hasExitedEditModePref = BooleanPreference(dataSource, "has_exited_edit_mode", false)
  private val hasSetStartTimePref = BooleanPreference(dataSource, "has_set_start_time", false)
  private val hasCompletedWizardPref = BooleanPreference(dataSource, "has_completed_wizard", false)
  private val hasNavigatedPref = BooleanPreference(dataSource, "has_navigated", false)
  private val lastPromptedOptionalUpdatePref = InstantPreference(dataSource, "last_prompted_optional_update", Instant.EPOCH)
  private val hasOpenedMelmeVanPref = BooleanPreference(dataSource, "has_opened_route_setup", false)

  /**
   * Kept only in memory, unlike the fields above, so it starts as false again whenever a new
   * instance is created.
   */
  private var optionalUpdateChecked = false

  private var installTime by installTimePref
  private var lastRatingRequest by lastRatingRequestPref
  private var lastSubscriptionWarning by lastSubscriptionWarningPref
  private var lastShownFeedback by lastShownFeedbackPref
  private var lastShownPromptForStop by lastShownPromptForStopPref
  private var lastShownThursdayDialog by lastShownThursdayDialogPref
  private var usedFinishButtonCount by usedFinishButtonCountPref
  private var hasSeenNotificationDialog by hintUseNotificationPref
  private var hasSeenChatHeadsRepromptDialog by hintUseChatHeadsPref
  private var hasInteractedWithNotification by hasUsedNotificationPref
  private var hasDismissedReferralPopup by hasDismissedReferralPopupPref
  /**
   * Unlike the other public flags, this one can also be set from outside the class.
   */
  var hasSeenReferredBonusPopup by hasSeenReferredBonusPopupPref
  var hasExitedEditMode by hasExitedEditModePref
    private set
  var hasSetStartTime by hasSetStartTimePref
    private set
  private var hasCompletedWizard by hasCompletedWizardPref
  private var hasNavigated by hasNavigatedPref
  private var lastPromptedOptionalUpdate by lastPromptedOptionalUpdatePref
  var hasOpenedMelmeVan by hasOpenedMelmeVanPref
    private set

  // Actions
  fun markInstallTime() { installTime = Instant.now() }
  fun markRatingRequested() { lastRatingRequest = Instant.now() }
  fun markSubscriptionWarningShown() { lastSubscriptionWarning = Instant.now() }
  fun markFeedbackShown() { lastShownFeedback = Instant.now() }
  fun markThursdayDialogShown() { lastShownThursdayDialog = Instant.now() }
  /**
   * Read by canShowFinishHint, which turns false once this count reaches 5.
   */
  fun incrementFinishButtonCount() { usedFinishButtonCount += 1 }
  fun recordPromptForStop(id: StopId) { lastShownPromptForStop = id.value }
  fun markNotificationDialogSeen() { hasSeenNotificationDialog = true }
  fun markNotificationInteracted() { hasInteractedWithNotification = true }
  fun markReferralPopupDismissed() { hasDismissedReferralPopup = true }
  fun markEditModeExited() { hasExitedEditMode = true }
  fun markStartTimeSet() { hasSetStartTime = true }
  fun markWizardCompleted() { hasCompletedWizard = true }
  fun markMelmeVanOpened() { hasOpenedMelmeVan = true }
  fun markNavigated() { hasNavigated = true }

  // Queries
  fun shouldPromptOptionalUpdate(appUpdate: GetAppUpdates.AppUpdate): Boolean {
    // The finally block sets optionalUpdateChecked on every return path, forced update included,
    // so any later optional check on this instance returns false.
    try {
      // A forced update returns true on every call, skips the 24-hour cooldown and leaves
      // lastPromptedOptionalUpdate unchanged.
      if (appUpdate.forceUpdate) return true
      val shouldPrompt = appUpdate.update &&
              !optionalUpdateChecked &&
              isElapsedSince(24.hours, lastPromptedOptionalUpdate)
      // Storing the time here treats this call as showing the prompt: after a prompt at 10:00, the
      // next can come only after 10:00 the following day, and only on a new instance.
      if (shouldPrompt) lastPromptedOptionalUpdate = Instant.now()
      return shouldPrompt
    } finally {
      optionalUpdateChecked = true
    }
  }

  fun canShowMelmeVanPrompt(route: Route) = !hasCompletedWizard && route.state.isNew && !route.isStarted
  suspend fun canShowReferralPopup(): Boolean {
    if (hasDismissedReferralPopup) return false
    // Trial subscribers are excluded, so only a paid, non-trial subscription shows the popup.
    val info = subscriptionManager.currentSubscription()
    return info.isSubscribed && !info.isTrial
  }
  fun canShowPromptForStop(stops: Stops, id: StopId): Boolean {
    val mapsService = settingsProvider.isChatHeadsEnabled
    // With chat heads enabled and the device offline, the stop prompt is suppressed.
    if (mapsService && isOfflineMode()) return false
    // The same stop is not prompted twice in a row, but this check only works if the caller also
    // calls recordPromptForStop.
    if (lastShownPromptForStop == id.value) return false

    return stops.isStarted
        && !hasInteractedWithNotification
        && !hasSeenNotificationDialog
        && hasNavigated
  }

  fun canShowChatHeadsReprompt(stops: Stops, id: StopId): Boolean {
    if (!isOfflineMode()) return false
    if (northFactory.isActive) return false

    // This returns true before the same-stop and seen checks and without setting the seen flag, so
    // the answer repeats while offline, chat heads are enabled and northFactory is inactive.
    if (settingsProvider.isChatHeadsEnabled) return true
    if (lastShownPromptForStop == id.value) return false

    return if (stops.isStarted
        && !hasSeenChatHeadsRepromptDialog
        && hasNavigated) {
      // Setting the flag inside the query means this branch returns true at most once, because the
      // flag is stored.
      hasSeenChatHeadsRepromptDialog = true
      true
    } else {
      false
    }
  }
  suspend fun canShowCircuitThursdays(): Boolean {
    val ready = isElapsedSince(1.days, lastShownThursdayDialog)
    // Because && short-circuits, the suspending subscription lookup runs only when the cooldown
    // has passed and thursdaysProvider is available.
    return ready && thursdaysProvider.isAvailable && !subscriptionManager.currentSubscription().isSubscribed
  }
  fun canShowFeedbackPrompt(stops: Stops): Boolean {
    // Stops that were never optimized never get a feedback prompt.
    val optimizedAt = stops.optimizedAt ?: return false
    val cooledDown = isElapsedSince(12.hours, lastShownFeedback)

    // Example: optimized at 09:00 and checked at 12:30 gives 3.5 hours, inside the window; if
    // feedback was last shown at 22:00 the day before, 14.5 hours exceeds 12, so the result is
    // true.
    val inRecentlyOptimizedWindow = Duration.between(optimizedAt, Instant.now()) < 4.hours
    return cooledDown && inRecentlyOptimizedWindow
  }
  fun canShowFinishHint() = usedFinishButtonCount < 5
  fun hasNotNavigated() = !hasNavigated
  fun hasSavedAppState() = appPreferences.savedAppState != null

  fun isStopSkippable(stops: Stops, stop: Stop): Boolean {
    // Only a waypoint that is neither the next stop nor completed is not skippable; every other
    // stop type is always skippable.
    return stops.nextStop?.isSameAs(stop) == true ||
            stop.type != StopType.WAYPOINT ||
            stop.isCompleted
  }

  fun canRequestRating(): Boolean {
    // The request count comes from userStats, and markRatingRequested here does not change it.
    return userStats.ratingRequestCount < 5 && !userStats.hasRated
  }

  fun isRatingDue(): Boolean {
    return isElapsedSince(30.days, lastRatingRequest)
  }

  fun isRandomSampleHit(): Boolean {
    // Math.random is uniform in [0, 1), so each call is independently true about one time in ten.
    return Math.random() < 0.1 // 10% chance
  }

  fun isOfflineMode() = !deviceUtils.isOnline()
  fun isSubscriptionWarningDue() = isElapsedSince(12.hours, lastSubscriptionWarning)

  // True when strictly more than the given duration has passed since the instant.
  private fun isElapsedSince(duration: Duration, instant: Instant): Boolean {
    // A stored instant later than now, for example after the device clock moves back, gives a
    // negative duration, so the check stays false until the clock passes that instant.
    val elapsed = Duration.between(instant, Instant.now())
    return elapsed > duration
  }
}
