/*
 * Defines a message of five int fields, sample, inlier and outlier counts plus a window start and
 * end, all zero by default. It overrides ProtoMessage's dispatch, keyed by operation number.
 * Dispatch creates instances and builders, exposes the shared default instance and builds its
 * parser lazily under a class lock.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoParser;

public final class LocationStats
    extends
      ProtoMessage<
        com.google.android.libraries.navigation.internal.geometry.LocationStats,
        com.google.android.libraries.navigation.internal.geometry.LocationStats
          .LocationStatsBuilder>
    implements MessageOrBuilder {

  private LocationStats() {
  }

  public int sampleCount;
  public int inlierCount;
  public int outlierCount;
  public int windowStart;
  public int windowEnd;
  public static final com.google.android.libraries.navigation.internal.geometry
      .LocationStats
      DEFAULT_INSTANCE;
  static {
    // Created by the private constructor during class initialization and registered under
    // LocationStats.class, so the default exists before dispatch or the builder can reach it.
    LocationStats defaultInstance = new LocationStats();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefaultInstance(LocationStats.class, defaultInstance);
  }

  /**
   * An operation of 3 yields the descriptor, 4 a new all-zero LocationStats and 5 a builder.
   * Because the switch uses method - 1, passing 0 falls to the default branch and throws.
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
            ""
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "",
              objects);
        }
      case 3:
        return new LocationStats();
      case 4:
        return new LocationStatsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<com.google.android.libraries.navigation.internal.geometry
              .LocationStats>
              parser = PARSER;
          // The unlocked read serves every call once PARSER is set. The re-read inside
          // synchronized keeps racing first callers from creating two parsers.
          if (parser == null) {
            synchronized (LocationStats.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultParser<
                        com.google.android.libraries.navigation.internal.geometry
                            .LocationStats>(DEFAULT_INSTANCE);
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

  public static final class LocationStatsBuilder
      extends
        MessageBuilder<
          com.google.android.libraries.navigation.internal.geometry
              .LocationStats,
          com.google.android.libraries.navigation.internal.geometry
              .LocationStats
              .LocationStatsBuilder>
      implements MessageOrBuilder {

    public LocationStatsBuilder() {
      super(
          com.google.android.libraries.navigation.internal.geometry
              .LocationStats
              .DEFAULT_INSTANCE);
    }
  }

  private static volatile ProtoParser<LocationStats> PARSER;
}
