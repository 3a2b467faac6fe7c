/*
 * Defines a sensor reading message with integer identity, quality and count fields and three float
 * offsets, all zero by default; LocationEstimate nests it as its sensorReading field. It uses the
 * same numbered dispatch operations as the other messages: descriptor, new instance, builder,
 * default instance, and a parser built on first request under a class lock.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoParser;

public final class SensorReading
    extends
      ProtoMessage<
        com.google.android.libraries.navigation.internal.geometry.SensorReading,
        com.google.android.libraries.navigation.internal.geometry.SensorReading
          .SensorReadingBuilder>
    implements MessageOrBuilder {

  private SensorReading() {
  }

  public int sourceId;
  public int quality;
  public float offsetX;
  public float offsetY;
  public float offsetZ;
  public int count;
  public static final com.google.android.libraries.navigation.internal.geometry
      .SensorReading
      DEFAULT_INSTANCE;
  static {
    // Built by the private constructor and registered under SensorReading.class while the class
    // initializes; dispatch code 6 returns this same object.
    SensorReading defaultInstance = new SensorReading();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefaultInstance(SensorReading.class, defaultInstance);
  }

  /**
   * With method 7 the switch sees 6 and returns the cached or newly built parser. Any method
   * outside 1 to 7 throws UnsupportedOperationException.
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
        return new SensorReading();
      case 4:
        return new SensorReadingBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<com.google.android.libraries.navigation.internal.geometry
              .SensorReading>
              parser = PARSER;
          if (parser == null) {
            synchronized (SensorReading.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultParser<
                        com.google.android.libraries.navigation.internal.geometry
                            .SensorReading>(DEFAULT_INSTANCE);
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

  public static final class SensorReadingBuilder
      extends
        MessageBuilder<
          com.google.android.libraries.navigation.internal.geometry
              .SensorReading,
          com.google.android.libraries.navigation.internal.geometry
              .SensorReading
              .SensorReadingBuilder>
      implements MessageOrBuilder {

    /**
     * Starts from the shared default instance, so a new builder begins with every field at zero.
     */
    public SensorReadingBuilder() {
      super(
          com.google.android.libraries.navigation.internal.geometry
              .SensorReading
              .DEFAULT_INSTANCE);
    }
  }

  /**
   * Written once inside the synchronized block of dispatch. It is volatile so the unlocked read
   * there sees the parser fully constructed.
   */
  private static volatile ProtoParser<SensorReading> PARSER;
}
