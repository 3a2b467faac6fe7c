/*
 * Abstract layout-transition source keyed with null key parts; subclasses build the
 * LayoutTransition in createTransition.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.animation.LayoutTransition;

/** Provides a layout transition. */
public abstract class TransitionRef extends KeyedValue {
  protected TransitionRef() {
    super(null);
  }

  public abstract LayoutTransition createTransition();
}
