/*
 * Handles a tap on one mute icon: it reports the icon's volume level and label to the listener it
 * was built with, then logs the tap against the anchor view. Both logging helpers are looked up
 * from the component registry on every click.
 */
package com.google.android.apps.gmm.navigation.ui.common.views;

import android.view.View;

import com.google.android.libraries.navigation.internal.clientkeys.ClientKey;
import com.google.android.libraries.navigation.internal.components.ComponentRegistry;
import com.google.android.libraries.navigation.internal.properties.LocalTimeMapper;
import com.google.android.libraries.navigation.internal.logging2.ViewTags;

/** A {@link View.OnClickListener} which delegates click events to the mute icon listener. */
final class MuteIconClickListener implements View.OnClickListener {
  private final TriStateMuteIconView iconView;
  private final TriStateMuteView.MuteStateListener listener;
  private final View anchorView;

  public MuteIconClickListener(
      TriStateMuteIconView iconView,
      TriStateMuteView.MuteStateListener listener,
      View anchorView) {
    this.iconView = iconView;
    this.listener = listener;
    this.anchorView = anchorView;
  }

  @Override
  public void onClick(View v) {
    // The listener is told first, so the state change has already happened by the time the logging
    // lookups run.
    listener.onStateChange(iconView.volumeLevel, iconView.getLabel());
    ViewTags.resolveVisualElement(
        ComponentRegistry.getComponent(LocalTimeMapper.class).getPropertyHelper(),
        anchorView,
        ComponentRegistry.getComponent(ClientKey.class).getClientFactory());
  }
}
