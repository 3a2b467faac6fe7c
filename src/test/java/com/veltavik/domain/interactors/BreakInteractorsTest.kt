/*
 * Runs the break interactors against the app's own component after signing up a user and launching
 * MainActivity, so they use the repositories and FireRepositoryManager the component provides.
 * Each test seeds a break document by hand and calls one interactor. It then reads back the raw
 * optimizationPlacement string and the route's optimizedAt to see whether the change reset the
 * optimisation.
 */
package com.veltavik.domain.interactors

import android.os.Looper
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.BreakId
import com.veltavik.core.entity.RouteId
import com.veltavik.data.repository.FireBreakRepository
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.valueOrNull
import com.veltavik.ui.MainActivity
import constraints.Constraint
import constraints.ConstraintSet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime

/**
 * The break interactors over the app's break repository (the Firestore stand-in): which changes free a
 * break's placement and reset its route's optimisation.
 */
@RunWith(RobolectricTestRunner::class)
class BreakInteractorsTest {

  /**
   * Signing out after each test stops the next test's sign-up from running while a previous user
   * is still signed in.
   */
  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * These are getters, so each use calls the provider's get() again after sign-in instead of once
   * when the test class is built.
   */
  private val component get() = (RuntimeEnvironment.getApplication() as CircuitApp).component

  private val breaks get() = component.breakRepositoryProvider.get() as FireBreakRepository

  private val manager get() = component.fireRepositoryManagerProvider.get()

  /** An optimised route with a 30 minute break at noon, placed where the optimiser put it. */
  private fun optimisedRouteWithABreak(email: String, included: Boolean): BreakId {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    // The sign-up task is not awaited; idling the main looper lets its callbacks run before
    // MainActivity starts.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    shadowOf(Looper.getMainLooper()).idle()
    Robolectric.buildActivity(MainActivity::class.java).setup()
    shadowOf(Looper.getMainLooper()).idle()
    return runBlocking {
      // Settings are saved once, with no overrides, before the route is created.
      component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = component.createRouteProvider.get()("Breaks", true)
      // markOptimized gives the route an optimizedAt, which the tests expect a reset to clear.
      component.updateRouteProvider.get()(id = route.routeId, markOptimized = true)
      val id = BreakId("lunch", route.routeId)
      // The break is written straight through the manager. Times are seconds since midnight, so 12
      // * 3600 is noon, 1800 is 30 minutes, and the window runs from 11:00 to 14:00. The placement
      // starts as ORDERED.
      manager.runWrite(null) { writer ->
        writer.set(breaks.breakDocument(id), mapOf("time" to 12 * 3600L, "duration" to 1800L, "windowStart" to 11 * 3600L,
          "windowEnd" to 14 * 3600L, "state" to "PENDING", "included" to included, "optimizationPlacement" to "ORDERED"), null)
      }
      id
    }
  }

  private fun optimisedAt(routeId: RouteId) =
    runBlocking { component.routeRepositoryProvider.get().fetchRoute(routeId, Freshness.SERVER_OR_FALLBACK).valueOrNull()!!.state.optimizedAt }

  private fun placement(id: BreakId) = runBlocking {
    // Reads the stored string directly, so the assertions compare ORDERED and FLEXIBLE exactly as
    // written.
    manager.getDocumentResult(breaks.breakDocument(id), Freshness.SERVER_OR_FALLBACK).valueOrNull()!!.getString("optimizationPlacement")
  }

  private fun updateBreakAndResetRoute() =
    UpdateBreakAndResetRoute(breaks, component.updateRouteProvider.get(), manager)

  @Test
  fun aNewWindowFreesTheBreakAndResetsTheOptimisationTheSameWindowDoesNot() {
    val id = optimisedRouteWithABreak("break-window@example.com", included = true)
    assertNotNull(optimisedAt(id.routeId))

    // The same window and length: the break keeps its place and the route its optimisation.
    runBlocking {
      // 11:00 to 14:00 for 30 minutes equals the seeded 39600, 50400 and 1800 seconds, so nothing
      // changes.
      updateBreakAndResetRoute()(id, ConstraintSet(Constraint.BreakTime(LocalTime.of(11, 0), LocalTime.of(14, 0), Duration.ofMinutes(30))))
    }
    assertEquals("ORDERED", placement(id))
    assertNotNull(optimisedAt(id.routeId))

    // A later window: stored, the placement freed, the optimisation reset.
    runBlocking {
      updateBreakAndResetRoute()(id, ConstraintSet(Constraint.BreakTime(LocalTime.of(12, 0), LocalTime.of(15, 0), Duration.ofMinutes(30))))
    }
    // The new start is stored: 12:00 is 43200 seconds.
    assertEquals(LocalTime.of(12, 0), runBlocking { breaks.get(id, Freshness.SERVER_OR_FALLBACK).valueOrNull()!!.windowStart })
    assertEquals("FLEXIBLE", placement(id))
    assertNull(optimisedAt(id.routeId))
  }

  @Test
  fun includingABreakThatIsNotRequiredMakesItRequiredWithAFreePlacementAndResetsTheOptimisation() {
    val id = optimisedRouteWithABreak("break-include@example.com", included = false)
    // Unlike UpdateBreakAndResetRoute, IncludeNotRequiredBreak works on a writer taken from
    // currentAction, and the test passes that writer to dispatch before reading anything back.
    val writer = manager.currentAction()
    runBlocking { IncludeNotRequiredBreak(breaks, component.updateRouteProvider.get(), manager)(id, writer) }
    manager.dispatch(writer)
    val included = runBlocking { breaks.get(id, Freshness.SERVER_OR_FALLBACK).valueOrNull()!! }
    assertTrue(included.isIncluded)
    // The seeded 1800 seconds come back as 30 minutes once the break is included.
    assertEquals(Duration.ofMinutes(30), included.duration)
    assertEquals("FLEXIBLE", placement(id))
    // Including the break clears optimizedAt, just as a changed window does.
    assertNull(optimisedAt(id.routeId))
  }
}
