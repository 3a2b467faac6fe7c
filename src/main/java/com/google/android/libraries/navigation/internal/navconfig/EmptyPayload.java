/*
 * Defines a message type with no fields, its builder, and the numbered dispatch method a(int,
 * Object) the runtime calls. The static block creates the shared DEFAULT_INSTANCE and registers it
 * through ap_2.a; builders start from that instance and request 6 returns it. The parser is built
 * on the first request 7 and reused afterwards.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

/** Message with no fields. */
final public class EmptyPayload extends com.google.android.libraries.navigation.internal.afo.ap_2<EmptyPayload, EmptyPayload.EmptyPayloadBuilder> implements cf_2 {

    /** Builder for {@link EmptyPayload}. */
    public static final class EmptyPayloadBuilder extends
        com.google.android.libraries.navigation.internal.afo.ap_2.b_2<EmptyPayload, EmptyPayloadBuilder> implements cf_2 {

      /**
       * Touching DEFAULT_INSTANCE triggers EmptyPayload's static block if it has not yet run.
       */
      public EmptyPayloadBuilder() {
        super(DEFAULT_INSTANCE);
      }

    }


  /** Answers the numbered operations the protobuf runtime asks of this message type. */
  @Override
  public final Object a(int method, Object argument) {
    // Subtracting 1 shifts request numbers to the case labels: request 3 reaches case 2, and
    // request 8 or request 0 falls through to the exception.
    switch (method - 1) {
      case 0: return (byte) 1;
      case 1: return null;
      // No object array is passed, since the class declares no message fields.
      case 2: return a(DEFAULT_INSTANCE, "", null);
      case 3: return new EmptyPayload();
      case 4: return new EmptyPayloadBuilder();
      case 5: return DEFAULT_INSTANCE;
      case 6:
        { cn_2<EmptyPayload> parser = PARSER;
          // The volatile field is checked, then checked again under the class lock, so at most one
          // parser is ever stored even when threads race.
          if (parser == null) {
            synchronized (com.google.android.libraries.navigation.internal.navconfig.EmptyPayload.class) {
              parser = PARSER;
              if (parser == null)
              {
                    parser = new a_2<EmptyPayload>(DEFAULT_INSTANCE);
                  PARSER = parser;
              }
            }
          }
          return parser;
        }
      default: throw new UnsupportedOperationException();
    }
  }



  private EmptyPayload() {
  }

    public static final EmptyPayload DEFAULT_INSTANCE;
    static {
        EmptyPayload defaultInstance = new EmptyPayload();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(EmptyPayload.class, defaultInstance);
    }

    private static volatile cn_2<EmptyPayload> PARSER;
}
