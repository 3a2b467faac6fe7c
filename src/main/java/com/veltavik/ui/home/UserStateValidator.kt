/*
 * Checks in a fixed order whether a logged-in user can use the home screen: location permission,
 * then location services, then subscription state, and finally the active-route check. The first
 * check that fails returns a ValidationResult for the caller to act on. Null means the user is
 * logged out or nothing needs reporting. The grace-period warning shares its last-shown time with
 * AppPredicate, so repeated calls stay quiet until that time has aged enough.
 */
package com.veltavik.ui.home

import analytics.EventDispatcher
import app.di2.UserInteractor as GetUser
import app.location.LocationSource as LocationProvider
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.auth.AuthManager
import com.veltavik.components.AppPredicate
import com.veltavik.domain.interactors.GetSubscriptionInfo
import com.veltavik.domain.interactors.ValidateActiveRoute
import com.veltavik.kit.permission.PermissionManager
import com.veltavik.billing.TeamsSubscriptionManager as TeamSubscriptionManager
import com.veltavik.kit.result.Success
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class UserStateValidator(
  private val validateActiveRoute: ValidateActiveRoute,
  private val authManager: AuthManager,
  private val permissionManager: PermissionManager,
  private val eventTracking: EventDispatcher,
  teamsSubscriptionManager: TeamSubscriptionManager,
  private val locationProvider: LocationProvider,
  private val getSubscriptionInfo: GetSubscriptionInfo,
  getUser: GetUser,
  private val predicate: AppPredicate
) {
  /**
   * These are the outcomes the caller must handle. SubscriptionExpired.required is true for an
   * on-hold subscription and false for the grace-period warning.
   */
  sealed class ValidationResult() {
    object MissingPermission : ValidationResult()
    object LocationDisabled : ValidationResult()
    data class MissingRole(
      val accountName: String
    ) : ValidationResult()

    data class NoTeam(val accountName: String) : ValidationResult()
    data class SubscriptionExpired(val required: Boolean) : ValidationResult()
  }


  suspend fun validate(): ValidationResult? {
    if (!authManager.isLoggedIn()) return null

    if (!permissionManager.hasPermissions(PermissionManager.locationPermissions)) {
      return ValidationResult.MissingPermission
    }
    if (!locationProvider.isEnabled()) {
      return ValidationResult.LocationDisabled
    }

    val result = getSubscriptionInfo.fetchSubscriptionInfo()
    // If the subscription fetch fails, both subscription checks are skipped and the flow carries
    // on to the route check.
    if (result is Success) {
      val subscription = (result.value)
      if (subscription.onHold) {
        eventTracking.dispatch(DriverEvents.SubscriptionErrorDialogShown(false))
        return ValidationResult.SubscriptionExpired(true)
      }
      if (subscription.gracePeriod) {
        // The grace-period dialog is rate-limited to once per 12 hours using the stored
        // lastSubscriptionWarning instant. When it fires, that instant is reset to now, so an
        // immediate second call falls through to the route check.
        val elapsed = predicate.hasElapsedSince(Duration.ofHours(12), predicate.lastSubscriptionWarning)
        if (elapsed) {
          eventTracking.dispatch(DriverEvents.SubscriptionErrorDialogShown(true))
          predicate.lastSubscriptionWarning = Instant.now()
          return ValidationResult.SubscriptionExpired(false)
        }
      }
    }
    // This is reached only when no earlier check returned, and its return value is discarded.
    validateActiveRoute()
    return null
  }
}
