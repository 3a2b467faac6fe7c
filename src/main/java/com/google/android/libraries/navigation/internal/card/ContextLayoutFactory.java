/*
 * Binds the place card's default margin, which needs an Android Context: apply casts the model to
 * NavigationFragmentHost and returns PlaceCardLayout.getDefaultMargin for the given context.
 */
package com.google.android.libraries.navigation.internal.card;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationFragmentHost;

public final class ContextLayoutFactory implements ContextBinding {
  public static final ContextLayoutFactory INSTANCE = new ContextLayoutFactory(0);

  private ContextLayoutFactory() {}
  
  @Override
  public final Object apply(ViewModel2 model, Context context) {
    // The cast throws ClassCastException for any other model type, before the margin is looked up.
    NavigationFragmentHost host = (NavigationFragmentHost) model;
    return PlaceCardLayout.getDefaultMargin(context);
  }

  public ContextLayoutFactory(int i) {}
}
