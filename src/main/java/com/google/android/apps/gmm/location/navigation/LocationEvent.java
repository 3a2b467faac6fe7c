package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.proto.ProtoMessageOrBuilder;
import com.google.android.libraries.navigation.internal.proto.ProtoType;

/** Protocol message without fields. */
public final class LocationEvent
    extends com.google.android.libraries.navigation.internal.proto.ProtoMessage<
        LocationEvent, LocationEvent.LocationEventBuilder>
    implements ProtoMessageOrBuilder {

  private static volatile ProtoType<LocationEvent> PARSER;

  public static final LocationEvent DEFAULT_INSTANCE = new LocationEvent();

  static {
    com.google.android.libraries.navigation.internal.proto.ProtoMessage.register(
        LocationEvent.class, DEFAULT_INSTANCE
    );
  }

  @java.lang.Override
  public final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        // Message info of a message without fields.
        Object[] objects = new Object[0];
        return com.google.android.libraries.navigation.internal.proto.ProtoMessage.newMessageInfo(
            DEFAULT_INSTANCE, "\u0001\0", objects);
      }
      case 3:
        return new LocationEvent();
      case 4:
        return new LocationEventBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        ProtoType parser = PARSER;
        if (parser == null) {
          synchronized (LocationEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.android.libraries.navigation.internal.proto.ProtoMessage
                      .DefaultInstanceBasedProtoParser<>(DEFAULT_INSTANCE);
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

  private LocationEvent() {
  }

  public static final class LocationEventBuilder
      extends
      com.google.android.libraries.navigation.internal.proto.ProtoMessage
      .MessageBuilder<
          LocationEvent
          , LocationEventBuilder
          > implements ProtoMessageOrBuilder {
    public LocationEventBuilder() {
      super(LocationEvent.DEFAULT_INSTANCE);
    }
  }
}
