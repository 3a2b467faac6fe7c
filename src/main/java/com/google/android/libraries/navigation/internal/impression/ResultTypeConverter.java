/*
 * Maps each aj_2.a_2 constant to a b_2 constant using only its ordinal, so the switch order, not
 * the constant names, defines the mapping. The a method is the entry point and casts its argument.
 * Ordinals above 45 throw IllegalArgumentException with the value in the message. Reordering or
 * inserting constants in aj_2.a_2 silently shifts every later mapping, so this switch must follow
 * that enum's declaration order.
 */
package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.places.aj_2;
import com.google.android.libraries.navigation.internal.aeq.b_2;

/**
 * Converts {@link aj_2.a_2} to {@link b_2} by position of the constant.
 */
class ResultTypeConverter implements ai_2 {

  private b_2 mapResultType(aj_2.a_2 resultType) {
    // A null argument throws NullPointerException here; for example, the constant with ordinal 6
    // becomes AD_TIER_1 whatever its own name is.
    switch (resultType.ordinal()) {
      case 0:
        return b_2.PRIMARY_RESULT;
      case 1:
        return b_2.SECONDARY_RESULT;
      case 2:
        return b_2.MINOR_RESULT;
      case 3:
        return b_2.RELATED_PLACE;
      case 4:
        return b_2.AREA_RESULT;
      case 5:
        return b_2.NORMAL_RESULT;
      case 6:
        return b_2.AD_TIER_1;
      case 7:
        return b_2.AD_TIER_2;
      case 8:
        return b_2.AD_TIER_3;
      case 9:
        return b_2.AD_NOT_RENDERED;
      case 10:
        return b_2.PROMOTED_OFFER;
      case 11:
        // Ordinals 11 to 15 map to DEPRECATED_14 to DEPRECATED_18, so the numbers in the target
        // names don't match the source ordinals.
        return b_2.DEPRECATED_14;
      case 12:
        return b_2.DEPRECATED_15;
      case 13:
        return b_2.DEPRECATED_16;
      case 14:
        return b_2.DEPRECATED_17;
      case 15:
        return b_2.DEPRECATED_18;
      case 16:
        return b_2.PROMOTED_LISTING;
      case 17:
        return b_2.RELATED_PLACE_SECONDARY;
      case 18:
        return b_2.GENERIC_INTERACTIVE;
      case 19:
        return b_2.INCIDENT_ROAD_CLOSED;
      case 20:
        return b_2.INCIDENT_ACCIDENT;
      case 21:
        return b_2.INCIDENT_CONSTRUCTION;
      case 22:
        return b_2.INCIDENT_OTHER;
      case 23:
        return b_2.INCIDENT_SPEED_TRAP;
      case 24:
        return b_2.SPOTLIT_PIN;
      case 25:
        return b_2.DEPRECATED_INLINE_AD;
      case 26:
        return b_2.PROMOTED_FEATURE;
      case 27:
        return b_2.CHAIN_AD;
      case 28:
        return b_2.CHAIN_AD_COUNTERFACTUAL;
      case 29:
        return b_2.PROMOTED_POI;
      case 30:
        return b_2.LODGING;
      case 31:
        return b_2.PICO_PINLET;
      case 32:
        return b_2.ANNOTATED;
      case 33:
        return b_2.BOOSTED;
      case 34:
        return b_2.PROMOTED_AGGREGATOR;
      case 35:
        return b_2.PROMOTED_MANUFACTURER;
      case 36:
        return b_2.PROMOTED_LOGOLESS_FIRST_PARTY;
      case 37:
        return b_2.PROMOTED_SHOPPING;
      case 38:
        return b_2.PROMOTED_KEYWORD_AD;
      case 39:
        return b_2.PROMOTED_TRAVEL_AD;
      case 40:
        return b_2.PROMOTED_TRAVEL_AD_LOGOLESS;
      case 41:
        return b_2.STREAMING_SEARCH_RESULT;
      case 42:
        return b_2.INJECTED_SEARCH_RESULT;
      case 43:
        return b_2.SEARCH_CANVAS_RESULT;
      case 44:
        return b_2.BOOSTMAP_RELATED_PLACE;
      case 45:
        return b_2.SEARCH_LOCATION;
    }
    // Reached only for ordinals above 45, that is, constants this switch has no case for.
    throw new IllegalArgumentException(
        androidx.compose.foundation.b_2.b("unknown enum value: ", String.valueOf(resultType)));
  }

  @Override
  public final Object a(Object obj) {
    // An argument of any other type throws ClassCastException before the mapping runs.
    return mapResultType((aj_2.a_2) obj);
  }

  public ResultTypeConverter() {}
}
