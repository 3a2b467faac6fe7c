/*
 * Re-runs HeadingManager's provider selection whenever the position service reports a state
 * change, so vehicle mode is rechecked.
 */
package com.google.android.libraries.navigation.internal.heading;

import com.google.android.libraries.navigation.internal.state.StateHolder;

/**
 * Triggers a refresh of current heading provider when state changes.
 */
final class RefreshOnChangeListener implements StateHolder.Listener {
  private final HeadingManager manager;

  public RefreshOnChangeListener(HeadingManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onStateChanged(StateHolder.State previousState, StateHolder.State newState) {
  // Ignores both states; refreshProvider reads the current state itself.
  manager.refreshProvider();
}
}
