/*
 * Builds a real UserStateValidator around hand-made collaborators and checks the order of its
 * resume checks and the result each state gives. The fakes read the mutable fields loggedIn,
 * locationOn and subscription on every call, so a test changes state between validate() calls
 * instead of building a new validator. Two records catch side effects: events collects dispatched
 * analytics, and routeChecks counts fetchSettings calls, which the active route check makes first.
 */
package com.veltavik.ui.home

import analytics.AnalyticsEvent
import analytics.EventDispatcher
import analytics.MapKeyValueStore
import android.Manifest
import app.auth.token.AuthToken
import app.di2.UserInteractor
import app.location.LocationSource
import app.model.SubscriptionInfo
import app.model.User
import app.repository.SettingsRepository
import app.result.ApiError
import app.settings.SnapshotSource
import com.veltavik.auth.AuthManager
import com.veltavik.billing.TeamsSubscriptionManager
import com.veltavik.components.AppPredicate
import com.veltavik.core.entity.SubscriptionJourney
import com.veltavik.domain.interactors.GetSubscriptionInfo
import com.veltavik.domain.interactors.ValidateActiveRoute
import com.veltavik.kit.permission.PermissionManager
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import com.veltavik.ui.home.UserStateValidator.ValidationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant
import java.lang.reflect.Proxy

/** The home screen's resume check: which prompt, if any, the signed-in driver gets first. */
@RunWith(RobolectricTestRunner::class)
class UserStateValidatorTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * Unconfined starts the interactors' coroutines on the calling thread, so their work runs inside
   * runBlocking and needs no looper.
   */
  private val scope = CoroutineScope(Dispatchers.Unconfined)

  private var loggedIn = true
  private var locationOn = false
  /**
   * An active subscription until a test replaces it; the fake snapshot source returns whatever
   * this field holds when it is called.
   */
  private var subscription = subscription()
  private var routeChecks = 0
  private val events = mutableListOf<AnalyticsEvent>()
  /**
   * AppPredicate stores its values in an in-memory MapKeyValueStore. A warning time written by one
   * validate() is seen by the next call in the same test, and each test gets a fresh instance of
   * this class, so the store starts empty.
   */
  private val predicate = AppPredicate(MapKeyValueStore(), unused(), untouched(), untouched(), untouched(), untouched(), untouched())

  /**
   * A JDK dynamic proxy of interface T whose every method throws UnsupportedOperationException
   * carrying the method's name, so any call that is not expected fails at once.
   * Proxy.newProxyInstance accepts interfaces only.
   */
  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

  /** A collaborator that these paths never call, made without running its constructor. */
  private inline fun <reified T> untouched(): T {
    // Gets the JVM's Unsafe singleton by reflection. allocateInstance then makes a T without
    // running its constructor and leaves its fields at their defaults, for classes that a proxy
    // cannot stand in for.
    val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
    val unsafe = field.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
  }

  /**
   * isValid follows onHold, so an on-hold subscription is invalid, while a grace-period one stays
   * valid.
   */
  private fun subscription(onHold: Boolean = false, gracePeriod: Boolean = false) = SubscriptionInfo(
    isValid = !onHold, validReason = null, validUntil = null, token = null, onHold = onHold,
    gracePeriod = gracePeriod, journey = SubscriptionJourney.STARTED, isTrial = false, hasSubscription = true,
  )

  /**
   * Built once per test instance; every fake closes over the fields above, so later assignments
   * change what the validator sees.
   */
  private val validator: UserStateValidator = run {
    // The route check's first step is fetching the user; failing it there keeps the check short.
    val settings = object : SettingsRepository by unused() {
      override suspend fun fetchSettings(freshness: Freshness): Result<User, ApiError> {
        // Counted before failing, so the counter shows the route check was reached even though
        // that check ends here.
        routeChecks++
        return Result.Failure(unused<ApiError>())
      }
    }
    // The route check and GetSubscriptionInfo share this single UserInteractor, and both go
    // through the counting settings.
    val getUser = UserInteractor(scope, settings)
    val auth = object : AuthManager() {
      override fun getUser(): AuthToken? = null
      override fun getUid(): String? = null
      // Read on each call, so a test can sign out and back in without building a new validator.
      override fun isLoggedIn() = loggedIn
      override fun logout() {}
      override suspend fun refreshUserData() {}
      override fun observeAuthentication(): Flow<AuthToken?> = unused()
    }
    val location = object : LocationSource by unused() {
      override fun isEnabled() = locationOn
    }
    val subscriptions = object : SnapshotSource by unused() {
      override suspend fun loadState() = subscription
    }
    UserStateValidator(
      ValidateActiveRoute(getUser, untouched(), untouched(), untouched(), unused(), app),
      auth,
      PermissionManager(app),
      object : EventDispatcher { override fun dispatch(event: AnalyticsEvent) { events += event } },
      untouched<TeamsSubscriptionManager>(),
      location,
      GetSubscriptionInfo(scope, getUser, subscriptions),
      getUser,
      predicate,
    )
  }

  /**
   * validate suspends, hence runBlocking; with the Unconfined scope its work is done before this
   * returns.
   */
  private fun validate() = runBlocking { validator.validate() }

  @Test
  fun theChecksRunInOrderAndTheFirstFailureWins() {
    loggedIn = false
    // While signed out the result is null, and no later check produces anything.
    assertNull(validate())

    loggedIn = true
    subscription = subscription(onHold = true)
    // Signed in but without location permission: the permission prompt comes before the on-hold
    // subscription is looked at.
    assertEquals(ValidationResult.MissingPermission, validate())

    // Grants the permissions through the shadow application, but the location source still reports
    // that location is off.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    assertEquals(ValidationResult.LocationDisabled, validate())

    locationOn = true
    // On hold blocks use: the required dialog, on every call, and the route is not checked.
    assertEquals(ValidationResult.SubscriptionExpired(true), validate())
    // A second call gives the same required dialog, because the 12-hour warning time does not
    // limit on hold.
    assertEquals(ValidationResult.SubscriptionExpired(true), validate())
    // One event for each expired result; the permission and location results dispatched none.
    assertEquals(2, events.size)
    assertEquals(0, routeChecks)
  }

  @Test
  fun theGracePeriodWarningShowsOnceIn12HoursAndThenTheActiveRouteIsChecked() {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    locationOn = true
    subscription = subscription(gracePeriod = true)

    assertEquals(ValidationResult.SubscriptionExpired(false), validate())
    // The non-blocking warning stores its time in the predicate, and checking it against the last
    // minute rules out a default value.
    assertTrue(predicate.lastSubscriptionWarning > Instant.now().minusSeconds(60))
    assertEquals(0, routeChecks)

    // The second call falls within 12 hours, so no warning is given. Validation goes on to the
    // route check, which fails at fetchSettings and returns null.
    assertNull(validate())
    // Still one event, because the skipped warning dispatches nothing.
    assertEquals(1, events.size)
    assertEquals(1, routeChecks)
  }
}
