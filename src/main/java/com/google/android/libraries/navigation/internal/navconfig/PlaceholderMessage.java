/*
 * Defines a message type with no fields, its builder, and the dispatch method a(int, Object)
 * through which the runtime asks for defaults, new objects and the parser. The static block makes
 * the shared DEFAULT_INSTANCE once and passes it to ap_2.a, and every builder is created from it.
 * The parser does not exist until the first request 7, which creates and stores it for later
 * calls.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

/** Message with no fields. */
final public class PlaceholderMessage extends com.google.android.libraries.navigation.internal.afo.ap_2<PlaceholderMessage, PlaceholderMessage.PlaceholderMessageBuilder> implements cf_2 {

    /** Builder for {@link PlaceholderMessage}. */
    public static final class PlaceholderMessageBuilder extends
        com.google.android.libraries.navigation.internal.afo.ap_2.b_2<PlaceholderMessage, PlaceholderMessageBuilder> implements cf_2 {

      /**
       * Using DEFAULT_INSTANCE as the base requires PlaceholderMessage's static block to have run,
       * which reading the field guarantees.
       */
      public PlaceholderMessageBuilder() {
        super(DEFAULT_INSTANCE);
      }

    }


  /** Answers the numbered operations the protobuf runtime asks of this message type. */
  @Override
  public final Object a(int method, Object argument) {
    // Case labels run one below request numbers: request 1 gives the byte 1, request 2 gives null,
    // and any number outside 1 to 7 throws UnsupportedOperationException.
    switch (method - 1) {
      case 0: return (byte) 1;
      case 1: return null;
      // Null stands in place of the object array because no fields are declared.
      case 2: return a(DEFAULT_INSTANCE, "",  null );
      case 3: return new PlaceholderMessage();
      case 4: return new PlaceholderMessageBuilder();
      case 5: return DEFAULT_INSTANCE;
      case 6:
        { cn_2<PlaceholderMessage> parser = PARSER;
          // The second read under the lock matters: another thread may have stored a parser
          // between the first read and acquiring the lock.
          if (parser == null) {
            synchronized (com.google.android.libraries.navigation.internal.navconfig.PlaceholderMessage.class) {
              parser = PARSER;
              if (parser == null)
              {
                    parser = new a_2<PlaceholderMessage>(DEFAULT_INSTANCE);
                  PARSER = parser;
              }
            }
          }
          return parser;
        }
      default: throw new UnsupportedOperationException();
    }
  }



  private PlaceholderMessage() {
  }

    public static final PlaceholderMessage DEFAULT_INSTANCE;
    static {
        // The private constructor means this is the only place besides request 4 that creates an
        // instance.
        PlaceholderMessage defaultInstance = new PlaceholderMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(PlaceholderMessage.class, defaultInstance);
    }

    private static volatile cn_2<PlaceholderMessage> PARSER;
}
