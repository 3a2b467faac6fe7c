/*
 * Delivers one navigator request result to a snapshot of waiting listeners on the main executor,
 * either the created navigator or the error code.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;

import java.util.Iterator;
import java.util.List;

final class ListenerNotifyRunnable implements Runnable {

  private final List listeners;
  private final Navigator navigator;
  private final int error;

  @Override
  public final void run() {
    Iterator iter = this.listeners.iterator();
    while (iter.hasNext()) {
      NavigationApi.NavigatorListener listener = (NavigationApi.NavigatorListener) iter.next();
      // A non-null navigator means success, so the error code is used only when no navigator was
      // created.
      if (this.navigator != null) {
        listener.onNavigatorReady(this.navigator);
      } else {
        listener.onError(this.error);
      }
    }
  }

  public ListenerNotifyRunnable(List listeners, Navigator navigator, int error) {
    this.listeners = listeners;
    this.navigator = navigator;
    this.error = error;
  }
}
