/*
 * Defines one request type that holds a ParkingDetails, a SegmentInfo and an int in public fields;
 * method a maps integer codes to returning or recording an init-state byte, building field
 * metadata, creating an instance or builder, returning the shared default, or lazily creating a
 * parser. The static block builds the default and registers it with ap_2.a, and the builder and
 * the parser are seeded from it.
 */
package com.google.android.libraries.navigation.internal.navconfig2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.places.SegmentInfo;

public final class TimedMessages {

  public static final class TimedRequest extends ap_2<TimedRequest, TimedRequest.TimedRequestBuilder> implements cf_2 {

    public static final TimedRequest DEFAULT_INSTANCE;
    private static volatile cn_2<TimedRequest> PARSER;
    public ParkingDetails endTime;
    public SegmentInfo startTime;
    /**
     * Starts at 2; case 1 stores 0 when arg0 is null and 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;
    public int flags;

    private TimedRequest() {
    }

    @Override
    public final Object a(int method, Object arg0) {
      // Codes 1 through 7 reach cases 0 through 6; code 6 returns DEFAULT_INSTANCE, and anything
      // outside the range throws.
      switch (method - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        case 2:
          Object[] objects = new Object[]{"", "", ""};
          return ap_2.a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new TimedRequest();
        case 4:
          return new com.google.android.libraries.navigation.internal.navconfig2.TimedMessages.TimedRequest.TimedRequestBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          cn_2<TimedRequest> parser = PARSER;
          if (parser == null) {
            // The check is repeated under the class lock, so every call after the first returns
            // the same parser.
            synchronized (com.google.android.libraries.navigation.internal.navconfig2.TimedMessages.TimedRequest.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      TimedRequest defaultInstance = new TimedRequest();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(TimedRequest.class, defaultInstance);
    }

    public static final class TimedRequestBuilder extends ap_2.b_2<TimedRequest, TimedRequestBuilder> implements cf_2 {
      public TimedRequestBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }
  }
}
