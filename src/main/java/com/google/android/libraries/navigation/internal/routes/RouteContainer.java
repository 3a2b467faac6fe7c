/*
 * Groups the route step message as a nested type; the outer class holds no state of its own.
 * RouteStep carries a step count and a Segment. RouteInfo embeds a RouteStep, so RouteList reaches
 * it through RouteInfo. At class load RouteStep registers one default instance. It serves
 * instances, builders, message info and a lazily created parser through the numbered operations of
 * dynamicMethod.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.proto.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.segments.SegmentProtos.Segment;

public final class RouteContainer {
  public static final class RouteStep extends ProtoMessage<RouteStep, RouteStep.Builder> implements MessageOrBuilder {
    private RouteStep() {
    }

    public static final RouteStep DEFAULT_INSTANCE;
    static {
      RouteStep defaultInstance = new RouteStep();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessage.registerDefaultInstance(RouteStep.class, defaultInstance);
    }

    public int stepCount;
    /**
     * As an object reference this is null on every fresh instance, including DEFAULT_INSTANCE,
     * until it is assigned.
     */
    public Segment details;
    private byte memoizedIsInitialized = 2;

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
      // The operation index starts at one.
      switch (method - 1) {
        // Method numbers shift down by one; for example, method 4 reaches case 3 and returns a
        // fresh RouteStep whose flag starts at 2.
        case 0:
          return memoizedIsInitialized;
        case 1:
          // Writes 0 for null and 1 for anything else, so after this call the flag can no longer
          // read 2.
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        case 2:
          {
            Object[] arg1 = {"", ""};
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", arg1);
          }
        case 3:
          return new RouteStep();
        case 4:
          return new RouteStep.Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            // Lazily creates the shared parser.
            ProtoType<RouteStep> parser = PARSER;
            // Double-checked locking: the volatile read skips the lock once a parser exists, and
            // the re-read under the class lock stops racing threads from creating two parsers.
            if (parser == null) {
              synchronized (RouteStep.class) {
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

    public static final class Builder extends ProtoMessage.MessageBuilder<RouteStep, Builder> implements MessageOrBuilder {
      public Builder() {
        // Seeds the builder with the shared default instance created in the static block above.
        super(DEFAULT_INSTANCE);
      }
    }

    private static volatile ProtoType<RouteStep> PARSER;
  }
}
