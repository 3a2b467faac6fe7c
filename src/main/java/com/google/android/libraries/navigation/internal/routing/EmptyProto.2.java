/*
 * Defines a protobuf-lite message type with no fields, backed by one shared default instance that
 * is registered during class initialization. The runtime reaches every generic operation through
 * dynamicMethod, and the Builder starts from that registered default.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

/** A message without fields. */
public final class EmptyProto extends GeneratedMessageLite<EmptyProto, EmptyProto.Builder> implements
  MessageLiteOrBuilder {

  private static volatile Parser<EmptyProto> parser;
  public static final EmptyProto DEFAULT_INSTANCE = new EmptyProto();

  static {
    GeneratedMessageLite.registerDefaultInstance(EmptyProto.class, DEFAULT_INSTANCE);
  }

  /**
   * Cases are numbered from methodToInvoke minus one, so 1 selects case 0 and 7 selects case 6;
   * any other value throws. Case 0 always answers 1 and case 1 ignores arg0, because a type with
   * no fields has no initialization state to record.
   */
  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg0) {
    // Dispatches the generic message operations selected by methodToInvoke.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] temp = new Object[0];
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", temp);
      }
      case 3:
        return new EmptyProto();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked locking on the volatile field: concurrent first callers may both see
        // null, but only the first to recheck under the class lock stores a parser, and the others
        // reuse it.
        Parser<EmptyProto> parser = EmptyProto.parser;
        if (parser == null) {
          synchronized (EmptyProto.class) {
            parser = EmptyProto.parser;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              EmptyProto.parser = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private EmptyProto() {
  }

  public static final class Builder extends GeneratedMessageLite.Builder<EmptyProto, EmptyProto.Builder> implements
    MessageLiteOrBuilder {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
