package com.google.android.libraries.navigation.internal.restrictions;

import com.google.android.libraries.navigation.internal.protos.RestrictionProto.PlateRestriction.Zone;
import com.google.android.libraries.navigation.internal.state.PlateRestrictionTracker;

/** Tracks the plate restriction zone for the last plate that was set. */
public final class PlateRestrictionState extends PlateRestrictionTracker {

  private Zone state = Zone.UNSET;

  @Override
  public final synchronized Zone getState() {
    return state;
  }

  @Override
  public final void reset() {}

  /**
   * Sets the restriction zone for the given plate digit.
   *
   * @param countryCode the country code associated with the plate number.
   */
  public final synchronized void setStateForPlate(int evenOdd, String countryCode) {

    // The value is matched against two-digit groups such as 1 and 2 or 9 and 0, and anything
    // outside 0..9 leaves the state UNSET.
    if ("BR".equals(countryCode)) {

      switch (evenOdd) {
        case 0:
        case 9:
          state = Zone.SAO_PAULO_RODIZIO_9_0;
          break;
        case 1:
        case 2:
          state = Zone.SAO_PAULO_RODIZIO_1_2;
          break;
        case 3:
        case 4:
          state = Zone.SAO_PAULO_RODIZIO_3_4;
          break;
        case 5:
        case 6:
          state = Zone.SAO_PAULO_RODIZIO_5_6;
          break;
        case 7:
        case 8:
          state = Zone.SAO_PAULO_RODIZIO_7_8;
          break;
        default:
          state = Zone.UNSET;
          break;
      }
    } else if ("ID".equals(countryCode)) {
      // Outside 0..9 no parity zone applies.
      if (evenOdd < 0 || evenOdd > 9) {
        state = Zone.UNSET;
      } else {
        state = (evenOdd % 2 == 0) ? Zone.JAKARTA_EVEN : Zone.JAKARTA_ODD;
      }
    } else {
      // Other countries have no plate restriction state.
      state = Zone.UNSET;
    }
  }

  @Override
  public final boolean isEnabled() {
    return true;
  }

  /**
   * Returns whether the given value is a restricted one.
   *
   * @return true only for the values 1 and 2.
   */
  @Override
  public final synchronized boolean isRestrictedDay(int dayOfWeek) {
    // After subtracting 1, only inputs 1 and 2 return true.
    switch (dayOfWeek - 1) {
      case 0:
      case 1:
        return true;
      case 2:
        return false;
      case 3:
        return false;
      default:
        return false;
    }
  }
}
