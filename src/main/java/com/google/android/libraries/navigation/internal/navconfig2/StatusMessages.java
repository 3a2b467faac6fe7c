/*
 * Defines one request type that holds a LocationInfo and an int, whose method a dispatches on an
 * integer code to return or record an init-state byte, build field metadata, create an instance or
 * builder, return the shared default, or lazily create a parser. The static block builds the
 * default and registers it with ap_2.a before any builder or parser is seeded from it.
 */
package com.google.android.libraries.navigation.internal.navconfig2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.places.LocationInfo;

public final class StatusMessages {

  public static final class StatusRequest extends ap_2<StatusRequest, StatusRequest.StatusRequestBuilder> implements cf_2 {

    public static final StatusRequest DEFAULT_INSTANCE;
    private static volatile cn_2<StatusRequest> PARSER;
    /**
     * The initial 2 is never produced by case 1, which writes only 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    public LocationInfo location;
    public int flags;

    private StatusRequest() {
    }

    @Override
    public final Object a(int method, Object arg0) {
      switch (method - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        case 2:
          // Two string entries, freshly allocated on each call.
          Object[] objects = new Object[]{"",  ""};
          return ap_2.a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new StatusRequest();
        case 4:
          return new com.google.android.libraries.navigation.internal.navconfig2.StatusMessages.StatusRequest.StatusRequestBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          cn_2<StatusRequest> parser = PARSER;
          if (parser == null) {
            // Rechecking PARSER inside the lock keeps a racing thread from replacing a parser that
            // was already created.
            synchronized (com.google.android.libraries.navigation.internal.navconfig2.StatusMessages.StatusRequest.class) {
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
      StatusRequest defaultInstance = new StatusRequest();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(StatusRequest.class, defaultInstance);
    }

    public static final class StatusRequestBuilder extends ap_2.b_2<StatusRequest, StatusRequestBuilder> implements cf_2 {
      public StatusRequestBuilder() {
        // Reading DEFAULT_INSTANCE here initializes the enclosing class first if that is needed.
        super(DEFAULT_INSTANCE);
      }
    }
  }
}
