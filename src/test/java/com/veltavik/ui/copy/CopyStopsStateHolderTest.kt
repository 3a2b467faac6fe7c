/*
 * Tests CopyStopsStateHolder against a real past route built through the app's injected component
 * under Robolectric. Each test signs up a new Firebase user and builds a four-stop route. It marks
 * the stops failed, pending or succeeded inside a RouteSnapshot and gives that snapshot, or the
 * route itself, to a new holder. The holder is then driven through its setters, check, search and
 * destination calls, and its state is read back after each one. Sections are always looked up by
 * their kind, so a lookup also proves that each kind appears exactly once.
 */
package com.veltavik.ui.copy

import android.os.Looper
import app.model.Delivery
import app.model.Route
import app.route.RouteSnapshot
import app.text.PlainText
import app.text.ResourceString
import app.ui.text.ApplicationUiFormatters
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.Stops
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import copystops.CopyStopsRouteItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The copy-stops screen's state rules (CopyStopsStateHolder and its update functions): a past
 * route's stops grouped as failed, skipped and done, which of them are checked, the search, and
 * the choice of the route they are copied to.
 */
@RunWith(RobolectricTestRunner::class)
class CopyStopsStateHolderTest {

  /**
   * Signs out after each test so the user that pastRoute signed up is not still signed in when the
   * next test signs up its own.
   */
  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * This is read from the Robolectric application on every access, so each test gets the component
   * of the application it runs in.
   */
  private val component get() = (RuntimeEnvironment.getApplication() as CircuitApp).component

  /**
   * Each test builds its own holder, so no state carries over between tests. The `as` cast throws
   * ClassCastException if the provider hands back a type other than ApplicationUiFormatters.
   */
  private fun holder() = CopyStopsStateHolder(RouteTitleFormatter(component.routeTimeFormatterProvider.get() as ApplicationUiFormatters))

  /** A past route made through the app, its first stop failed and its last delivered. */
  private fun pastRoute(email: String): Pair<Route, RouteSnapshot> {
    // The application id and client token are set before sdkInitialize runs.
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    // Sign-up runs asynchronously. Idling the main looper runs its callbacks, so a user is signed
    // in before any repository is used.
    shadowOf(Looper.getMainLooper()).idle()
    return runBlocking {
      component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      // The true argument makes the new route the active one.
      val route = component.createRouteProvider.get()("Last Monday", true)
      listOf("1 Park Row", "9 Briggate", "4 Kirkgate", "7 Boar Lane").forEach {
        component.createStopProvider.get()(CreateStop.Params(route.id, GeocodedAddress(it, "Leeds", null, "$it, Leeds", "GB", Point(53.79, -1.54)), geocode = false))
      }
      // Sorting by package label puts the stops back in the order their streets were listed. This
      // relies on labels being strings of the form " 1" to " 4". Once a route has ten or more
      // stops, " 10" would sort before " 2".
      val stops = component.stopRepositoryProvider.get().fetchStops(route.id, Freshness.LOCAL).sortedBy { it.packageLabel }
      // Paired by position: the first street fails, the middle two stay pending and the last
      // succeeds. The tests expect the pending stops to land in the Skipped section.
      val attempts = listOf(Attempt.FAILED, Attempt.PENDING, Attempt.PENDING, Attempt.SUCCEEDED)
      // The attempts are set only on the copies held in the snapshot. The stored stops keep their
      // original deliveries.
      route to RouteSnapshot(route, Stops(route.id, stops.zip(attempts) { stop, attempt -> stop.copy(delivery = Delivery(attempt = attempt)) }), false)
    }
  }

  /**
   * `single` throws if the section kind is missing or appears more than once.
   */
  private fun CopyStopsStateHolder.section(section: CopyStopsSection) = state.sections.single { it.section == section }

  /**
   * The tests compare these titles with street names, so a stop's title is its address's first
   * line.
   */
  private fun CopyStopsSectionState.streets() = stops.map { it.title }

  @Test
  fun stopsAreGroupedAsFailedSkippedAndDoneAndCheckedBySectionOrOneByOne() {
    val (_, source) = pastRoute("copy-sections@example.com")
    val holder = holder()
    holder.setSourceStops(source)

    // All three sections are present, in this order.
    assertEquals(listOf(CopyStopsSection.Failed, CopyStopsSection.Skipped, CopyStopsSection.Done), holder.state.sections.map { it.section })
    assertEquals(listOf("1 Park Row"), holder.section(CopyStopsSection.Failed).streets())
    assertEquals(listOf("9 Briggate", "4 Kirkgate"), holder.section(CopyStopsSection.Skipped).streets())
    assertEquals(listOf("7 Boar Lane"), holder.section(CopyStopsSection.Done).streets())
    // Sections with stops start open, the done ones closed; nothing is checked yet.
    assertEquals(listOf(true, true, false), holder.state.sections.map { it.expanded })
    assertTrue(holder.state.sections.all { it.toggleState == SectionToggleState.Off })

    // Checking a whole section checks every stop in it. checkedStops returns them in the section's
    // own order.
    holder.checkSection(CopyStopsSection.Skipped, true)
    assertEquals(SectionToggleState.On, holder.section(CopyStopsSection.Skipped).toggleState)
    assertEquals(listOf("9 Briggate", "4 Kirkgate"), holder.checkedStops().map { it.address.line1() })

    // Unchecking one stop leaves its section partly checked; checking another section's stop
    // checks that section whole (its only stop).
    val kirkgate = holder.section(CopyStopsSection.Skipped).stops[1].stopId
    holder.checkStop(kirkgate, false)
    assertEquals(SectionToggleState.Indeterminate, holder.section(CopyStopsSection.Skipped).toggleState)
    holder.checkStop(holder.section(CopyStopsSection.Failed).stops[0].stopId, true)
    assertEquals(SectionToggleState.On, holder.section(CopyStopsSection.Failed).toggleState)
    // Checked stops come out section by section, with Failed before Skipped. So the Park Row stop
    // comes first even though it was checked after Briggate.
    assertEquals(listOf("1 Park Row", "9 Briggate"), holder.checkedStops().map { it.address.line1() })

    holder.checkSection(CopyStopsSection.Skipped, false)
    assertEquals(SectionToggleState.Off, holder.section(CopyStopsSection.Skipped).toggleState)
    assertEquals(listOf("1 Park Row"), holder.checkedStops().map { it.address.line1() })
  }

  @Test
  fun searchMarksTheMatchingStopsAndKeepsTheChecks() {
    val (_, source) = pastRoute("copy-search@example.com")
    val holder = holder()
    holder.setSourceStops(source)
    // Checking first lets the test show that a search leaves existing checks alone.
    holder.checkSection(CopyStopsSection.Skipped, true)

    // The query matches "9 Briggate" without regard to case, but not "4 Kirkgate". That gives the
    // [true, false] below.
    holder.search("BRIGG")
    val skipped = holder.section(CopyStopsSection.Skipped)
    assertEquals(listOf(true, false), skipped.stops.map { it.matchesQuery })
    assertTrue(skipped.hasCheckedStops)
    // hasCheckedStops is per section. Failed has no checked stop at this point.
    assertFalse(holder.section(CopyStopsSection.Failed).hasCheckedStops)
    // A query closes the sections; the checks stay.
    assertTrue(holder.state.sections.none { it.expanded })
    assertEquals(2, holder.checkedStops().size)

    // A null query clears the search. Every stop matches again and all sections open, including
    // Done, which started closed.
    holder.search(null)
    assertTrue(holder.state.sections.all { section -> section.stops.all { it.matchesQuery } })
    assertTrue(holder.state.sections.all { it.expanded })
  }

  @Test
  fun theDestinationIsARouteToPickOrANewRouteMadeOnce() {
    val (past, _) = pastRoute("copy-destination@example.com")
    val holder = holder()
    // All fifty items share the past route's id and differ only in title. Fifty items give
    // truncated == true, while three do not. The shown code does not fix where between the two the
    // cut-off lies.
    val routes = List(50) { CopyStopsRouteItem(past.id, PlainText("Route $it")) }

    // The source title comes from the route's own name, not from any list item.
    holder.setSource(past, routes.take(3))
    assertEquals(past.id, holder.state.source.routeId)
    assertEquals(PlainText("Last Monday"), holder.state.source.selectedRouteTitle)
    assertFalse(holder.state.source.truncated)

    // A route destination with no route picked yet warns; no destination does not.
    holder.initializeDestination(DestinationOption.RouteDestinationOption(null))
    assertTrue(holder.state.routeOptions.hasDestination)
    assertTrue(holder.state.showNoDestinationSelected)
    holder.initializeDestination(null)
    assertFalse(holder.state.routeOptions.hasDestination)
    assertFalse(holder.state.showNoDestinationSelected)

    // With no destination route, routeId is null and the title is the "no route selected" string
    // resource. The full fifty-item list is truncated.
    holder.setDestination(null, routes)
    assertNull(holder.state.routeOptions.routeId)
    assertEquals(ResourceString(R.string.copy_stops_option_to_no_route_selected), holder.state.routeOptions.title)
    assertTrue(holder.state.routeOptions.truncated)
    // Picking a route takes its id and uses its name as the title.
    holder.setDestination(past, routes.take(1))
    assertEquals(past.id, holder.state.routeOptions.routeId)
    assertEquals(PlainText("Last Monday"), holder.state.routeOptions.title)

    assertTrue(holder.state.routeOptions.createRouteEnabled)
    // After destinationRouteCreated, creating another destination route is turned off. Nothing in
    // these tests turns it back on.
    holder.destinationRouteCreated()
    assertFalse(holder.state.routeOptions.createRouteEnabled)
  }
}
