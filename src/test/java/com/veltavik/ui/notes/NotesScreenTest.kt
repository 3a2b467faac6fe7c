/*
 * Checks that the notes screen loads a stop's saved notes into its view model and, on a back
 * press, saves the edited notes through the stop repository and then asks to close. The
 * repositories are fakes whose members throw unless overridden, so the screen can only make the
 * calls listed here. A factory supplied through LocalViewModelFactory builds the real
 * NotesViewModel over them and hands the instance back to the test, which reads and drives it
 * directly.
 */
package com.veltavik.ui.notes

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.StopFetcher
import app.model.Route
import app.model.Stop
import app.navigation.EditStopAction
import app.navigation.EditStopHost
import app.repository.RouteRepository
import app.repository.StopRepository
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.UpdateRoute
import com.veltavik.domain.interactors.UpdateStopsAndResetRoute
import com.veltavik.domain.interactors.route
import com.veltavik.domain.interactors.stop
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import com.veltavik.ui.base.LocalViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotesScreenTest {
  private val routeId = RouteId("r1", RouteCollection.Default)
  /**
   * The one stop that every fetch returns, whatever id is asked for; its notes are what the screen
   * must show first.
   */
  private val stored = stop(routeId, StopType.WAYPOINT, Attempt.PENDING).copy(notes = "Gate code 1234")
  /**
   * Records each stop passed to updateStop, in call order, so the test sees how many saves
   * happened and what they carried.
   */
  private val savedStops = mutableListOf<Stop>()

  /**
   * A dynamic proxy of interface T whose every method throws UnsupportedOperationException with
   * the method's name. Used as the delegate behind `by`, it makes any call that is not overridden
   * fail the test and name that call. T must be an interface, since Proxy only implements
   * interfaces.
   */
  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

  private val stops = object : StopRepository by unused() {
    override suspend fun fetchStop(stopId: StopId, freshness: Freshness) = Result.Success(stored)
    override suspend fun updateStop(stop: Stop, editStopAction: EditStopAction?) { savedStops += stop }
  }
  private val routes = object : RouteRepository by unused() {
    override suspend fun fetchRoute(routeId: RouteId, freshness: Freshness) = Result.Success(route(routeId))
    override suspend fun updateRoute(route: Route, action: EditStopAction?) {}
  }
  /**
   * currentAction always returns the same action object and await returns at once, so nothing that
   * waits on the host blocks.
   */
  private val host = object : EditStopHost {
    private val action = object : EditStopAction {}
    override fun dispatch(action: EditStopAction) {}
    override fun currentAction() = action
    override suspend fun await() {}
  }

  @Test
  fun notesOpenWithTheStopsTextAndBackSavesTheEditBeforeClosing() {
    // Set by the factory when the screen first asks for a view model; if the screen never uses the
    // factory it stays null, and the later !! throws.
    var viewModel: NotesViewModel? = null
    val factory = object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        NotesViewModel(
          extras.createSavedStateHandle(),
          StopFetcher(stops),
          UpdateStopsAndResetRoute(stops, UpdateRoute(routes, host, stops), host),
        ).also { viewModel = it } as T
    }
    var closed = false
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    activity.setContent {
      CompositionLocalProvider(LocalViewModelFactory provides factory) {
        NotesScreen(stored.id, onCloseRequest = { closed = true })
      }
    }
    // Advances the main looper 100 ms so the composition and the stop's load finish before the
    // state is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    assertEquals("Gate code 1234", viewModel!!.notesState.text)

    viewModel!!.onNotesChanged(TextFieldValue("Ring twice"))
    // Goes through the activity's OnBackPressedDispatcher, so the screen's own back handling has
    // to do the saving and closing.
    activity.onBackPressedDispatcher.onBackPressed()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    assertEquals(listOf("Ring twice"), savedStops.map { it.notes })
    assertTrue(closed)
  }
}
