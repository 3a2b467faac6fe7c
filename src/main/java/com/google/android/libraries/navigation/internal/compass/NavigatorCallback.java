package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.NavEnvironment;

/**
 * Used by {@link NavigatorProvider#addCallback(NavigatorCallback)} to notify objects when the
 * singleton instance of Navigator has been created.
 */
public interface NavigatorCallback {
  /**
   * Called on the main executor.
   */
  void onNavigatorReady(Navigator navigator, NavEnvironment environment);
}
