/*
 * Forwards the host's graph lookup to a subclass hook marked as a navigation resource, so
 * subclasses only name their graph.
 */
package navigation

import androidx.annotation.NavigationRes
import com.veltavik.ui.base.CircuitHostActivity

/** Hosts the navigation graph that a subclass names through [getNavigationId]. */
abstract class BaseNavigationActivity : CircuitHostActivity() {
  @NavigationRes
  abstract fun getNavigationId(): Int

  override fun getNavGraphId(): Int = getNavigationId()
}
