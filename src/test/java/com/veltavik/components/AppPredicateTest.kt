/*
 * Checks AppPredicate's rule for the overlay prompt. The prompt shows only after navigation has
 * happened and on a route whose start has succeeded, and once a prompt is recorded for a stop,
 * prompts stop for every stop. Settings come from a proxy whose get returns all-null Settings. The
 * other five collaborators are allocated without their constructors, so any call that reached them
 * would fail.
 */
package com.veltavik.components

import analytics.MapKeyValueStore
import app.settings.SettingsRepository
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.domain.interactors.stop
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/** Which navigation prompt the planning and driving screens may show before starting navigation. */
class AppPredicateTest {
  /**
   * Only get is answered; any other repository call throws, so the test shows that the rules read
   * nothing else.
   */
  private val settings = Proxy.newProxyInstance(
    SettingsRepository::class.java.classLoader, arrayOf(SettingsRepository::class.java),
  ) { _, m, _ ->
    if (m.name == "get") Settings(null, null, null, null, null, null, null, null, null, null, null)
    else throw UnsupportedOperationException(m.name)
  } as SettingsRepository

  private val predicate = AppPredicate(MapKeyValueStore(), settings, none(), none(), none(), none(), none())
  private val routeId = RouteId("r1", RouteCollection.Default)
  private val waypoint = stop(routeId, StopType.WAYPOINT, Attempt.PENDING)
  /**
   * Built only so that its id serves as a second stop in the final check.
   */
  private val other = stop(routeId, StopType.END, Attempt.PENDING)

  /** A collaborator these rules never call, made without running its constructor. */
  private inline fun <reified T> none(): T {
    // Unsafe is looked up reflectively, so this works only on JVMs that still expose
    // sun.misc.Unsafe.
    val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
    val unsafe = field.get(null)
    // allocateInstance creates the object with all fields at their zero values and none of its
    // initialisers run.
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
  }

  @Test
  fun theOverlayPromptWaitsForAStartedRouteAndAFirstNavigationAndARecordedPromptEndsIt() {
    val notStarted = Stops(routeId, listOf(waypoint))
    val started = Stops(routeId, listOf(stop(routeId, StopType.START, Attempt.SUCCEEDED), waypoint))

    // hasNavigated is still false, so the prompt is withheld even on a started route.
    assertFalse(predicate.shouldShowOverlayPrompt(started, waypoint.id))
    predicate.hasNavigated = true
    // Without a START stop whose attempt SUCCEEDED, the route counts as not started.
    assertFalse(predicate.shouldShowOverlayPrompt(notStarted, waypoint.id))
    assertTrue(predicate.shouldShowOverlayPrompt(started, waypoint.id))

    // Recording a prompt for one stop closes prompts for all stops, not only that one, as the next
    // three checks show.
    predicate.recordPromptForStop(waypoint.id)
    assertFalse(predicate.shouldShowOverlayPrompt(started, waypoint.id))
    assertFalse(predicate.canShowPrompts())
    assertFalse(predicate.shouldShowOverlayPrompt(started, other.id))
  }
}
