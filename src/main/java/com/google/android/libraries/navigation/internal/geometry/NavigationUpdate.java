/*
 * Defines a navigation update message that nests a PointProto and holds scalar position and status
 * fields, a map from Long keys to Point2 values and a list of primitive flags. Like the other
 * messages here, it overrides ProtoMessage's numbered dispatch operations. It keeps one registered
 * default instance that seeds its builder and its lazily created parser. The map's key and value
 * template for the descriptor comes from NavigationUpdateDefaults, which in turn reads Point2's
 * default instance.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.protobuf.FieldType;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoParser;

public final class NavigationUpdate
    extends
      ProtoMessage<
        com.google.android.libraries.navigation.internal.geometry.NavigationUpdate,
        com.google.android.libraries.navigation.internal.geometry.NavigationUpdate
          .NavigationUpdateBuilder>
    implements MessageOrBuilder {

  private NavigationUpdate() {
  }

  /**
   * Typed PointProto, not Point2, and null until assigned.
   */
  public com.google.android.libraries.navigation.internal.geometry.PointProto metadata;
  public int version;
  public int sourceType;
  public float latitude;
  public float longitude;
  public float heading;
  public float speed;
  public boolean hasFix;
  public int errorCode;
  /**
   * Starts as the shared ProtoMap.EMPTY_MAP cast to Long and Point2 types, so new messages,
   * including the default instance, begin with that one empty map.
   */
  public com.google.android.libraries.navigation.internal.protobuf.ProtoMap<
        java.lang.Long,
        com.google.android.libraries.navigation.internal.geometry.Point2>
      timedPoints =
          (com.google.android.libraries.navigation.internal.protobuf.ProtoMap<
                java.lang.Long,
                com.google.android.libraries.navigation.internal.geometry.Point2>)
              com.google.android.libraries.navigation.internal.protobuf.ProtoMap.EMPTY_MAP;
  public com.google.android.libraries.navigation.internal.protobuf.PrimitiveList flags
      = com.google.android.libraries.navigation.internal.protobuf.ProtoLists.EMPTY_LIST;
  public static final com.google.android.libraries.navigation.internal.geometry
      .NavigationUpdate
      DEFAULT_INSTANCE;
  static {
    NavigationUpdate defaultInstance = new NavigationUpdate();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefaultInstance(NavigationUpdate.class, defaultInstance);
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
          // The ninth entry is MAP_DEFAULT_ENTRY, the template matching timedPoints' Long keys and
          // Point2 values.
          Object[] objects = new Object[] {
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            NavigationUpdateDefaults.MAP_DEFAULT_ENTRY,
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
        return new NavigationUpdate();
      case 4:
        return new NavigationUpdateBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<com.google.android.libraries.navigation.internal.geometry
              .NavigationUpdate>
              parser = PARSER;
          // The fast path skips synchronization once a parser is cached. The second check inside
          // the lock keeps concurrent first calls from each building a parser.
          if (parser == null) {
            synchronized (NavigationUpdate.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultParser<
                        com.google.android.libraries.navigation.internal.geometry
                            .NavigationUpdate>(DEFAULT_INSTANCE);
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

  public static final class NavigationUpdateBuilder
      extends
        MessageBuilder<
          com.google.android.libraries.navigation.internal.geometry
              .NavigationUpdate,
          com.google.android.libraries.navigation.internal.geometry
              .NavigationUpdate
              .NavigationUpdateBuilder>
      implements MessageOrBuilder {

    /**
     * Hands the shared default instance to MessageBuilder as the starting state, so a new builder
     * begins from an empty map, the empty list and null metadata.
     */
    public NavigationUpdateBuilder() {
      super(
          com.google.android.libraries.navigation.internal.geometry
              .NavigationUpdate
              .DEFAULT_INSTANCE);
    }
  }

  private static volatile ProtoParser<NavigationUpdate> PARSER;

  /**
   * Keeps the timedPoints entry template in its own nested class, which the JVM initializes on
   * first access. Keys are typed SFIXED64 with default 0L, and values are typed MESSAGE with
   * Point2's default instance. This template must change together with the map's Java types.
   */
  public static final class NavigationUpdateDefaults {
    public static final com.google.android.libraries.navigation.internal.protobuf.MapEntryInfo
        <
        java.lang.Long,
        com.google.android.libraries.navigation.internal.geometry.Point2>
        MAP_DEFAULT_ENTRY =
          com.google.android.libraries.navigation.internal.protobuf.MapEntryInfo.create(
              FieldType.SFIXED64,
              0L,
              FieldType.MESSAGE,
              com.google.android.libraries.navigation.internal.geometry.Point2.DEFAULT_INSTANCE);
  }
}
