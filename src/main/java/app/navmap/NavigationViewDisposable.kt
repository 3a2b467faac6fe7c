package app.navmap

import android.content.ComponentCallbacks2
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.libraries.navigation.NavigationView

/**
 * A [DisposableEffectResult] implementation for releasing a [NavigationView] when the associated
 * composable leaves the composition.
 *
 * Responsibilities:
 * - Removes the [LifecycleEventObserver] from the lifecycle.
 * - Unregisters the [ComponentCallbacks2] instance from the context.
 * - Destroys the NavigationView, first pausing or stopping it if it is still resumed or started.
 * - Removes all views from the NavigationView.
 *
 * Parameters:
 * @property lifecycle The lifecycle the observer is registered with.
 * @property lifecycleObserver The observer for lifecycle events.
 * @property context The context used for registering and unregistering component callbacks.
 * @property componentCallbacks The callbacks for monitoring memory trimming and configuration changes.
 * @property previousState The state tracking the last known lifecycle event.
 * @property navigationView The NavigationView instance to be disposed.
 */
internal class NavigationViewDisposable(
  private val lifecycle: Lifecycle,
  private val lifecycleObserver: LifecycleEventObserver,
  private val context: Context,
  private val componentCallbacks: ComponentCallbacks2,
  private val previousState: MutableState<Lifecycle.Event>,
  private val navigationView: NavigationView,
) : DisposableEffectResult {
  /**
   * The observer and callbacks are unhooked first, so no lifecycle or trim event reaches the view
   * while it is torn down.
   */
  override fun dispose() {
    lifecycle.removeObserver(lifecycleObserver)
    context.unregisterComponentCallbacks(componentCallbacks)

    // onDestroy runs directly when the last event led to CREATED or DESTROYED, meaning the view is
    // already paused or stopped. A started or resumed view is first brought down through onPause
    // and onStop.
    when (previousState.value.targetState) {
      Lifecycle.State.CREATED,
      Lifecycle.State.DESTROYED -> {
        navigationView.onDestroy()
      }
      Lifecycle.State.STARTED -> {
        navigationView.onStop()
        navigationView.onDestroy()
      }
      Lifecycle.State.RESUMED -> {
        navigationView.onPause()
        navigationView.onStop()
        navigationView.onDestroy()
      }
      else -> {
      }
    }

    // Child views are always removed, whether or not the view was destroyed.
    navigationView.removeAllViews()
  }
}
