/*
 * Defines two request types that answer calls through an integer-keyed method a, which returns or
 * records an init-state byte, builds field metadata, creates an instance or builder, returns the
 * shared default, or lazily creates a parser. The nested-value request holds a ParkingDetails and
 * an int and tracks its state byte. The empty request has no fields and no state byte, so it
 * answers the state queries with constants. Each static block builds its default and registers it
 * with ap_2.a, and the builders and parsers start from that default.
 */
package com.google.android.libraries.navigation.internal.navconfig2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.places.ParkingDetails;

public final class PrimitiveMessages {

  public static final class NestedValueRequest extends ap_2<NestedValueRequest, NestedValueRequest.NestedValueRequestBuilder> implements cf_2 {

    public static final NestedValueRequest DEFAULT_INSTANCE;
    private static volatile cn_2<NestedValueRequest> PARSER;
    /**
     * Starts at 2; case 1 sets it to 0 for a null arg0 and to 1 for anything else.
     */
    private byte memoizedIsInitialized = 2;
    public ParkingDetails value;

    public int flags;

    private NestedValueRequest() {
    }

    @Override
    public final Object a(int method, Object arg0) {
      // Method codes 1 to 7 select cases 0 to 6; for example, code 4 creates a new instance, and
      // codes outside that range throw.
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
          return new NestedValueRequest();
        case 4:
          return new com.google.android.libraries.navigation.internal.navconfig2.PrimitiveMessages.NestedValueRequest.NestedValueRequestBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          cn_2<NestedValueRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.google.android.libraries.navigation.internal.navconfig2.PrimitiveMessages.NestedValueRequest.class) {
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
      NestedValueRequest defaultInstance = new NestedValueRequest();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(NestedValueRequest.class, defaultInstance);
    }

    public static final class NestedValueRequestBuilder extends ap_2.b_2<NestedValueRequest, NestedValueRequestBuilder> implements cf_2 {
      public NestedValueRequestBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }
  }

  public static final class EmptyRequest extends ap_2<EmptyRequest, EmptyRequest.EmptyRequestBuilder> implements cf_2 {

    public static final EmptyRequest DEFAULT_INSTANCE;
    private static volatile cn_2<EmptyRequest> PARSER;

    private EmptyRequest() {
    }

    @Override
    public final Object a(int method, Object arg0) {
      switch (method - 1) {
        case 0:
          // A constant 1, since there is no stored state byte; with nothing to record, case 1 just
          // returns null and ignores arg0.
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // Zero entries, matching the absence of declared fields.
          Object[] objects = new Object[0];
          return ap_2.a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new EmptyRequest();
        case 4:
          return new com.google.android.libraries.navigation.internal.navconfig2.PrimitiveMessages.EmptyRequest.EmptyRequestBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          cn_2<EmptyRequest> parser = PARSER;
          if (parser == null) {
            // The same double-checked creation as in the nested-value request, so the parser is
            // built at most once.
            synchronized (com.google.android.libraries.navigation.internal.navconfig2.PrimitiveMessages.EmptyRequest.class) {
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
      EmptyRequest defaultInstance = new EmptyRequest();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(EmptyRequest.class, defaultInstance);
    }

    public static final class EmptyRequestBuilder extends ap_2.b_2<EmptyRequest, EmptyRequestBuilder> implements cf_2 {
      public EmptyRequestBuilder() {
        // Seeded with the shared empty default; reading it triggers the static block if that is
        // needed.
        super(DEFAULT_INSTANCE);
      }
    }
  }
}
