/*
 * Maps a boxed integer to the Appearance with that number through Appearance.forNumber. When no
 * Appearance has that number, it returns UNKNOWN_APPEARANCE instead of null.
 */
package com.google.android.libraries.navigation.internal.styles;

import com.google.android.libraries.navigation.internal.enums.Appearance;
import com.google.android.libraries.navigation.internal.protobuf.Converter;

/**
 * Translates integer values to {@link Appearance} values, falling back to UNKNOWN_APPEARANCE.
 *
 */
final class AppearanceConverter implements Converter {
  private static Appearance forNumber(Integer value) {
    Appearance result = Appearance.forNumber(value.intValue());
    return result == null ? Appearance.UNKNOWN_APPEARANCE : result;
  }

  /**
   * A null argument passes the cast but throws NullPointerException at intValue. An argument that
   * is not an Integer throws ClassCastException.
   */
  @Override
  public final Object convert(Object value) {
    return forNumber((Integer) value);
  }

  public AppearanceConverter() {
  }
}
