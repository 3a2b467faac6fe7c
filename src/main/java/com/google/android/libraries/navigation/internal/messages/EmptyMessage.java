/*
 * Defines a message type that declares no data fields of its own and builds on the extendable
 * message base. A static block creates one default instance and registers it. The runtime reaches
 * all other behaviour through the numbered operations in dynamicMethod. Those operations return
 * that instance, fresh instances, builders, message info and a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.proto.ProtoType;

public final class EmptyMessage extends ProtoMessage.ExtendableMessage<EmptyMessage, EmptyMessage.Builder> {
  private EmptyMessage() {
  }

  public static final EmptyMessage DEFAULT_INSTANCE;
  static {
    EmptyMessage defaultInstance = new EmptyMessage();
    DEFAULT_INSTANCE = defaultInstance;
    // DEFAULT_INSTANCE is assigned before registration, so the field and the registered object are
    // the same instance.
    ProtoMessage.registerDefaultInstance(EmptyMessage.class, defaultInstance);
  }

  /**
   * Starts at 2, a value operation 2 never writes because it stores only 0 or 1, so 2 marks a flag
   * that was never set.
   */
  private byte memoizedIsInitialized = 2;

  @Override
  public final Object dynamicMethod(int method, Object arg0) {
    // The operation index starts at one.
    switch (method - 1) {
      // Operation numbers run one above the case labels; for example, method 7 reaches case 6 and
      // returns the parser, while method 0 or 8 falls to default and throws.
      case 0:
        return memoizedIsInitialized;
      case 1:
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      case 2:
        return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", null);
      case 3:
        return new EmptyMessage();
      case 4:
        return new EmptyMessage.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Lazily creates the shared parser.
          ProtoType<EmptyMessage> parser = PARSER;
          // The volatile field is read once into a local; only a null result takes the class lock
          // and reads again, so racing threads build one parser and all return it.
          if (parser == null) {
            synchronized (EmptyMessage.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends ProtoMessage.ExtendableBuilder<EmptyMessage, Builder> {
    public Builder() {
      // Reading DEFAULT_INSTANCE here triggers the outer class's static initialization if needed,
      // so the builder always starts from the registered instance.
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile ProtoType<EmptyMessage> PARSER;
}
