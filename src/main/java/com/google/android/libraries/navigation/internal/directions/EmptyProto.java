/*
 * Defines a message type with no fields, built around one shared default instance. Builders start
 * from that instance, and a numbered-operation method hands out the instance itself, new empty
 * instances, new builders, or a parser built once on first request.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class EmptyProto {

  public static final class EmptyMessage extends ap_2<EmptyMessage,
                                           EmptyMessage.EmptyMessageBuilder> implements cf_2 {
    private EmptyMessage() {
    }

    public static final EmptyMessage DEFAULT_INSTANCE;
    static {
      EmptyMessage defaultInstance = new EmptyMessage();
      DEFAULT_INSTANCE = defaultInstance;
      // Registration comes after the assignment, so DEFAULT_INSTANCE is already non-null when
      // ap_2.a receives it.
      ap_2.a(EmptyMessage.class, defaultInstance);
    }

    // Generated message operations, selected by ordinal.
    @Override
    public final Object a(int operation, Object arg) {
      // Operations 1 to 7 become cases 0 to 6; no case reads arg, and any other operation throws.
      switch (operation - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2: {
          // The array is empty because the message declares no fields.
          Object[] objects = new Object[] {
          };
          String info = "";
          return ap_2.a(DEFAULT_INSTANCE, info, objects);
        }
        case 3:
          return new EmptyMessage();
        case 4:
          return new EmptyMessage.EmptyMessageBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          // Lazily creates the shared parser.
          cn_2<EmptyMessage> parser = PARSER;
          // The first, unlocked check lets later calls skip the lock; the repeated check inside it
          // keeps two racing threads from each installing a parser.
          if (parser == null) {
            synchronized (EmptyMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }
    public static final class EmptyMessageBuilder extends ap_2.b_2<EmptyMessage,
                                                    EmptyMessage.EmptyMessageBuilder> implements cf_2 {
      public EmptyMessageBuilder() {
        super(DEFAULT_INSTANCE);
      }

    }
    private static volatile cn_2<EmptyMessage> PARSER;
  }

}
