/*
 * Reacts to every map event by calling the refresher's a() and nothing else, so the event's own
 * contents never affect what happens; both collaborators come from the constructor.
 */
package com.google.android.libraries.navigation.internal.mapview;

/**
 * Listener that delegates each call to its refresher.
 */
public final class MapStateListener implements com.google.android.libraries.navigation.internal.acm.e {
  @Override
  public final void a(com.google.android.libraries.navigation.internal.acm.c_2 event) {
    this.refresher.a();
  }

  private b_2 eventManager;
  private com.google.android.libraries.navigation.internal.jo.c_2 refresher;

  public MapStateListener(b_2 eventManager, com.google.android.libraries.navigation.internal.jo.c_2 refresher) {
    this.eventManager = eventManager;
    this.refresher = refresher;
  }
}
