/*
 * Defines a batch message with two version numbers, a timestamp defaulting to -1 and observations
 * keyed by a long. The builder's putObservation writes to that map in three steps: it rejects a
 * null value, makes the builder's instance mutable if needed, then goes through getObservations.
 * getObservations swaps a non-mutable map for a mutable copy before returning it. Dispatch returns
 * the registered default instance, new instances, builders and a lazily built parser.
 * ObservationBatchDefaults supplies the map's entry template.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.protobuf.FieldType;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoParser;

import java.util.Objects;

public final class ObservationBatch
    extends
      ProtoMessage<
        com.google.android.libraries.navigation.internal.geometry.ObservationBatch,
        com.google.android.libraries.navigation.internal.geometry.ObservationBatch
          .ObservationBatchBuilder>
    implements MessageOrBuilder {

  private ObservationBatch() {
  }

  public int version;
  public int interpretationVersion;
  /** Observations keyed by timestamp. */
  public com.google.android.libraries.navigation.internal.protobuf.ProtoMap<
        java.lang.Long,
        com.google.android.libraries.navigation.internal.geometry.Observation>
      observations =
          (com.google.android.libraries.navigation.internal.protobuf.ProtoMap<
                java.lang.Long,
                com.google.android.libraries.navigation.internal.geometry.Observation>)
              com.google.android.libraries.navigation.internal.protobuf.ProtoMap.EMPTY_MAP;
  /**
   * Defaults to -1 rather than 0, so the default instance and every freshly created batch carry -1
   * until a timestamp is set.
   */
  public long timestamp = -1L;
  public static final com.google.android.libraries.navigation.internal.geometry
      .ObservationBatch
      DEFAULT_INSTANCE;
  static {
    ObservationBatch defaultInstance = new ObservationBatch();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefaultInstance(ObservationBatch.class, defaultInstance);
  }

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
          // The fourth entry is the observations map template from ObservationBatchDefaults.
          Object[] objects = new Object[] {
            "",
            "",
            "",
            ObservationBatchDefaults.MAP_DEFAULT_ENTRY,
            ""
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "",
              objects);
        }
      case 3:
        return new ObservationBatch();
      case 4:
        return new ObservationBatchBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<com.google.android.libraries.navigation.internal.geometry
              .ObservationBatch>
              parser = PARSER;
          if (parser == null) {
            synchronized (ObservationBatch.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultParser<
                        com.google.android.libraries.navigation.internal.geometry
                            .ObservationBatch>(DEFAULT_INSTANCE);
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

  public static final class ObservationBatchBuilder
      extends
        MessageBuilder<
          com.google.android.libraries.navigation.internal.geometry
              .ObservationBatch,
          com.google.android.libraries.navigation.internal.geometry
              .ObservationBatch
              .ObservationBatchBuilder>
      implements MessageOrBuilder {

    public ObservationBatchBuilder() {
      super(
          com.google.android.libraries.navigation.internal.geometry
              .ObservationBatch
              .DEFAULT_INSTANCE);
    }

    public final ObservationBatchBuilder putObservation(
        long key,
        com.google.android.libraries.navigation.internal.geometry.Observation value) {
      // Runs before any copy, so a null value throws NullPointerException and leaves the builder
      // untouched. The key is a primitive long and cannot be null.
      Objects.requireNonNull(value);
      // Checked on every put: if the current instance reports it is not mutable,
      // copyOnWriteInternal runs first, and only then does the write go through instance.
      if (!instance.isMutable()) {
        copyOnWriteInternal();
      }
      // getObservations adds a second guard at the map level. The put goes to the map returned
      // after that check, which is a mutableCopy whenever the previous map was not mutable.
      instance.getObservations().put(key, value);
      return this;
    }
  }

  private static volatile ProtoParser<ObservationBatch> PARSER;

  /**
   * Holds the observations entry template: INT64 keys with default 0L, and MESSAGE values
   * defaulting to Observation's default instance. It must match the map's Long to Observation
   * types, and as a nested class it is initialized on first access.
   */
  public static final class ObservationBatchDefaults {
    public static final com.google.android.libraries.navigation.internal.protobuf.MapEntryInfo
        <java.lang.Long,
        com.google.android.libraries.navigation.internal.geometry.Observation>
        MAP_DEFAULT_ENTRY =
          com.google.android.libraries.navigation.internal.protobuf.MapEntryInfo.create(
              FieldType.INT64,
              0L,
              FieldType.MESSAGE,
              com.google.android.libraries.navigation.internal.geometry.Observation.DEFAULT_INSTANCE);
  }

  /**
   * Returns the observations map, replacing it with a mutable copy first if needed.
   */
  public final com.google.android.libraries.navigation.internal.protobuf.ProtoMap<
            java.lang.Long,
            com.google.android.libraries.navigation.internal.geometry.Observation
            >
        getObservations() {
    // Reads the field once. If that map is not mutable, the field is replaced by mutableCopy() and
    // the copy is returned; otherwise the same map comes back, so repeated calls reuse one mutable
    // map.
    com.google.android.libraries.navigation.internal.protobuf.ProtoMap<
                java.lang.Long,
                com.google.android.libraries.navigation.internal.geometry.Observation
                > readBuilder
            = observations;
      if (!readBuilder.isMutable) {
        observations = readBuilder.mutableCopy();
      }
    return observations;
  }
}
