/*
 * Defines a message type with no fields and a builder for it, and answers the runtime's numbered
 * requests through the single dispatch method a(int, Object). The static block builds the one
 * DEFAULT_INSTANCE and passes it to ap_2.a; every builder starts from that instance, and request 6
 * returns it. The parser is created on the first request 7 and then shared by all callers.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

/** Message with no fields. */
final public class BlankMessage extends com.google.android.libraries.navigation.internal.afo.ap_2<BlankMessage, BlankMessage.BlankMessageBuilder> implements cf_2 {

    /** Builder for {@link BlankMessage}. */
    public static final class BlankMessageBuilder extends
        com.google.android.libraries.navigation.internal.afo.ap_2.b_2<BlankMessage, BlankMessageBuilder> implements cf_2 {

      /**
       * Reading DEFAULT_INSTANCE here first runs BlankMessage's static block, so a builder never
       * sees the field unset.
       */
      public BlankMessageBuilder() {
        super(DEFAULT_INSTANCE);
      }

    }


  /** Answers the numbered operations the protobuf runtime asks of this message type. */
  @Override
  public final Object a(int method, Object argument) {
    // Requests are numbered from 1, so subtracting 1 maps request 1 to case 0 and request 7 to
    // case 6; request 0 or anything above 7 reaches default and throws.
    switch (method - 1) {
      case 0: return (byte) 1;
      case 1: return null;
      // Null goes in place of the object array because the type declares no fields to describe.
      case 2: return a(DEFAULT_INSTANCE, "",  null );
      case 3: return new BlankMessage();
      case 4: return new BlankMessageBuilder();
      case 5: return DEFAULT_INSTANCE;
      case 6:
        { cn_2<BlankMessage> parser = PARSER;
          // PARSER is read once into a local. Only when it is null does the thread lock the class
          // and read it again, so two racing threads cannot each create and store a parser.
          if (parser == null) {
            synchronized (com.google.android.libraries.navigation.internal.navconfig.BlankMessage.class) {
              parser = PARSER;
              if (parser == null)
              {
                    parser = new a_2<BlankMessage>(DEFAULT_INSTANCE);
                  PARSER = parser;
              }
            }
          }
          return parser;
        }
      default: throw new UnsupportedOperationException();
    }
  }



  private BlankMessage() {
  }

    public static final BlankMessage DEFAULT_INSTANCE;
    static {
        BlankMessage defaultInstance = new BlankMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(BlankMessage.class, defaultInstance);
    }

    private static volatile cn_2<BlankMessage> PARSER;
}
