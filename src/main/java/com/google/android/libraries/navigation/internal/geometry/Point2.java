/*
 * Defines a message of three int coordinates, all zero in the default instance, whose builder is
 * named PointBuilder. It follows the same numbered dispatch operations as the neighbouring
 * messages. Its DEFAULT_INSTANCE is also read by NavigationUpdateDefaults as the value default for
 * NavigationUpdate's map, so touching that template initializes Point2 first.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoParser;

public final class Point2
    extends
      ProtoMessage<
        com.google.android.libraries.navigation.internal.geometry.Point2,
        com.google.android.libraries.navigation.internal.geometry.Point2
          .PointBuilder>
    implements MessageOrBuilder {

  private Point2() {
  }

  /** The point's integral X coordinate. */
  public int x;
  /** The point's integral Y coordinate. */
  public int y;
  /** The point's integral Z coordinate. */
  public int z;
  public static final com.google.android.libraries.navigation.internal.geometry
      .Point2
      DEFAULT_INSTANCE;
  static {
    // Built by the private constructor with x, y and z at 0, and registered under Point2.class
    // during class initialization.
    Point2 defaultInstance = new Point2();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefaultInstance(Point2.class, defaultInstance);
  }

  /**
   * Operation code 4 reaches case 3 and returns a new Point2 at the origin (0, 0, 0); code 5
   * returns a new PointBuilder.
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
            ""
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "",
              objects);
        }
      case 3:
        return new Point2();
      case 4:
        return new PointBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<com.google.android.libraries.navigation.internal.geometry
              .Point2>
              parser = PARSER;
          // The unlocked check avoids contention once a parser exists, and the locked re-check
          // builds at most one parser for the class.
          if (parser == null) {
            synchronized (Point2.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultParser<
                        com.google.android.libraries.navigation.internal.geometry
                            .Point2>(DEFAULT_INSTANCE);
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

  public static final class PointBuilder
      extends
        MessageBuilder<
          com.google.android.libraries.navigation.internal.geometry
              .Point2,
          com.google.android.libraries.navigation.internal
              .geometry.Point2.PointBuilder>
      implements MessageOrBuilder {

    public PointBuilder() {
      super(
          com.google.android.libraries.navigation.internal.geometry
              .Point2
              .DEFAULT_INSTANCE);
    }
  }

  private static volatile ProtoParser<Point2> PARSER;
}
