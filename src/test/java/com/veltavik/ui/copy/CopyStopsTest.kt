/*
 * Runs the CopyStops interactor end to end through the app component. Each test signs up a new
 * user, builds source and destination routes with CreateStop, and maps the stored stops to
 * CopyStopInfo. It then copies them inside an action scope taken from, and then dispatched to, the
 * fire repository manager. Afterwards it reads the destination's stops back, sorted by label, and
 * checks their addresses, notes, recipient, times and labels, the conflictingLabels flag and which
 * route is active. The relabelling tests trace how a clashing or missing label is replaced with
 * the next free one.
 */
package com.veltavik.ui.copy

import android.os.Looper
import app.model.Route
import app.model.Stop
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.github.michaelbull.result.Ok
import com.veltavik.CircuitApp
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.Recipient
import com.veltavik.domain.interactors.CopyStops
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalTime

/**
 * Copying stops from a past route (CopyStops, from the app's component) into another route: the
 * stops land there with their details, the route becomes the active one, and package labels stay
 * unique.
 */
@RunWith(RobolectricTestRunner::class)
class CopyStopsTest {

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private val component get() = (RuntimeEnvironment.getApplication() as CircuitApp).component

  /**
   * Every address shares the city and the point; only the street differs, so stops are told apart
   * by street alone.
   */
  private fun address(street: String) =
    GeocodedAddress(street, "Leeds", null, "$street, Leeds", "GB", Point(53.79, -1.54))

  private fun signIn(email: String) {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    // Lets the asynchronous sign-up finish before any repository is used.
    shadowOf(Looper.getMainLooper()).idle()
    runBlocking { component.settingsRepositoryProvider.get().updateSettings(null, emptyMap()) }
  }

  /**
   * Each street becomes one stop, with notes of the form "Ring at <street>". The route is returned
   * after all its stops are created.
   */
  private fun routeWith(name: String, makeActive: Boolean, vararg streets: String): Route = runBlocking {
    val route = component.createRouteProvider.get()(name, makeActive)
    streets.forEach { component.createStopProvider.get()(CreateStop.Params(route.id, address(it), notes = "Ring at $it", geocode = false)) }
    route
  }

  private fun stopsOf(route: Route) = runBlocking {
    // Label order is creation order only while labels stay single digits like " 1" and " 2",
    // because they sort as strings.
    component.stopRepositoryProvider.get().fetchStops(route.id, Freshness.LOCAL).sortedBy { it.packageLabel }
  }

  /**
   * The arguments are positional, so their order must follow CopyStopInfo's constructor. By
   * default the stop's own recipient is kept; a test can override it.
   */
  private fun Stop.toCopy(recipient: Recipient = this.recipient) = CopyStops.CopyStopInfo(
    address, notes, null, recipient, timeWindowEarliest, timeWindowLatest, activity, estimatedTimeAtStop, orderInfo,
    packageCount, packageLabel, id, null, null, optimizationOrder, null, null,
  )

  /**
   * The copy runs with the manager's current action as its scope. dispatch is called with that
   * same scope only after the copy returns, and the result is returned after dispatch.
   */
  private fun copy(into: Route, stops: List<CopyStops.CopyStopInfo>) = runBlocking {
    val host = component.fireRepositoryManagerProvider.get()
    val scope = host.currentAction()
    val result = component.copyStopsProvider.get()(into.id, stops, makeActive = true, scope = scope)
    host.dispatch(scope)
    result
  }

  @Test
  fun stopsOfAPastRouteAreCopiedIntoTheRouteWhichBecomesActive() {
    signIn("copier@example.com")
    val past = routeWith("Last Monday", true, "1 Park Row", "9 Briggate")
    val today = routeWith("Today", false)
    val source = stopsOf(past).map { it.toCopy() }
      .let { listOf(it[0].copy(recipient = Recipient(name = "Ada", phone = "0113 496 0000"), timeWindowEarliest = LocalTime.of(9, 0)), it[1]) }

    // The destination starts empty, so the source labels " 1" and " 2" are free and nothing
    // clashes.
    assertEquals(Ok(CopyStops.CopyStopsResult(conflictingLabels = false)), copy(today, source))

    val copied = stopsOf(today)
    assertEquals(listOf(address("1 Park Row"), address("9 Briggate")), copied.map { it.address })
    assertEquals(listOf("Ring at 1 Park Row", "Ring at 9 Briggate"), copied.map { it.notes })
    // The labels are carried over unchanged because they were free in the destination.
    assertEquals(listOf(" 1", " 2"), copied.map { it.packageLabel })
    assertEquals(Recipient(name = "Ada", phone = "0113 496 0000"), copied[0].recipient)
    assertEquals(LocalTime.of(9, 0), copied[0].timeWindowEarliest)
    // The past route keeps its stops; the destination is active and counts its new stops.
    assertEquals(2, stopsOf(past).size)
    val active = runBlocking { component.getActiveRouteProvider.get().get(Freshness.LOCAL).getOrNull() }
    assertEquals(today.id, active!!.id)
    // The active route's stopCount includes the two copied stops.
    assertEquals(2, active.stopCount)
  }

  @Test
  fun labelsTakenInTheDestinationOrEarlierInTheBatchAreReplacedWithNewOnes() {
    signIn("relabeller@example.com")
    val past = routeWith("Last Tuesday", true, "3 Kirkgate", "5 Vicar Lane")
    val today = routeWith("Wednesday", true, "7 Boar Lane")
    val (first, second) = stopsOf(past).map { it.toCopy() }
    // Same stop as the first, but with no label.
    val unlabelled = first.copy(packageLabel = null)

    // " 1" is the destination's own stop's label; the copied " 2" would then clash with the label
    // just given to the first copy, and a stop with no label always gets a new one.
    assertEquals(Ok(CopyStops.CopyStopsResult(conflictingLabels = true)), copy(today, listOf(first, second, unlabelled)))

    val labelled = stopsOf(today)
    assertEquals(listOf(" 1", " 2", " 3", " 4"), labelled.map { it.packageLabel })
    // Sorted by label: the destination's own stop first, then the copies in batch order, with
    // Kirkgate appearing twice.
    assertEquals(listOf(address("7 Boar Lane"), address("3 Kirkgate"), address("5 Vicar Lane"), address("3 Kirkgate")), labelled.map { it.address })
    val route = runBlocking { component.routeRepositoryProvider.get().fetchRoute(today.id, Freshness.LOCAL).getOrNull()!! }
    // The route's label count covers all four labels, both the original and the new ones.
    assertEquals(4, route.packageLabelCount)
  }

  @Test
  fun stopsOfTwoPastRoutesSharingALabelGetLabelsOfTheirOwnInAnEmptyRoute() {
    signIn("merger@example.com")
    val monday = routeWith("Last Monday", true, "1 Park Row", "9 Briggate")
    val tuesday = routeWith("Last Tuesday", true, "3 Kirkgate")
    val today = routeWith("Thursday", false)
    // Monday gives " 1" and " 2"; Tuesday gives " 1". They are copied in that order, so Tuesday's
    // stop is the one that clashes.
    val source = (stopsOf(monday) + stopsOf(tuesday)).map { it.toCopy() }

    // Tuesday's " 1" is taken by Monday's first stop, and so is " 2"; it gets " 3".
    assertEquals(Ok(CopyStops.CopyStopsResult(conflictingLabels = true)), copy(today, source))

    val labelled = stopsOf(today)
    assertEquals(listOf(" 1", " 2", " 3"), labelled.map { it.packageLabel })
    assertEquals(listOf(address("1 Park Row"), address("9 Briggate"), address("3 Kirkgate")), labelled.map { it.address })
  }

  @Test
  fun copyingNothingChangesNothing() {
    signIn("idle-copier@example.com")
    val past = routeWith("Last Friday", true, "2 Park Row")
    val today = routeWith("Saturday", false)

    // Copying an empty list still succeeds and reports no conflict.
    assertEquals(Ok(CopyStops.CopyStopsResult(conflictingLabels = false)), copy(today, emptyList()))

    assertEquals(emptyList<Stop>(), stopsOf(today))
    val active = runBlocking { component.getActiveRouteProvider.get().get(Freshness.LOCAL).getOrNull() }
    // The active route stays the last one made active, because Saturday was created with
    // makeActive false.
    assertEquals(past.id, active!!.id)
  }
}
