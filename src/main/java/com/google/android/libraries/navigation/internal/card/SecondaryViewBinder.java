/*
 * Runs as a view action: perform ignores the view, casts the model to NavigationSettings and calls
 * FloatingControlsSpec.expand on it; PrimaryViewBinder is the counterpart that calls collapse.
 */
package com.google.android.libraries.navigation.internal.card;

import android.view.View;

import com.google.android.libraries.navigation.internal.curvular.ViewAction;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationSettings;

public final class SecondaryViewBinder implements ViewAction {
  public static final SecondaryViewBinder INSTANCE = new SecondaryViewBinder(0);

  private SecondaryViewBinder() {}
  
  @Override
  public final void perform(View view, ViewModel2 model) {
    FloatingControlsSpec.expand((NavigationSettings) model);
  }

  /**
   * The int argument is ignored.
   */
  public SecondaryViewBinder(int i) {}
}
