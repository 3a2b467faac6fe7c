/*
 * Defines one request type with a TimestampMessage field and an int, whose integer-keyed method a
 * returns or records an init-state byte, builds field metadata, creates an instance or builder,
 * returns the shared default, or lazily creates a parser. A static block builds the default and
 * registers it with ap_2.a before the builder or the parser can read it.
 */
package com.google.android.libraries.navigation.internal.navconfig2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.clientproto.TimestampMessage;

public final class FlaggedMessages {

  public static final class FlaggedRequest extends ap_2<FlaggedRequest, FlaggedRequest.FlaggedRequestBuilder> implements cf_2 {

    public static final FlaggedRequest DEFAULT_INSTANCE;
    private static volatile cn_2<FlaggedRequest> PARSER;
    /**
     * Starts at 2, which case 1 overwrites with 0 for a null arg0 or with 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;
    public TimestampMessage status;
    public int flags;

    private FlaggedRequest() {
    }

    @Override
    public final Object a(int method, Object arg0) {
      // Shifted by one: method 1 returns the state byte, method 2 records it, and method 0 or 8
      // throws UnsupportedOperationException.
      switch (method - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        case 2:
          // Two string entries and no Class objects, in a fresh array per call.
          Object[] objects = new Object[]{"", ""};
          return ap_2.a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new FlaggedRequest();
        case 4:
          return new com.google.android.libraries.navigation.internal.navconfig2.FlaggedMessages.FlaggedRequest.FlaggedRequestBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          cn_2<FlaggedRequest> parser = PARSER;
          if (parser == null) {
            // Locking and rechecking keeps two racing threads from each building a parser, and
            // every call after the first returns the same one.
            synchronized (com.google.android.libraries.navigation.internal.navconfig2.FlaggedMessages.FlaggedRequest.class) {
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
      FlaggedRequest defaultInstance = new FlaggedRequest();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(FlaggedRequest.class, defaultInstance);
    }

    public static final class FlaggedRequestBuilder extends ap_2.b_2<FlaggedRequest, FlaggedRequestBuilder> implements cf_2 {
      public FlaggedRequestBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }
  }
}
