/*
 * Context binding that supplies the card's top margin by delegating to the PlaceCardLayout it was
 * built with.
 */
package com.google.android.libraries.navigation.internal.card;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;

/**
 * Resolves the top margin of the card layout.
 */
public final class MarginProvider implements ContextBinding {
  private PlaceCardLayout card;

  public MarginProvider(PlaceCardLayout card) {
    this.card = card;
  }

  @Override
  public final Object resolve(ViewModel2 viewModel, Context context) {
    // The model is ignored, so the result depends only on the card's start flag and the context,
    // for example zero when that flag is false.
    return card.getTopMargin(context);
  }
}
