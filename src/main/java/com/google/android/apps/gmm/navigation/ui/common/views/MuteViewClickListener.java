/*
 * Routes a tap on the mute view to a state toggle, then logs it against the view's icon using the
 * helpers the view itself holds.
 */
package com.google.android.apps.gmm.navigation.ui.common.views;

import android.view.View;

import com.google.android.libraries.navigation.internal.logging2.ViewTags;

/** A {@link View.OnClickListener} which delegates click events to a {@link TriStateMuteView}. */
final class MuteViewClickListener implements View.OnClickListener {
  private final TriStateMuteView muteView;

  public MuteViewClickListener(TriStateMuteView muteView) {
    this.muteView = muteView;
  }

  @Override
  public void onClick(View v) {
    // A view that isn't toggleable ignores the tap entirely, so nothing is logged either.
    if (TriStateMuteView.isToggleable(muteView)) {
      TriStateMuteView.toggle(muteView);
      ViewTags.resolveVisualElement(
          muteView.propertyHelper, TriStateMuteView.getIconView(muteView), muteView.clientFactory);
    }
  }
}
