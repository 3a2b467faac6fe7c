/*
 * Defines one request type that holds a ParkingDetails and an int, whose integer-keyed method a
 * returns or records an init-state byte, builds field metadata, creates an instance or builder,
 * returns the shared default, or lazily creates a parser. Its static block builds the default
 * instance and registers it with ap_2.a, and the builder and the parser are seeded from that
 * default.
 */
package com.google.android.libraries.navigation.internal.navconfig2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.places.ParkingDetails;

public final class SingleValueMessages {

  public static final class SingleValueRequest extends ap_2<SingleValueRequest, SingleValueRequest.SingleValueRequestBuilder> implements cf_2 {

    public static final SingleValueRequest DEFAULT_INSTANCE;
    private static volatile cn_2<SingleValueRequest> PARSER;
    /**
     * Starts at 2; case 1 replaces it with 0 for a null arg0 and with 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;
    public ParkingDetails value;
    public int flags;

    private SingleValueRequest() {
    }

    @Override
    public final Object a(int method, Object arg0) {
      // Code 2 reaches case 1 and records the state, while codes below 1 or above 7 throw
      // UnsupportedOperationException.
      switch (method - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        case 2:
          Object[] objects = new Object[]{"", ""};
          return ap_2.a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new SingleValueRequest();
        case 4:
          return new com.google.android.libraries.navigation.internal.navconfig2.SingleValueMessages.SingleValueRequest.SingleValueRequestBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          cn_2<SingleValueRequest> parser = PARSER;
          if (parser == null) {
            // Locking plus a second null check stops two threads from each creating a parser.
            synchronized (com.google.android.libraries.navigation.internal.navconfig2.SingleValueMessages.SingleValueRequest.class) {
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
      SingleValueRequest defaultInstance = new SingleValueRequest();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(SingleValueRequest.class, defaultInstance);
    }

    public static final class SingleValueRequestBuilder extends ap_2.b_2<SingleValueRequest, SingleValueRequestBuilder> implements cf_2 {
      public SingleValueRequestBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }
  }
}
