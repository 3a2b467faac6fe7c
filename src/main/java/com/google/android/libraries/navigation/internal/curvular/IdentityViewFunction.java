/*
 * The shared INSTANCE is what ViewBindings.childContainerOf passes, so a parent model is handed
 * through as the child model with the context ignored.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;

/** Resolves to the model itself. */
public final class IdentityViewFunction implements ContextBinding {
  public static final IdentityViewFunction INSTANCE = new IdentityViewFunction(0);

  private IdentityViewFunction() {}

  @Override
  public final Object resolve(ViewModel2 model, Context context) {
    return model;
  }

  public IdentityViewFunction(int unused) {}
}
