/*
 * Defines a message with no fields whose initialization status is cached in memoizedIsInitialized.
 * dispatch is called by the ProtoMessage base with codes 1 to 7. It returns the cached byte,
 * records a new one, or supplies the default instance, new instances, builders, an empty message
 * info or the lazily created shared parser.
 */
package com.google.android.libraries.navigation.internal.styles;

import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.ProtoType;

/**
 * Message without fields that remembers whether it is initialized.
 *
 */
public final class DefaultOptions extends ProtoMessage<DefaultOptions, DefaultOptions.Builder> implements MessageOrBuilder {
  public
          static final class Builder extends
          ProtoMessage.MessageBuilder<
            DefaultOptions, Builder> implements MessageOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }

  public static final DefaultOptions defaultInstance = new DefaultOptions();

  static {
    ProtoMessage.registerDefaultInstance(
        DefaultOptions.class, defaultInstance);
  }

  private static volatile ProtoType<DefaultOptions> parser;

  @Override
  public final java.lang.Object dispatch(int method, java.lang.Object arg0) {
    // Code 1 reaches case 0 and code 7 reaches case 6; any other code throws
    // UnsupportedOperationException.
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;
      case 1:
        // A null argument records 0 and any non-null argument records 1. Until this case runs, the
        // cached value stays at its starting 2.
        memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
        return null;
      case 2: {

        return ProtoMessage.newMessageInfo(defaultInstance,
            "",
            new java.lang.Object[] {
              });
      }
      case 3:
        return new DefaultOptions();
      case 4:
        return new Builder();
      case 5:
        return defaultInstance;
      case 6: {
        // The volatile parser is read without a lock first. The class lock is taken only while it
        // is still null, and the field is re-read inside the lock so that only one DefaultParser
        // is stored.
        ProtoType<DefaultOptions> parser = DefaultOptions.parser;
        if (parser == null) {
          synchronized (DefaultOptions.class) {
            parser = DefaultOptions.parser;
            if (parser == null) {
              DefaultOptions.parser = parser =
                  new ProtoMessage.DefaultParser<DefaultOptions>(defaultInstance);
            }
          }
        }
        return parser;
      }
      default:
        throw new java.lang.UnsupportedOperationException();
    }
  }

  /**
   * Starts at 2, which differs from the 0 and 1 that case 1 writes, so a fresh instance reports
   * neither value until case 1 sets one.
   */
  private byte memoizedIsInitialized = 2;

  private DefaultOptions() {
  }

}
