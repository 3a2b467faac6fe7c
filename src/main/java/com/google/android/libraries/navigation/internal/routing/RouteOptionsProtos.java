/*
 * Wraps a single protobuf-lite message, RouteOptions, which combines an int travelMode with
 * message fields typed TrafficOptions, TollOptions, DefaultOptions and VehicleOptions. The runtime
 * creates, builds and parses instances through dynamicMethod. The Builder starts from the default
 * registered in the static block, and the parser is created lazily on first request.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.traffic.TrafficProtos;
import com.google.android.libraries.navigation.internal.toll.TollProtos;
import com.google.android.libraries.navigation.internal.styles.DefaultOptions;
import com.google.android.libraries.navigation.internal.vehicle.VehicleProtos;

public final class RouteOptionsProtos {

  public static final class RouteOptions extends GeneratedMessageLite<RouteOptions, RouteOptions.Builder>
      implements MessageLiteOrBuilder {

    private static volatile Parser<RouteOptions> parser;
    public static final RouteOptions DEFAULT_INSTANCE;
    // Presence bits of the optional fields.
    public int bitField0;
    public int travelMode;
    public TrafficProtos.TrafficOptions trafficOptions;
    public TollProtos.TollOptions tollOptions;
    public DefaultOptions costModel;
    public VehicleProtos.VehicleOptions vehicleOptions;
    /**
     * Starts at 2, a value that case 1 of dynamicMethod never writes, since that case stores only
     * 0 or 1; a 2 therefore shows the byte has not been set on this instance.
     */
    private byte memoizedIsInitialized = 2;

    static {
      // The instance is built into a local and assigned to the final field before registering, so
      // the registry and DEFAULT_INSTANCE refer to one object and Builder construction finds it
      // non-null.
      RouteOptions defaultInstance = new RouteOptions();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(RouteOptions.class, defaultInstance);
    }

    private RouteOptions() {}

    /**
     * Offset by one: methodToInvoke 2 reaches case 1, which records 0 for a null arg0 and 1
     * otherwise; case 0 later returns that byte. Values outside 1 to 7 throw
     * UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0) {
      // Dispatches the generic message operations selected by methodToInvoke.
      switch (methodToInvoke - 1) {
        case 0:
          return this.memoizedIsInitialized;
        case 1:
          this.memoizedIsInitialized = (byte) ((arg0 == null) ? 0 : 1);
          return null;
        case 2:
          {
            Object[] temp = {
              "",
              "",
              "",
              "",
              "",
              "",
            };
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", temp);
          }
        case 3:
          return new RouteOptions();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            // A volatile read into a local, then a recheck under the lock, so only one parser is
            // stored even when threads race on the first call.
            Parser<RouteOptions> parser = RouteOptions.parser;
            if (parser == null) {
              synchronized (RouteOptions.class) {
                parser = RouteOptions.parser;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  RouteOptions.parser = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
        extends GeneratedMessageLite.Builder<RouteOptions, RouteOptions.Builder>
        implements MessageLiteOrBuilder {

      public Builder() {
        super(RouteOptions.DEFAULT_INSTANCE);
      }
    }
  }
}
