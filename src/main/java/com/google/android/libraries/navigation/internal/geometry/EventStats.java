/*
 * Declares EventCounts, a message of four int counters that all start at zero, nested inside an
 * otherwise empty holder class. EventCounts extends ProtoMessage and overrides one dispatch
 * method. Depending on the operation number, dispatch returns a descriptor, a new instance, a
 * builder, the shared default instance or a lazily built parser. The default instance is created
 * and registered during class initialization, and the builder and the parser both start from it.
 * Its descriptor carries the MetricsHistogram validator.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoParser;

public final class EventStats {
  public static final class EventCounts
      extends
        ProtoMessage<
          com.google.android.libraries.navigation.internal.geometry.EventStats.EventCounts,
          com.google.android.libraries.navigation.internal.geometry.EventStats.EventCounts
            .EventCountsBuilder>
      implements MessageOrBuilder {

    private EventCounts() {
    }

    public int sampleCount;
    public int eventCount;
    public int resetCount;
    public int droppedCount;
    public static final com.google.android.libraries.navigation.internal.geometry
        .EventStats.EventCounts
        DEFAULT_INSTANCE;
    static {
      EventCounts defaultInstance = new EventCounts();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessage.registerDefaultInstance(EventCounts.class, defaultInstance);
    }

    /**
     * The number is shifted down by one before the switch. So code 1 returns the byte 1, code 2
     * null, code 3 the descriptor, code 4 a new zeroed EventCounts, code 5 a builder, code 6 the
     * default instance and code 7 the parser. Codes 0, 8 or any other value throw
     * UnsupportedOperationException.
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
              MetricsHistogram.getValidator(),
              "",
              ""
            };
            return newMessageInfo(
                DEFAULT_INSTANCE,
                "",
                objects);
          }
        case 3:
          return new EventCounts();
        case 4:
          return new EventCountsBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            ProtoParser<com.google.android.libraries.navigation.internal.geometry
                .EventStats.EventCounts>
                parser = PARSER;
            // The unlocked check lets every call after the first skip synchronization. The
            // re-check under the class lock keeps two threads that both saw null from building two
            // parsers.
            if (parser == null) {
              synchronized (EventCounts.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultParser<
                          com.google.android.libraries.navigation.internal.geometry
                              .EventStats.EventCounts>(DEFAULT_INSTANCE);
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

    public static final class EventCountsBuilder
        extends
          MessageBuilder<
            com.google.android.libraries.navigation.internal.geometry
                .EventStats.EventCounts,
            com.google.android.libraries.navigation.internal.geometry
                .EventStats.EventCounts
                .EventCountsBuilder>
        implements MessageOrBuilder {

      public EventCountsBuilder() {
        super(
            com.google.android.libraries.navigation.internal.geometry
                .EventStats.EventCounts
                .DEFAULT_INSTANCE);
      }
    }

    private static volatile ProtoParser<EventCounts> PARSER;
  }
}
