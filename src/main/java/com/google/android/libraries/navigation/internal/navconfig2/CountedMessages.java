/*
 * Defines one request type that holds two object fields and an int in public fields; its method a
 * dispatches on an integer code to return or record an init-state byte, build field metadata,
 * create an instance or builder, return the shared default, or lazily create a parser. The static
 * block builds the default instance and registers it with ap_2.a, and both the builder and the
 * parser are seeded from that default.
 */
package com.google.android.libraries.navigation.internal.navconfig2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.places.PlaceKey;

public final class CountedMessages {

  public static final class CountedRequest extends ap_2<CountedRequest, CountedRequest.CountedRequestBuilder> implements cf_2 {

    public static final CountedRequest DEFAULT_INSTANCE;
    private static volatile cn_2<CountedRequest> PARSER;
    public PlaceKey limit;
    public ParkingDetails value;
    /**
     * Starts at 2; case 1 replaces it with 0 when arg0 is null and with 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;
    public int flags;

    private CountedRequest() {
    }

    @Override
    public final Object a(int method, Object arg0) {
      // Codes 1 through 7 map to cases 0 through 6, so method 7 yields the parser, and any other
      // code throws UnsupportedOperationException.
      switch (method - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        case 2:
          // Three string entries, allocated again on every call.
          Object[] objects = new Object[]{"", "", ""};
          return ap_2.a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new CountedRequest();
        case 4:
          return new com.google.android.libraries.navigation.internal.navconfig2.CountedMessages.CountedRequest.CountedRequestBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          cn_2<CountedRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.google.android.libraries.navigation.internal.navconfig2.CountedMessages.CountedRequest.class) {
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
      CountedRequest defaultInstance = new CountedRequest();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(CountedRequest.class, defaultInstance);
    }

    public static final class CountedRequestBuilder extends ap_2.b_2<CountedRequest, CountedRequestBuilder> implements cf_2 {
      public CountedRequestBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }
  }
}
