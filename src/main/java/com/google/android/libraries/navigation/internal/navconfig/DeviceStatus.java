/*
 * Describes a device's state as a message of ints, booleans and one SessionInfo reference, with
 * three nested enums for screen type, location availability and mute level, and a builder that
 * starts from the shared DEFAULT_INSTANCE. Each enum's forNumber turns a number back into a
 * constant, and its internalGetValueMap returns a verifier that accepts exactly the numbers
 * forNumber knows. The dispatch method a(int, Object) hands those verifiers, plus PluggedType's
 * and NetworkType2's, to the runtime, and lazily builds the shared parser.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.clientproto.NetworkType2;
import com.google.android.libraries.navigation.internal.navconfig2.PluggedType;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

/** Several states of the client device. */
final public class DeviceStatus extends com.google.android.libraries.navigation.internal.afo.ap_2<DeviceStatus, DeviceStatus.DeviceStatusBuilder> implements cf_2 {
  /**  A logical category based on screen size and orientation  */
  public enum ScreenType
      implements com.google.android.libraries.navigation.internal.afo.aw {
    /**
     * Each number comes from the constant's argument, not its ordinal; forNumber and
     * ScreenTypeVerifier both accept only 0 through 4.
     */
    UNKNOWN_SCREEN(0),
    PHONE_PORTRAIT(1),
    PHONE_LANDSCAPE(2),
    TABLET_PORTRAIT(3),
    TABLET_LANDSCAPE(4),
    ;

    @Override
    public final int a() {
      return value;
    }

    /**
     * Returns null rather than throwing for a number with no constant, e.g. forNumber(5) or
     * forNumber(-1), so callers must check the result.
     */
    public static ScreenType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_SCREEN;
        case 1: return PHONE_PORTRAIT;
        case 2: return PHONE_LANDSCAPE;
        case 3: return TABLET_PORTRAIT;
        case 4: return TABLET_LANDSCAPE;
        default: return null;
      }
    }

    /**
     * The returned verifier only asks forNumber, so adding a case to the switch above is enough to
     * make a new number valid.
     */
    public static com.google.android.libraries.navigation.internal.afo.ay internalGetValueMap() {
      return ScreenTypeVerifier.INSTANCE;
    }

    /**
     * Includes the identity hash, so the hex part changes between runs; PHONE_LANDSCAPE prints its
     * class name, that hash, number=2 and name=PHONE_LANDSCAPE inside angle brackets.
     */
    public final String toString() {
        return "<" + ScreenType.class.getName()
            + '@' + Integer.toHexString(System.identityHashCode(this))
            + " number=" + value
            + " name=" + name()
            + '>';
    }

    public final int value;

    ScreenType(int value) {
      this.value = value;
    }

  }

  /**  Availability of location on the device.  */
  public enum LocationStatus
      implements com.google.android.libraries.navigation.internal.afo.aw {
    UNKNOWN_LOCATION(0),
    HARDWARE_MISSING(1),
    ENABLED(2),
    DISABLED_BY_SETTING(3),
    DISABLED_BY_SECURITY(4),
    ;

    @Override
    public final int a() {
      return value;
    }

    /**
     * Same contract as ScreenType.forNumber: 0 through 4 map to constants, e.g. 3 gives
     * DISABLED_BY_SETTING, and any other number gives null.
     */
    public static LocationStatus forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_LOCATION;
        case 1: return HARDWARE_MISSING;
        case 2: return ENABLED;
        case 3: return DISABLED_BY_SETTING;
        case 4: return DISABLED_BY_SECURITY;
        default: return null;
      }
    }

    public static com.google.android.libraries.navigation.internal.afo.ay internalGetValueMap() {
      return LocationStatusVerifier.INSTANCE;
    }

    public final String toString() {
        return "<" + LocationStatus.class.getName()
            + '@' + Integer.toHexString(System.identityHashCode(this))
            + " number=" + value
            + " name=" + name()
            + '>';
    }

    public final int value;

    LocationStatus(int value) {
      this.value = value;
    }

  }

  /**
   * Four levels numbered 0 to 3; forNumber(4) returns null and MuteLevelVerifier rejects it.
   */
  public enum MuteLevel
      implements com.google.android.libraries.navigation.internal.afo.aw {
    UNKNOWN_MUTE_LEVEL(0),
    UNMUTED(1),
    MINIMAL(2),
    MUTED(3),
    ;

    @Override
    public final int a() {
      return value;
    }

    public static MuteLevel forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_MUTE_LEVEL;
        case 1: return UNMUTED;
        case 2: return MINIMAL;
        case 3: return MUTED;
        default: return null;
      }
    }

    public static com.google.android.libraries.navigation.internal.afo.ay internalGetValueMap() {
      return MuteLevelVerifier.INSTANCE;
    }

    public final String toString() {
        return "<" + MuteLevel.class.getName()
            + '@' + Integer.toHexString(System.identityHashCode(this))
            + " number=" + value
            + " name=" + name()
            + '>';
    }

    public final int value;

    MuteLevel(int value) {
      this.value = value;
    }

  }

  /** Builder for {@link DeviceStatus}. */
  public static final class DeviceStatusBuilder extends
      com.google.android.libraries.navigation.internal.afo.ap_2.b_2<DeviceStatus, DeviceStatusBuilder> implements cf_2 {

    /**
     * Starts from DEFAULT_INSTANCE, so an unset field reads as 0, false or null.
     */
    public DeviceStatusBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }


  /** Answers the numbered operations the protobuf runtime asks of this message type. */
  @Override
  public final Object a(int method, Object argument) {
    switch (method - 1) {
      case 0: return (byte) 1;
      case 1: return null;
      // The verifiers come in a fixed order: PluggedType, NetworkType2, ScreenType, LocationStatus
      // three times, then MuteLevel. The one LocationStatus verifier therefore serves three
      // separate slots, each accepting only 0 through 4.
      case 2: return a(DEFAULT_INSTANCE, "", new Object[] {"",
      "", PluggedType.internalGetValueMap(),
      "", NetworkType2.internalGetValueMap(),
      "",
      "",
      "",
      "", ScreenType.internalGetValueMap(),
      "", LocationStatus.internalGetValueMap(),
      "", LocationStatus.internalGetValueMap(),
      "", LocationStatus.internalGetValueMap(),
      "", MuteLevel.internalGetValueMap(),
      "",
      "",
      ""});
      case 3: return new DeviceStatus();
      case 4: return new DeviceStatusBuilder();
      case 5: return DEFAULT_INSTANCE;
      case 6:
        { cn_2<DeviceStatus> parser = PARSER;
          // Double-checked creation: the volatile read skips the lock once a parser exists, and
          // the second read inside the lock stops a racing thread from replacing one already
          // stored.
          if (parser == null) {
            synchronized (com.google.android.libraries.navigation.internal.navconfig.DeviceStatus.class) {
              parser = PARSER;
              if (parser == null)
              {
                    parser = new a_2<DeviceStatus>(DEFAULT_INSTANCE);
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
  public int pluggedType_;
  public int networkType_;
  public int qualityLevel_;
  public boolean powerSaver_;
  public boolean voiceEnabled_;
  public int screenType_;
  public int gpsStatus_;
  public int networkStatus_;
  public int locationStatus_;
  public int muteLevel_;
  public boolean nightMode_;
  public boolean autoZoom_;
  /**
   * mapStyle_ is the only reference field; it stays null until set, while every other field starts
   * at 0 or false.
   */
  public com.google.android.libraries.navigation.internal.route.SessionInfo mapStyle_;

  private DeviceStatus() {
  }

    public static final DeviceStatus DEFAULT_INSTANCE;
    static {
        // DEFAULT_INSTANCE is assigned before ap_2.a is called with it, so anything reached from
        // that call already finds the field set.
        DeviceStatus defaultInstance = new DeviceStatus();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(DeviceStatus.class, defaultInstance);
    }

    private static volatile cn_2<DeviceStatus> PARSER;
}
