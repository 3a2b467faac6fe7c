package com.google.android.apps.gmm.navigation.ui.common.views;

import com.google.android.libraries.navigation.internal.ur.VolumeLevel;

/**
 * A {@link TriStateMuteView.MuteStateListener} that wraps the listener created for the view so
 * that the {@link TriStateMuteView#volumeLevel} field and {@link TriStateMuteView}'s description
 * are updated as well.
 */
final class MuteViewStateUpdater implements TriStateMuteView.MuteStateListener {
  private final TriStateMuteView muteView;
  private final TriStateMuteViewProperties properties;

  public MuteViewStateUpdater(
      TriStateMuteView muteView,
      TriStateMuteViewProperties properties) {
    this.muteView = muteView;
    this.properties = properties;
  }

  @Override
  public void onStateChange(VolumeLevel volumeLevel, String description) {
    // The wrapped listener is told first; the view's level and label are updated only after it
    // returns, and not at all if it throws.
    properties.listener.onStateChange(volumeLevel, description);
    muteView.volumeLevel = volumeLevel;
    TriStateMuteView.updateLabel(muteView, description);
  }
}
