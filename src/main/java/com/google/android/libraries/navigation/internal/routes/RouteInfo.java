/*
 * Defines the message that pairs a version number with one RouteContainer.RouteStep; RouteList in
 * turn embeds this message. Class loading creates and registers a single default instance.
 * dynamicMethod returns that instance, hands it to new builders and uses it to build message info
 * and the parser. Every operation is reached through the one-based number passed to dynamicMethod,
 * and numbers outside one to seven throw.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.proto.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.proto.ProtoType;

public final class RouteInfo extends ProtoMessage<RouteInfo, RouteInfo.Builder> implements MessageOrBuilder {
  private RouteInfo() {
  }

  public static final RouteInfo DEFAULT_INSTANCE;
  static {
    RouteInfo defaultInstance = new RouteInfo();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefaultInstance(RouteInfo.class, defaultInstance);
  }

  public int version;
  /**
   * This field is null on a fresh instance, including DEFAULT_INSTANCE, until a step is assigned.
   */
  public RouteContainer.RouteStep routeStep;
  /**
   * The flag belongs to each instance and starts at 2, outside the 0 or 1 that operation 2 stores.
   */
  private byte memoizedIsInitialized = 2;

  @Override
  public final Object dynamicMethod(int method, Object arg0) {
    // The operation index starts at one.
    switch (method - 1) {
      // For example, method 6 reaches case 5 and returns the shared DEFAULT_INSTANCE, while method
      // 4 reaches case 3 and allocates a new object each time.
      case 0:
        return memoizedIsInitialized;
      case 1:
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      case 2:
        {
          Object[] arg1 = {"", ""};
          return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", arg1);
        }
      case 3:
        return new RouteInfo();
      case 4:
        return new RouteInfo.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Lazily creates the shared parser.
          ProtoType<RouteInfo> parser = PARSER;
          // Only a caller that finds PARSER null takes the lock; the inner re-check makes any
          // thread that waited reuse the parser already stored.
          if (parser == null) {
            synchronized (RouteInfo.class) {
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

  public static final class Builder extends ProtoMessage.MessageBuilder<RouteInfo, Builder> implements MessageOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile ProtoType<RouteInfo> PARSER;
}
