/*
 * Runs as a view action: perform ignores the view, casts the model to NavigationSettings and calls
 * FloatingControlsSpec.collapse on it; SecondaryViewBinder is the counterpart that calls expand.
 */
package com.google.android.libraries.navigation.internal.card;

import android.view.View;

import com.google.android.libraries.navigation.internal.curvular.ViewAction;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationSettings;

public final class PrimaryViewBinder implements ViewAction {
  public static final PrimaryViewBinder INSTANCE = new PrimaryViewBinder(0);

  private PrimaryViewBinder() {}
  
  @Override
  public final void perform(View view, ViewModel2 model) {
    FloatingControlsSpec.collapse((NavigationSettings) model);
  }

  /**
   * The int argument is ignored.
   */
  public PrimaryViewBinder(int i) {}
}
