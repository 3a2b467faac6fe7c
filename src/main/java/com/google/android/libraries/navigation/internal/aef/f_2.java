/*
 * Enumerates animation classes, each with a fixed int code that a() returns for the aw interface.
 * Codes don't follow declaration order, so ordinal() can't stand in for them:
 * ANIMATION_CLASS_SPOTLIGHT_PIN has ordinal 8 but code 2.
 */
package com.google.android.libraries.navigation.internal.aef;

public enum f_2 implements com.google.android.libraries.navigation.internal.afo.aw {
  UNKNOWN_ANIMATION_CLASS(0),
  ANIMATION_CLASS_BASEMAP_POI(1),
  ANIMATION_CLASS_BASEMAP_TINY_POI(4),
  ANIMATION_CLASS_LOCATION_SHARING_POI(7),
  ANIMATION_CLASS_LOCATION_SHARING_SELECTED_POI(8),
  ANIMATION_CLASS_SEARCH_RESULT_PIN(3),
  ANIMATION_CLASS_SEARCH_RESULT_TINY_PIN(5),
  ANIMATION_CLASS_SEARCH_RESULT_EXTENDED_PIN(6),
  ANIMATION_CLASS_SPOTLIGHT_PIN(2),
  ANIMATION_CLASS_DEFAULT_PHOTO_PIN(9),
  ANIMATION_CLASS_LARGE_PHOTO_PIN(10);

  public final int b;

  f_2(int value) {
    this.b = value;
  }

  @Override
  public final int a() {
    return b;
  }

  @Override
  public final java.lang.String toString() {
    // The output ends with number=<code> name=<constant>, for example number=2
    // name=ANIMATION_CLASS_SPOTLIGHT_PIN; the hex part is the identity hash, not the code.
    return "<"
        + getClass().getName()
        + '@'
        + java.lang.Integer.toHexString(java.lang.System.identityHashCode(this))
        + " number="
        + b
        + " name="
        + name()
        + '>';
  }
}
