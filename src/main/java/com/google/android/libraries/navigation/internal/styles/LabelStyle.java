/*
 * Defines a message with three int fields: a label size and the numbers of a LabelColor value and
 * a LabelMask value. The Builder declares no setters of its own, and the fields are public.
 * dispatch answers request codes 1 to 7 from the ProtoMessage base with a constant initialization
 * byte, the message info, new instances, builders, the default instance, or a parser created once.
 * Any other code throws.
 */
package com.google.android.libraries.navigation.internal.styles;

import com.google.android.libraries.navigation.internal.enums.LabelColor;
import com.google.android.libraries.navigation.internal.enums.LabelMask;
import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.ProtoType;

/**
 * Route label styling.
 *
 */
public final class LabelStyle extends ProtoMessage<LabelStyle, LabelStyle.Builder> implements MessageOrBuilder {
  public
          static final class Builder extends
          ProtoMessage.MessageBuilder<
            LabelStyle, Builder> implements MessageOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }

  public static final LabelStyle defaultInstance = new LabelStyle();

  static {
    ProtoMessage.registerDefaultInstance(
        LabelStyle.class, defaultInstance);
  }

  private static volatile ProtoType<LabelStyle> parser;

  public int labelSize;

  /** Number of a {@link LabelColor} value. */
  public int labelColor;

  /** Number of a {@link LabelMask} value. */
  public int labelMask;

  @Override
  public final java.lang.Object dispatch(int method, java.lang.Object arg0) {
    // Case 0 always reports 1, and case 1 returns null without storing anything, so no
    // initialization status is kept.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {

        // The object array lists LabelColor.verifier() and LabelMask.verifier() among its string
        // entries, matching the two fields documented as enum numbers.
        return ProtoMessage.newMessageInfo(defaultInstance,
            "",
            new java.lang.Object[] {
              "",
              "",
              LabelColor.verifier(),
              "",
              LabelMask.verifier()
              });
      }
      case 3:
        return new LabelStyle();
      case 4:
        return new Builder();
      case 5:
        return defaultInstance;
      case 6: {
        // Double-checked creation of the shared parser. The unlocked read skips the lock once the
        // parser exists, and the re-read under the class lock stops two threads from each storing
        // a new DefaultParser.
        ProtoType<LabelStyle> parser = LabelStyle.parser;
        if (parser == null) {
          synchronized (LabelStyle.class) {
            parser = LabelStyle.parser;
            if (parser == null) {
              LabelStyle.parser = parser =
                  new ProtoMessage.DefaultParser<LabelStyle>(defaultInstance);
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private LabelStyle() {
  }
}
