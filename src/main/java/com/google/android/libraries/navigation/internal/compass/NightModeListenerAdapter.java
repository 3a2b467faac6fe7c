/*
 * Forwards internal night mode changes to the listener the user registered on NavigationView,
 * wrapping each boolean in a NightModeChangedEvent.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.NavigationView;
import com.google.android.libraries.navigation.NightModeChangedEvent;
import com.google.android.libraries.navigation.internal.display.NightModeListener;

/**
 * An adapter to bridge a {@link NightModeListener} to the
 * {@link NavigationView.OnNightModeChangedListener} that the user registered.
 */
public final class NightModeListenerAdapter implements NightModeListener {

  private final NavigationView.OnNightModeChangedListener listener;

  public NightModeListenerAdapter(NavigationView.OnNightModeChangedListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onNightModeChanged(boolean enabled) {
    // A new event is built on every call, and a null listener would make this throw.
    listener.onNightModeChanged(new NightModeChangedEvent(enabled));
  }
}
