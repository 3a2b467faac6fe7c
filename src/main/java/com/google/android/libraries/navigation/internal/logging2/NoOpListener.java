/*
 * ElementListener that discards every logged element; its shared INSTANCE is what ServiceFactory
 * returns.
 */
package com.google.android.libraries.navigation.internal.logging2;

import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.listeners.ElementListener;
import com.google.android.libraries.navigation.internal.routing.GestureType;

public final class NoOpListener implements ElementListener {
  public static final NoOpListener INSTANCE = new NoOpListener(0);

  @Override
  public final void onElementLogged(GeoPoint state, GestureType gesture) {
  }

  private NoOpListener() {
  }

  /**
   * The int argument is ignored; it selects this public constructor over the private one.
   */
  public NoOpListener(int unused) {
  }
}
