/*
 * Defines one request type that holds a PlaceKey, a ParkingDetails and an int in public fields;
 * method a maps integer codes to returning or recording an init-state byte, building field
 * metadata, creating an instance or builder, returning the shared default, or lazily creating a
 * parser. The static block builds the default instance and registers it with ap_2.a, and the
 * builder and the parser both start from it.
 */
package com.google.android.libraries.navigation.internal.navconfig2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.places.PlaceKey;

public final class KeyedTimedMessages {

  public static final class KeyedTimedRequest extends ap_2<KeyedTimedRequest, KeyedTimedRequest.KeyedTimedRequestBuilder> implements cf_2 {

    public static final KeyedTimedRequest DEFAULT_INSTANCE;
    private static volatile cn_2<KeyedTimedRequest> PARSER;
    /**
     * The initial value 2 is never written by case 1, which stores only 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    public PlaceKey key;
    public ParkingDetails time;
    public int flags;

    private KeyedTimedRequest() {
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
          // Three string entries, built anew on every metadata request.
          Object[] objects = new Object[]{"", "", ""};
          return ap_2.a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new KeyedTimedRequest();
        case 4:
          return new com.google.android.libraries.navigation.internal.navconfig2.KeyedTimedMessages.KeyedTimedRequest.KeyedTimedRequestBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          cn_2<KeyedTimedRequest> parser = PARSER;
          if (parser == null) {
            // Locks on the class object and rereads PARSER, so only one parser is ever assigned.
            synchronized (com.google.android.libraries.navigation.internal.navconfig2.KeyedTimedMessages.KeyedTimedRequest.class) {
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
      KeyedTimedRequest defaultInstance = new KeyedTimedRequest();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(KeyedTimedRequest.class, defaultInstance);
    }

    public static final class KeyedTimedRequestBuilder extends ap_2.b_2<KeyedTimedRequest, KeyedTimedRequestBuilder> implements cf_2 {
      public KeyedTimedRequestBuilder() {
        // Reading DEFAULT_INSTANCE runs the outer static block first if it is needed.
        super(DEFAULT_INSTANCE);
      }
    }
  }
}
