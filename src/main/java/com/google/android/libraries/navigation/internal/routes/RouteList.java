/*
 * Defines the message that wraps one RouteInfo together with an int count, so a list reaches a
 * Segment through RouteInfo and then RouteStep. Its static block registers the default instance
 * before any builder or parser can use it. dynamicMethod maps operation numbers one through seven
 * onto its cases and rejects the rest. A single parser is shared by every caller and created on
 * first request.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.proto.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.proto.ProtoType;

public final class RouteList extends ProtoMessage<RouteList, RouteList.Builder> implements MessageOrBuilder {
  private RouteList() {
  }

  public static final RouteList DEFAULT_INSTANCE;
  static {
    RouteList defaultInstance = new RouteList();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefaultInstance(RouteList.class, defaultInstance);
  }

  /**
   * This field is null until it is set, so reading through it on a fresh or default instance needs
   * a null check.
   */
  public RouteInfo routeInfo;
  public int count;
  private byte memoizedIsInitialized = 2;

  @Override
  public final Object dynamicMethod(int method, Object arg0) {
    // The operation index starts at one.
    switch (method - 1) {
      // For example, method 5 reaches case 4 and returns a new Builder seeded with
      // DEFAULT_INSTANCE, while method 0 reaches default and throws.
      case 0:
        return memoizedIsInitialized;
      case 1:
        // Any non-null argument stores 1, whatever its value; only null stores 0.
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      case 2:
        {
          Object[] arg1 = {"", ""};
          return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", arg1);
        }
      case 3:
        return new RouteList();
      case 4:
        return new RouteList.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Lazily creates the shared parser.
          ProtoType<RouteList> parser = PARSER;
          // Skips the lock once a parser is published through the volatile field; the re-read
          // inside the lock keeps concurrent first calls on one shared parser.
          if (parser == null) {
            synchronized (RouteList.class) {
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

  public static final class Builder extends ProtoMessage.MessageBuilder<RouteList, Builder> implements MessageOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile ProtoType<RouteList> PARSER;
}
