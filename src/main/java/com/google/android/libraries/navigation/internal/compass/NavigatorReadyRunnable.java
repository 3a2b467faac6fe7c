/*
 * Carries one callback, navigator and environment to the main executor. addCallback uses it when
 * the navigator already exists at registration.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.NavEnvironment;

final class NavigatorReadyRunnable implements Runnable {

  private final NavigatorCallback callback;
  private final Navigator navigator;
  private final NavEnvironment environment;

  public NavigatorReadyRunnable(NavigatorCallback callback, Navigator navigator,
      NavEnvironment environment) {
    this.callback = callback;
    this.navigator = navigator;
    this.environment = environment;
  }

  @Override
  public final void run() {
    callback.onNavigatorReady(navigator, environment);
  }
}
