/*
 * Maps an aj_2.e constant to the f_2 constant at the same position by switching on its ordinal, so
 * the mapping depends on the source enum keeping its declaration order.
 */
package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.places.aj_2;
import com.google.android.libraries.navigation.internal.aeq.f_2;

/** Converts {@link aj_2.e} values to {@link f_2} values. */
class ContentLocationConverter implements ai_2 {

  @Override
  public final Object a(Object input) {
    return toLocation((aj_2.e) input);
  }

  private f_2 toLocation(aj_2.e labelLocation) {
    switch (labelLocation.ordinal()) {
      case 0:
        return f_2.UNKNOWN_LABEL_CONTENT_LOCATION;
      case 1:
        return f_2.PRIMARY;
      case 2:
        return f_2.SECONDARY;
      default:
        return unknownLocation(labelLocation);
    }
  }

  /**
   * Always throws; the f_2 return type only lets the default branch be written as a return.
   */
  private static f_2 unknownLocation(aj_2.e labelLocation) {
    throw new IllegalArgumentException(androidx.compose.foundation.b_2.b("unknown enum value: ", String.valueOf(labelLocation)));
  }

  public ContentLocationConverter() {}
}
