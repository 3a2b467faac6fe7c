/*
 * Translates an aj_2.g_2 place category into the j_2 value sharing its position by switching on
 * the ordinal; the nineteen ordinals 0 through 18 each have a case, and any other ordinal reaches
 * a method that throws IllegalArgumentException.
 */
package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.places.aj_2;
import com.google.android.libraries.navigation.internal.aeq.j_2;

/** Used to convert {@link aj_2.g_2} place categories to {@link j_2} values. */
class FeatureTypeConverter implements ai_2 {

  @Override
  public final Object a(Object input) {
    return toFeatureType((aj_2.g_2) input);
  }

  private j_2 toFeatureType(aj_2.g_2 placeCategory) {
    // The match is by position, not by name: inserting or reordering aj_2.g_2 constants shifts
    // every later mapping, e.g. a new constant placed at ordinal 3 would be returned as HOME.
    switch (placeCategory.ordinal()) {
      case 0:
        return j_2.GEO_PORTRAIT;
      case 1:
        return j_2.RATED;
      case 2:
        return j_2.RECOMMENDED;
      case 3:
        return j_2.HOME;
      case 4:
        return j_2.WORK;
      case 5:
        return j_2.PERSONAL_SEARCH_RESULT;
      case 6:
        return j_2.STARRED;
      case 7:
        return j_2.CHECKIN;
      case 8:
        return j_2.EVENT;
      case 9:
        return j_2.HAPTIC_PLACE;
      case 10:
        return j_2.HAPTIC_PLACE_LIST;
      case 11:
        return j_2.PLACE_LIST_FAVORITES;
      case 12:
        return j_2.PLACE_LIST_WANT_TO_GO;
      case 13:
        return j_2.PLACE_LIST_CUSTOM;
      case 14:
        return j_2.LOCATION_HISTORY;
      case 15:
        return j_2.PERSONAL_BOOSTED;
      case 16:
        return j_2.RECENTLY_VIEWED_PLACE;
      case 17:
        return j_2.EXEMPLAR_PLACE;
      case 18:
        return j_2.PLACE_LIST_WISHLIST;
        default:
          return unknownFeatureType(placeCategory);
    }
  }

  /**
   * Always throws; its message is built from the fixed prefix and String.valueOf(category).
   */
  private static j_2 unknownFeatureType(aj_2.g_2 category) {
    throw new IllegalArgumentException(androidx.compose.foundation.b_2.b("unknown enum value: ", String.valueOf(category)));
  }

  public FeatureTypeConverter() {}
}
