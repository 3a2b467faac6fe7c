/*
 * Defines a message that nests a SensorReading beside scalar status and confidence fields and a
 * list of primitive flags, and overrides ProtoMessage's numbered dispatch operations. Class
 * initialization builds the default instance with the private constructor and registers it. The
 * builder and the parser created on first request both start from that object.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoParser;

public final class LocationEstimate
    extends
      ProtoMessage<
        com.google.android.libraries.navigation.internal.geometry.LocationEstimate,
        com.google.android.libraries.navigation.internal.geometry.LocationEstimate
          .LocationEstimateBuilder>
    implements MessageOrBuilder {

  private LocationEstimate() {
  }

  /**
   * Null until assigned, so the default instance carries no nested reading.
   */
  public SensorReading sensorReading;
  public int statusCode;
  public float confidence;
  /**
   * Starts as the shared ProtoLists.EMPTY_LIST object, so fresh messages do not each allocate a
   * list.
   */
  public com.google.android.libraries.navigation.internal.protobuf.PrimitiveList flags
      = com.google.android.libraries.navigation.internal.protobuf.ProtoLists.EMPTY_LIST;
  public static final com.google.android.libraries.navigation.internal.geometry
      .LocationEstimate
      DEFAULT_INSTANCE;
  static {
    LocationEstimate defaultInstance = new LocationEstimate();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefaultInstance(LocationEstimate.class, defaultInstance);
  }

  /**
   * For example, code 4 reaches case 3 and returns a new LocationEstimate with a null
   * sensorReading. Code 6 reaches case 5 and returns the registered default instance itself rather
   * than a copy.
   */
  @Override
  public final Object dispatch(int method, Object arg1) {
    // Operation codes start at 1.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects = new Object[] {
            "",
            "",
            "",
            ""
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "",
              objects);
        }
      case 3:
        return new LocationEstimate();
      case 4:
        return new LocationEstimateBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<com.google.android.libraries.navigation.internal.geometry
              .LocationEstimate>
              parser = PARSER;
          if (parser == null) {
            synchronized (LocationEstimate.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultParser<
                        com.google.android.libraries.navigation.internal.geometry
                            .LocationEstimate>(DEFAULT_INSTANCE);
                // Assigned only after the parser is fully constructed. Because PARSER is volatile,
                // a thread that later reads it non-null without the lock sees the finished object.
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

  public static final class LocationEstimateBuilder
      extends
        MessageBuilder<
          com.google.android.libraries.navigation.internal.geometry
              .LocationEstimate,
          com.google.android.libraries.navigation.internal.geometry
              .LocationEstimate
              .LocationEstimateBuilder>
      implements MessageOrBuilder {

    public LocationEstimateBuilder() {
      super(
          com.google.android.libraries.navigation.internal.geometry
              .LocationEstimate
              .DEFAULT_INSTANCE);
    }
  }

  private static volatile ProtoParser<LocationEstimate> PARSER;
}
