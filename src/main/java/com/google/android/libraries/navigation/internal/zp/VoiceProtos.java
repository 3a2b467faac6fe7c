/*
 * Defines VoiceMessage, a ProtoMessage with an int state, a boolean flag and a ProtobufList, along
 * with its builder and the RecordingState enum numbered 0 to 4. Its dispatch method answers the
 * base class by operation code. Depending on the code, it hands out new instances, a builder, the
 * shared default instance or a lazily created parser. The default instance is registered with
 * ProtoMessage when the class loads, and every builder starts from it.
 */
package com.google.android.libraries.navigation.internal.zp;

import com.google.android.libraries.navigation.internal.afo.EmptyLists;
import com.google.android.libraries.navigation.internal.afo.EnumNumber;
import com.google.android.libraries.navigation.internal.afo.EnumVerifier;
import com.google.android.libraries.navigation.internal.afo.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.afo.ProtobufList;
import com.google.android.libraries.navigation.internal.afo.ProtoMessage;
import com.google.android.libraries.navigation.internal.afo.ProtoType;

public final class VoiceProtos {

  public static final class VoiceMessage
      extends ProtoMessage<VoiceMessage, VoiceMessage.VoiceMessageBuilder>
      implements MessageOrBuilder {

    private static volatile ProtoType<VoiceMessage> PARSER;
    /**
     * Declared above the static block, so it is already built when registered; moving it below the
     * block would register null.
     */
    public static final VoiceMessage DEFAULT_INSTANCE = new VoiceMessage();

    public int bitField0;
    public int state;
    public boolean flag;
    public ProtobufList items = EmptyLists.EMPTY;

    static {
      ProtoMessage.registerDefaultInstance(VoiceMessage.class, DEFAULT_INSTANCE);
    }

    private VoiceMessage() {}

    @Override
    public final Object dispatch(int op, Object input) {
      // Codes are 1-based: op 1 returns byte 1, op 2 null, op 3 the message info, op 4 a new
      // message, op 5 a new builder, op 6 the default instance and op 7 the parser; any other code
      // throws.
      switch (op - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            // The third entry is RecordingState's verifier, the only entry in this array that is
            // not a string.
            Object[] objects =
                new Object[] {
                  "",
                  "",
                  RecordingState.getVerifier(),
                  "",
                  ""
                };
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
          }
        case 3:
          return new VoiceMessage();
        case 4:
          return new VoiceMessageBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            // Double-checked locking: the volatile read skips the lock once PARSER is set, and the
            // second read under the lock stops two threads from each creating a parser.
            ProtoType<VoiceMessage> parser = PARSER;
            if (parser == null) {
              synchronized (VoiceMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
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

    public static final class VoiceMessageBuilder
        extends MessageBuilder<VoiceMessage, VoiceMessage.VoiceMessageBuilder>
        implements MessageOrBuilder {

      public VoiceMessageBuilder() {
        super(VoiceMessage.DEFAULT_INSTANCE);
      }
    }

    public enum RecordingState implements EnumNumber {
      IDLE(0),
      LISTENING(1),
      RECORDING(2),
      PROCESSING(3),
      PLAYING_TTS(4);

      private final int number;

      private RecordingState(int number) {
        this.number = number;
      }

      @Override
      public int getNumber() {
        return number;
      }

      @Override
      public String toString() {
        // Produces text of the form <fully qualified enum name@identity hash in hex number=2
        // name=RECORDING>; the hash part differs between runs.
        StringBuilder sb =
            new StringBuilder(
                "<"
                    + RecordingState.class.getName()
                    + '@'
                    + Integer.toHexString(System.identityHashCode(this)));
        sb.append(" number=").append(number);
        sb.append(" name=").append(name());

        return sb.append('>').toString();
      }

      /**
       * Returns null for any value outside 0 to 4, which is exactly what RecordingStateVerifier
       * tests.
       */
      public static RecordingState forNumber(int value) {
        switch (value) {
          case 0:
            return IDLE;
          case 1:
            return LISTENING;
          case 2:
            return RECORDING;
          case 3:
            return PROCESSING;
          case 4:
            return PLAYING_TTS;
          default:
            return null;
        }
      }

      public static EnumVerifier getVerifier() {
        return RecordingStateVerifier.VERIFIER;
      }
    }
  }
}
