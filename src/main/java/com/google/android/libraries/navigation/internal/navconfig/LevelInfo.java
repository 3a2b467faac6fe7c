/*
 * Describes a level as a message of int, long and boolean fields, a LocationInfo reference and the
 * LevelPosition enum of ground, above and below. LevelPosition.forNumber and its verifier accept
 * only 0 to 2. The dispatch method a(int, Object) gives the runtime verifiers for LevelType,
 * NavigationSettings and LevelPosition, and creates the parser lazily. Builders start from the
 * shared DEFAULT_INSTANCE made in the static block.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

/** Level informaton. */
final public class LevelInfo extends com.google.android.libraries.navigation.internal.afo.ap_2<LevelInfo, LevelInfo.LevelInfoBuilder> implements cf_2 {
  /** Position of a level: ground, above or below. */
  public enum LevelPosition
      implements com.google.android.libraries.navigation.internal.afo.aw {
    /**
     * Numbers are fixed explicitly as 0, 1 and 2, and a() returns them rather than the ordinal.
     */
    GROUND(0),
    ABOVE(1),
    BELOW(2),
    ;

    @Override
    public final int a() {
      return value;
    }

    /**
     * forNumber(1) gives ABOVE; forNumber(3) or forNumber(-1) gives null rather than an exception.
     */
    public static LevelPosition forNumber(int value) {
      switch (value) {
        case 0: return GROUND;
        case 1: return ABOVE;
        case 2: return BELOW;
        default: return null;
      }
    }

    public static com.google.android.libraries.navigation.internal.afo.ay internalGetValueMap() {
      return LevelPositionVerifier.INSTANCE;
    }

    /**
     * The identity hash makes the output differ per run; BELOW shows number=2 name=BELOW.
     */
    public final String toString() {
        return "<" + LevelPosition.class.getName()
            + '@' + Integer.toHexString(System.identityHashCode(this))
            + " number=" + value
            + " name=" + name()
            + '>';
    }

    public final int value;

    LevelPosition(int value) {
      this.value = value;
    }

  }

  /** Builder for {@link LevelInfo}. */
  public static final class LevelInfoBuilder extends
      com.google.android.libraries.navigation.internal.afo.ap_2.b_2<LevelInfo, LevelInfoBuilder> implements cf_2 {

    /**
     * Reading DEFAULT_INSTANCE forces the outer static block to run before the builder is made.
     */
    public LevelInfoBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }


  /** Answers the numbered operations the protobuf runtime asks of this message type. */
  @Override
  public final Object a(int method, Object argument) {
    switch (method - 1) {
      case 0: return (byte) 1;
      case 1: return null;
      // Verifiers appear in the order LevelType, NavigationSettings, LevelPosition;
      // NavigationSettings is reached through its own internalGetValueMap in the settings package.
      case 2: return a(DEFAULT_INSTANCE, "", new Object[] {"",
      "", LevelType.internalGetValueMap(),
      "",
      "",
      "",
      "",
      "",
      "",
      "", com.google.android.libraries.navigation.internal.settings.NavigationSettings.internalGetValueMap(),
      "",
      "",
      "",
      "", LevelPosition.internalGetValueMap(),
      "",
      "",
      "",
      "",
      ""});
      case 3: return new LevelInfo();
      case 4: return new LevelInfoBuilder();
      case 5: return DEFAULT_INSTANCE;
      case 6:
        { cn_2<LevelInfo> parser = PARSER;
          // Checked before and inside the class lock, so concurrent first calls still share one
          // parser.
          if (parser == null) {
            synchronized (com.google.android.libraries.navigation.internal.navconfig.LevelInfo.class) {
              parser = PARSER;
              if (parser == null)
              {
                    parser = new a_2<LevelInfo>(DEFAULT_INSTANCE);
                  PARSER = parser;
              }
            }
          }
          return parser;
        }
      default: throw new UnsupportedOperationException();
    }
  }



  public int bitField0_;
  public int levelType_;
  public boolean isIndoor_;
  public long timestampMillis_;
  public int speed_;
  public int accuracy_;
  public long durationMillis_;
  public int heading_;
  public int source_;
  public int pitch_;
  public boolean isValid_;
  public int floorNumber_;
  public int levelPosition_;
  public int satelliteCount_;
  /**
   * These two are ints, while timestampMillis_ and durationMillis_ are longs; all start at 0, and
   * location_ starts at null until set.
   */
  public int latitudeE7_;
  public int longitudeE7_;
  public LocationInfo location_;
  public int zoom_;

  private LevelInfo() {
  }

    public static final LevelInfo DEFAULT_INSTANCE;
    static {
        // The instance is stored in DEFAULT_INSTANCE before ap_2.a is given it.
        LevelInfo defaultInstance = new LevelInfo();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(LevelInfo.class, defaultInstance);
    }

    private static volatile cn_2<LevelInfo> PARSER;
}
