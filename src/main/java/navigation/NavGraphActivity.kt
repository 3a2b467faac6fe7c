/*
 * The same forwarding as BaseNavigationActivity, but the hook carries no resource annotation.
 */
package navigation

import com.veltavik.ui.base.CircuitHostActivity

/** Hosts the navigation graph that a subclass names through [getGraphId]. */
abstract class NavGraphActivity : CircuitHostActivity() {
  abstract fun getGraphId(): Int

  override fun getNavGraphId(): Int = getGraphId()
}
