/*
 * Defines a protobuf-lite message holding an int status and version, a list of EmptySettings
 * stops, and message fields of many types such as RouteOptions, RouteInfo, TrafficInfo, TollInfo
 * and ViewportInfo. Class initialization registers the default instance and then uses that default
 * to build a singular extension that lets a RouteResponse be carried inside a StepIndicesProto.
 * dynamicMethod serves the runtime's generic operations, and the Builder starts from the default.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.FieldType;
import com.google.android.libraries.navigation.internal.styles.EmptySettings;
import com.google.android.libraries.navigation.internal.routeinfo.RouteInfo;
import com.google.android.libraries.navigation.internal.routeinfo.ViewportInfo;
import com.google.android.libraries.navigation.internal.clientinfo.Metadata;
import com.google.android.libraries.navigation.internal.clientinfo.RouteStepsProto;
import com.google.android.libraries.navigation.internal.clientinfo.Ticket;
import com.google.android.libraries.navigation.internal.clientinfo.TollInfo;
import com.google.android.libraries.navigation.internal.clientinfo.TrafficInfo;

public final class RouteResponse extends GeneratedMessageLite<RouteResponse, RouteResponse.Builder>
    implements MessageLiteOrBuilder {

  private static volatile Parser<RouteResponse> parser;
  public static final RouteResponse DEFAULT_INSTANCE;
  // Message-typed extension with field number 67 on StepIndicesProto.
  public static final GeneratedMessageLite.GeneratedExtension<RouteStepsProto.StepIndicesProto, RouteResponse> routeExtension;
  // Presence bits of the optional fields.
  public int bitField0;
  public int status;
  public int version;
  public RouteOptionsProtos.RouteOptions options;
  public RouteInfo routeInfo;
  public TrafficInfo trafficInfo;
  public TollInfo tollInfo;
  public EmptyProto warnings;
  public RouteSummary legs;
  public EmptyRequest requestMeta;
  public EmptyPayload emptyPayload;
  public Ticket ticket;
  /**
   * Written fully qualified because, without an import, the simple name EmptyProto in this package
   * resolves to the routing EmptyProto used by warnings. The two are distinct classes.
   */
  public com.google.android.libraries.navigation.internal.clientinfo.EmptyProto roadInfo;
  public ViewportInfo viewport;
  public Metadata metadata;
  private byte memoizedIsInitialized = 2;
  public ProtobufList<EmptySettings> stops;

  static {
    RouteResponse defaultInstance = new RouteResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(RouteResponse.class, defaultInstance);
    // Must come after the DEFAULT_INSTANCE assignment, because that instance is passed as both the
    // extension's default value and its message default; run earlier, it would capture null in a
    // final field. No enum lookup is given, since the field type is MESSAGE.
    routeExtension = GeneratedMessageLite.newSingularGeneratedExtension(RouteStepsProto.StepIndicesProto.DEFAULT_INSTANCE, DEFAULT_INSTANCE, DEFAULT_INSTANCE, null, 67, FieldType.MESSAGE, RouteResponse.class);
  }

  private RouteResponse() {
    stops = (ProtobufList<EmptySettings>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<RouteResponse, RouteResponse.Builder>
      implements MessageLiteOrBuilder {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /**
   * Offset by one: methodToInvoke 2 reaches case 1, which stores 0 for a null arg0 and 1
   * otherwise. Case 0 returns that byte, which reads 2 until case 1 has run once. Values outside 1
   * to 7 throw.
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
          // EmptySettings.class, the sixth of seventeen entries, is the only class literal here.
          // stops is the only list field, and its element type is EmptySettings.
          Object[] temp = {
            "",
            "",
            "",
            "",
            "",
            EmptySettings.class,
            "",
            "",
            "",
            "",
            "",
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
        return new RouteResponse();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Uses the same double-checked creation as the other messages: a volatile read first,
          // and a locked recheck only while the field is still null.
          Parser<RouteResponse> parser = RouteResponse.parser;
          if (parser == null) {
            synchronized (RouteResponse.class) {
              parser = RouteResponse.parser;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                RouteResponse.parser = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }
}
