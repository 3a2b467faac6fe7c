/*
 * Notifies a snapshot of callbacks, taken and cleared by NavigatorProvider under its lock, that
 * the navigator was created.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.NavEnvironment;

import java.util.Iterator;
import java.util.List;

final class ReadyCallbacksRunnable implements Runnable {

  private final List callbacks;
  private final Navigator navigator;
  private final NavEnvironment environment;

  @Override
  public final void run() {
    // Iterates the copy, so callbacks added or removed on the provider during this loop do not
    // affect it.
    for (Iterator iterator = this.callbacks.iterator(); iterator.hasNext(); ) {
      NavigatorCallback cb = (NavigatorCallback) iterator.next();
      cb.onNavigatorReady(navigator, environment);
    }
  }

  public ReadyCallbacksRunnable(List callbacks, Navigator navigator, NavEnvironment environment) {
    this.callbacks = callbacks;
    this.navigator = navigator;
    this.environment = environment;
  }
}
