/*
 * Tells one listener that the navigator is ready. NavigatorProvider queues it when a request
 * arrives after the navigator already exists.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;

final class ListenerReadyRunnable implements Runnable {

  private final NavigationApi.NavigatorListener listener;
  private final Navigator navigator;

  public ListenerReadyRunnable(NavigationApi.NavigatorListener listener, Navigator navigator) {
    this.listener = listener;
    this.navigator = navigator;
  }

  @Override
  public final void run() {
    listener.onNavigatorReady(navigator);
  }
}
