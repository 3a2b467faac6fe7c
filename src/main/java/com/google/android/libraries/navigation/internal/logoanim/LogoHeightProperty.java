/*
 * FloatProperty that casts the target object to LogoView and forwards get and setValue to static
 * helpers that first look up the view's animator through LogoView.getAnimator; a non-LogoView
 * target fails the cast with ClassCastException.
 */
package com.google.android.libraries.navigation.internal.logoanim;

import android.util.FloatProperty;

/**
 * Float property for the height of the logo.
 */
final class LogoHeightProperty extends FloatProperty {
  private static Float getHeight(LogoView view) {
    LogoView.getAnimator(view);
    throw new NoSuchMethodError();
  }

  private static void setHeight(LogoView view, float value) {
    LogoView.getAnimator(view);
    throw new NoSuchMethodError();
  }

  public LogoHeightProperty(String name) {
    super(name);
  }

  @Override
  public Object get(Object object) {
    return getHeight((LogoView) object);
  }

  @Override
  public void setValue(Object object, float value) {
    setHeight((LogoView) object, value);
  }
}
