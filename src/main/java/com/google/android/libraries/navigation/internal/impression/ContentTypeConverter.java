/*
 * Maps an aj_2.f_2 label content type to an h_2 value by ordinal: ordinals 0 to 4 have a fixed
 * match, and anything higher throws IllegalArgumentException.
 */
package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.places.aj_2;
import com.google.android.libraries.navigation.internal.aeq.h_2;

/** Converts {@link aj_2.f_2} label content types to {@link h_2} values. */
class ContentTypeConverter implements ai_2 {

  @Override
  public final Object a(Object input) {
    // The cast rejects any other input type with ClassCastException, and a null input fails at
    // ordinal() with NullPointerException.
    return toContentType((aj_2.f_2) input);
  }

  private h_2 toContentType(aj_2.f_2 labelContentType) {
    // Reordering the source constants silently changes which h_2 comes back.
    switch (labelContentType.ordinal()) {
      case 0:
        return h_2.UNKNOWN_LABEL_CONTENT_TYPE;
      case 1:
        return h_2.GAS_PRICE;
      case 2:
        return h_2.RATING;
      case 3:
          return h_2.BRAND_LOGO;
      case 4:
        return h_2.BIKE_AVAILABILITY;
      default:
        return unknownContentType(labelContentType);
    }
  }

  private static h_2 unknownContentType(aj_2.f_2 labelContentType) {
    throw new IllegalArgumentException(androidx.compose.foundation.b_2.b("unknown enum value: ", String.valueOf(labelContentType)));
  }

  public ContentTypeConverter() {}
}
