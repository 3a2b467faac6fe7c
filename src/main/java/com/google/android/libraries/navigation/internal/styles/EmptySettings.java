/*
 * Defines a message with no fields for the ProtoMessage base. dispatch maps codes 1 to 7 to cases
 * 0 to 6. It reports a constant initialization byte and ignores attempts to record one. Otherwise
 * it supplies the default instance, fresh instances, builders, an empty message info, or a parser
 * created once under a class lock.
 */
package com.google.android.libraries.navigation.internal.styles;

import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.ProtoType;

/**
 * Message without fields.
 */
public final class EmptySettings extends ProtoMessage<EmptySettings, EmptySettings.Builder>
        implements MessageOrBuilder {
  public
          static final class Builder extends
          ProtoMessage.MessageBuilder<
            EmptySettings, Builder> implements MessageOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }

  public static final EmptySettings defaultInstance = new EmptySettings();

  static {
    ProtoMessage.registerDefaultInstance(
        EmptySettings.class, defaultInstance);
  }

  private static volatile ProtoType<EmptySettings> parser;

  @Override
  public final java.lang.Object dispatch(
          int method,
      java.lang.Object arg0) {
    switch (method - 1) {
      case 0:
        // Always reports 1, and case 1 discards its argument and returns null, so no status is
        // ever stored for this message.
        return (byte) 1;
      case 1:
        return null;
      case 2: {

        return ProtoMessage.newMessageInfo(defaultInstance,
            "",
            new java.lang.Object[] {
              });
      }
      case 3:
        return new EmptySettings();
      case 4:
        return new Builder();
      case 5:
        return defaultInstance;
      case 6: {
        // The local copy means only one volatile read on the fast path. The lock is taken only
        // while the shared parser is still null, and the field is re-read inside the lock.
        ProtoType<EmptySettings> parser = EmptySettings.parser;
        if (parser == null) {
          synchronized (EmptySettings.class) {
            parser = EmptySettings.parser;
            if (parser == null) {
              EmptySettings.parser = parser =
                  new ProtoMessage.DefaultParser<EmptySettings>(defaultInstance);
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private EmptySettings() {
  }

}
