/*
 * Drives NavigationLifecycleObserver and NavigationViewDisposable against a NavigationView
 * subclass that records its lifecycle calls. The observer forwards lifecycle events to the view.
 * Disposing unwinds the view from the last event held in the shared state, then removes the
 * observer from the registry and the children from the view.
 */
package app.navmap

import android.content.Context
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.robolectric.RuntimeEnvironment
import com.google.android.libraries.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationViewLifecycleTest {
  private val context: Context = RuntimeEnvironment.getApplication()

  /**
   * Each override only records its name and never calls super, so the view's own navigation setup
   * does not run.
   */
  private class RecordingView(context: Context) : NavigationView(context) {
    val calls = mutableListOf<String>()
    override fun onCreate(savedInstanceState: android.os.Bundle?) { calls += "create" }
    override fun onStart() { calls += "start" }
    override fun onStop() { calls += "stop" }
    override fun onDestroy() { calls += "destroy" }
  }

  @Test
  fun theViewIsNotCreatedAgainWhenItComesBackFromAStop() {
    val view = RecordingView(context)
    val observer = NavigationLifecycleObserver(mutableStateOf<Lifecycle.Event>(Lifecycle.Event.ON_CREATE), view)
    // An owner whose lifecycle getter throws shows that the observer never reads the owner's
    // lifecycle.
    val owner = object : LifecycleOwner { override val lifecycle get() = throw UnsupportedOperationException() }
    // The second ON_CREATE after ON_STOP is ignored, so the sequence records start again with no
    // second create.
    listOf(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START)
      .forEach { observer.onStateChanged(owner, it) }
    assertEquals(listOf("create", "start", "stop", "start"), view.calls)
    // ON_ANY is rejected with an IllegalStateException.
    assertThrows(IllegalStateException::class.java) { observer.onStateChanged(owner, Lifecycle.Event.ON_ANY) }
  }

  @Test
  fun disposingStopsAndDestroysTheViewAndAlwaysUnhooksIt() {
    fun dispose(lastEvent: Lifecycle.Event): RecordingView {
      val view = RecordingView(context).apply { addView(View(context)) }
      // createUnsafe skips the main-thread check that LifecycleRegistry otherwise applies.
      val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
      val registry = owner.lifecycle as LifecycleRegistry
      val state = mutableStateOf(lastEvent)
      val observer = NavigationLifecycleObserver(state, view)
      registry.addObserver(observer)
      val callbacks = NavigationComponentCallbacks(view)
      context.registerComponentCallbacks(callbacks)
      NavigationViewDisposable(registry, observer, context, callbacks, state, view).dispose()
      assertEquals(0, registry.observerCount)
      assertEquals(0, view.childCount)
      return view
    }
    // From ON_STOP the view is already stopped, so disposing only destroys it. From ON_RESUME it
    // is stopped first.
    assertEquals(listOf("destroy"), dispose(Lifecycle.Event.ON_STOP).calls)
    assertEquals(listOf("stop", "destroy"), dispose(Lifecycle.Event.ON_RESUME).calls)
  }
}
