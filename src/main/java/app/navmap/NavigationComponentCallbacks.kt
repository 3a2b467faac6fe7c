/*
 * Forwards the system's memory-trim callbacks to a navigation view so it can release resources. A
 * low-memory signal is passed on as the complete trim level, and configuration changes are
 * ignored.
 */
package app.navmap

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.google.android.libraries.navigation.NavigationView

internal class NavigationComponentCallbacks(private val navigationView: NavigationView) : ComponentCallbacks2 {
  override fun onConfigurationChanged(config: Configuration) {
    // Empty
  }

  override fun onLowMemory() {
    navigationView.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
  }

  override fun onTrimMemory(level: Int) {
    navigationView.onTrimMemory(level)
  }
}
