/*
 * Holds a PlaceLocation origin and the ints lat and lng. Its a(int, Object) answers numbered
 * operation codes with fixed initialization answers, a field table built from DEFAULT_INSTANCE,
 * new instances and Builders, the shared default, or a parser created once. The static block
 * creates DEFAULT_INSTANCE, which Builder and cases 5 and 6 all read.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.places.PlaceLocation;

public final class CoordinatePair extends ap_2<CoordinatePair, CoordinatePair.Builder> implements cf_2 {
  public PlaceLocation origin;
  public int lat;
  public int lng;
  public static final CoordinatePair DEFAULT_INSTANCE;
  private static volatile cn_2<CoordinatePair> PARSER;

  private CoordinatePair() {
  }

  @Override
  public final Object a(int i, Object obj) {
    // Operation codes of the message runtime start at 1.
    switch (i - 1) {
      // Code 1 always answers 1 and code 2 ignores obj, since this message keeps no memo byte.
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {
            "",
            "",
            "",
        };
        return a(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new CoordinatePair();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the volatile PARSER: later calls skip the lock, and the
        // recheck inside it stops racing threads from each storing a parser.
        cn_2<CoordinatePair> parser = PARSER;
        if (parser == null) {
          synchronized (CoordinatePair.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
      }
  }

  static {
    CoordinatePair coordinatePair = new CoordinatePair();
    DEFAULT_INSTANCE = coordinatePair;
    a(CoordinatePair.class, coordinatePair);
  }

  public static final class Builder extends ap_2.b_2<CoordinatePair, Builder> implements cf_2 {
    public Builder() {
      super(CoordinatePair.DEFAULT_INSTANCE);
    }
  }
}
