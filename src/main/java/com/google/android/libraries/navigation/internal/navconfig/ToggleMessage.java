/*
 * Defines a message with a boolean enabled_ and an int value_, its builder, and the numbered
 * dispatch the runtime calls. DEFAULT_INSTANCE, made once in the static block with both fields at
 * false and 0, is the base every builder starts from and the value returned for request 6. The
 * parser is made on the first request 7 and reused after that.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

/** Message holding an int value and an enabled flag. */
final public class ToggleMessage extends com.google.android.libraries.navigation.internal.afo.ap_2<ToggleMessage, ToggleMessage.ToggleMessageBuilder> implements cf_2 {

    /** Builder for {@link ToggleMessage}. */
    public static final class ToggleMessageBuilder extends
        com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ToggleMessage, ToggleMessageBuilder> implements cf_2 {

      public ToggleMessageBuilder() {
        super(DEFAULT_INSTANCE);
      }

    }


  /** Answers the numbered operations the protobuf runtime asks of this message type. */
  @Override
  public final Object a(int method, Object argument) {
    // Request 4 (case 3) makes a new message and request 5 (case 4) makes a new builder; request 0
    // or 8 throws UnsupportedOperationException.
    switch (method - 1) {
      case 0: return (byte) 1;
      case 1: return null;
      // Two entries and no verifier objects are passed.
      case 2: return a(DEFAULT_INSTANCE, "", new Object[] {"",
      ""});
      case 3: return new ToggleMessage();
      case 4: return new ToggleMessageBuilder();
      case 5: return DEFAULT_INSTANCE;
      case 6:
        { cn_2<ToggleMessage> parser = PARSER;
          // Without the re-read inside the synchronized block, two threads that both saw null
          // could each create and store a parser.
          if (parser == null) {
            synchronized (com.google.android.libraries.navigation.internal.navconfig.ToggleMessage.class) {
              parser = PARSER;
              if (parser == null)
              {
                    parser = new a_2<ToggleMessage>(DEFAULT_INSTANCE);
                  PARSER = parser;
              }
            }
          }
          return parser;
        }
      default: throw new UnsupportedOperationException();
    }
  }



  public boolean enabled_;
  public int value_;

  private ToggleMessage() {
  }

    public static final ToggleMessage DEFAULT_INSTANCE;
    static {
        ToggleMessage defaultInstance = new ToggleMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(ToggleMessage.class, defaultInstance);
    }

    private static volatile cn_2<ToggleMessage> PARSER;
}
