/*
 * Defines three messages for safety cameras: a fixed camera with an id, a type and two int
 * coordinates; a zone with an id and a zone type; and a wrapper that lists both of those message
 * classes in its field table. Each enum-typed field is paired with a verifier that delegates to
 * that enum's forNumber, so the accepted numbers are exactly the switch cases there. All three
 * messages share one pattern: a default instance registered in a static block, builders seeded
 * from it, and an operation switch that also builds the parser once.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class SafetyCameraProto {

  /**
   * The constructor is private, so instances come only from DEFAULT_INSTANCE, operation 4 or a
   * builder.
   */
  public static final class FixedSafetyCamera extends ap_2<FixedSafetyCamera,
                                                FixedSafetyCamera.FixedSafetyCameraBuilder> implements cf_2 {
    private FixedSafetyCamera() {
    }
    /**
     * Numbers start at 0, so a fresh message with type_ 0 already maps to
     * UNKNOWN_FIXED_SAFETY_CAMERA_TYPE.
     */
    public enum FixedSafetyCameraType implements aw {
      UNKNOWN_FIXED_SAFETY_CAMERA_TYPE(0),
      FIXED_SPEED_CAMERA_TYPE(1),
      ;

      public final int number;


      @Override
      public final int a() {
        return number;
      }

      @Override
      public final String toString() {
        // The identity hash differs between objects and between runs, so compare or store name()
        // or number rather than this string.
        return
            "<"
            + FixedSafetyCameraType.class.getName()
            + "@" + Integer.toHexString(System.identityHashCode(this))
            + " number=" + number
            + " name=" + name()
            + ">";
      }

      /**
       * For example, forNumber(1) gives FIXED_SPEED_CAMERA_TYPE; forNumber(2) gives null, which
       * callers must handle.
       */
      public static FixedSafetyCameraType forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN_FIXED_SAFETY_CAMERA_TYPE;
          case 1: return FIXED_SPEED_CAMERA_TYPE;
          default: return null;
        }
      }

      public static ay internalGetVerifier() {
        return FixedSafetyCameraTypeVerifier.INSTANCE;
      }

      private FixedSafetyCameraType(int value) {
        this.number = value;
      }
    }

    public int cameraId_;

    /**
     * Holds the raw number, not the enum; a value outside 0 and 1 has no constant, so read it
     * through forNumber and allow for null.
     */
    public int type_;

    public int latitude_;

    public int longitude_;

    public static final FixedSafetyCamera DEFAULT_INSTANCE;
    static {
      FixedSafetyCamera defaultInstance = new FixedSafetyCamera();
      DEFAULT_INSTANCE = defaultInstance;
      // Runs after the assignment, so the registered instance is the same non-null object that
      // builders later pass to their superclass.
      ap_2.a(FixedSafetyCamera.class, defaultInstance);
    }

    // Generated message operations, selected by ordinal.
    @Override
    public final Object a(int operation, Object arg) {
      // Operations 1 to 7 map to cases 0 to 6; arg is never read, and any other value throws
      // UnsupportedOperationException.
      switch (operation - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2: {
          // The array passed to ap_2.a includes this enum's verifier, so changing
          // FixedSafetyCameraType.forNumber changes which numbers that verifier accepts.
          Object[] objects = new Object[] {
              "",
              "",
              FixedSafetyCameraType.internalGetVerifier(),
              "",
              "",
          };
          String info = "";
          return ap_2.a(DEFAULT_INSTANCE, info, objects);
        }
        case 3:
          return new FixedSafetyCamera();
        case 4:
          return new FixedSafetyCamera.FixedSafetyCameraBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          // Lazily creates the shared parser.
          cn_2<FixedSafetyCamera> parser = PARSER;
          // The unlocked check skips the lock once the parser exists; the second check inside the
          // lock stops two threads that both saw null from each creating one.
          if (parser == null) {
            synchronized (FixedSafetyCamera.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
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
    public static final class FixedSafetyCameraBuilder extends ap_2.b_2<FixedSafetyCamera,
                                                        FixedSafetyCamera.FixedSafetyCameraBuilder> implements cf_2 {
      public FixedSafetyCameraBuilder() {
        super(DEFAULT_INSTANCE);
      }

    }
    /**
     * volatile makes a parser published under the lock visible, fully built, to threads that read
     * it without locking; with no initializer, it stays null until operation 7 runs.
     */
    private static volatile cn_2<FixedSafetyCamera> PARSER;
  }

  public static final class SafetyCameraZone extends ap_2<SafetyCameraZone,
                                                SafetyCameraZone.SafetyCameraZoneBuilder> implements cf_2 {
    private SafetyCameraZone() {
    }
    /**
     * Three constants numbered 0 to 2, matched one for one by SafetyCameraZoneTypeVerifier through
     * forNumber.
     */
    public enum SafetyCameraZoneType implements aw {
      UNKNOWN_SAFETY_CAMERA_ZONE_TYPE(0),
      ZONE_SPEED_CAMERA_TYPE(1),
      ZONE_SPEED_CONTROLLED_TYPE(2),
      ;

      public final int number;


      @Override
      public final int a() {
        return number;
      }

      @Override
      public final String toString() {
        return
            "<"
            + SafetyCameraZoneType.class.getName()
            + "@" + Integer.toHexString(System.identityHashCode(this))
            + " number=" + number
            + " name=" + name()
            + ">";
      }

      /**
       * For example, forNumber(2) gives ZONE_SPEED_CONTROLLED_TYPE; forNumber(3) or forNumber(-1)
       * gives null.
       */
      public static SafetyCameraZoneType forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN_SAFETY_CAMERA_ZONE_TYPE;
          case 1: return ZONE_SPEED_CAMERA_TYPE;
          case 2: return ZONE_SPEED_CONTROLLED_TYPE;
          default: return null;
        }
      }

      public static ay internalGetVerifier() {
        return SafetyCameraZoneTypeVerifier.INSTANCE;
      }

      private SafetyCameraZoneType(int value) {
        this.number = value;
      }
    }

    public int zoneId_;

    /**
     * Raw enum number, 0 when unset, which maps to UNKNOWN_SAFETY_CAMERA_ZONE_TYPE; values above 2
     * have no constant.
     */
    public int zoneType_;

    public static final SafetyCameraZone DEFAULT_INSTANCE;
    static {
      SafetyCameraZone defaultInstance = new SafetyCameraZone();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(SafetyCameraZone.class, defaultInstance);
    }

    // Generated message operations, selected by ordinal.
    @Override
    public final Object a(int operation, Object arg) {
      switch (operation - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2: {
          Object[] objects = new Object[] {
              "",
              "",
              SafetyCameraZoneType.internalGetVerifier(),
          };
          String info = "";
          return ap_2.a(DEFAULT_INSTANCE, info, objects);
        }
        case 3:
          return new SafetyCameraZone();
        case 4:
          return new SafetyCameraZone.SafetyCameraZoneBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          // Lazily creates the shared parser.
          cn_2<SafetyCameraZone> parser = PARSER;
          // The same double-checked creation as above, locked on SafetyCameraZone.class so each
          // message type builds its own parser independently.
          if (parser == null) {
            synchronized (SafetyCameraZone.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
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
    public static final class SafetyCameraZoneBuilder extends ap_2.b_2<SafetyCameraZone,
                                                      SafetyCameraZone.SafetyCameraZoneBuilder> implements cf_2 {
      public SafetyCameraZoneBuilder() {
        super(DEFAULT_INSTANCE);
      }

    }
    private static volatile cn_2<SafetyCameraZone> PARSER;
  }

  /**
   * Both other messages in this file appear as classes in its field table, making it the only
   * message here that refers to other message types.
   */
  public static final class SafetyCamera extends ap_2<SafetyCamera,
                                           SafetyCamera.SafetyCameraBuilder> implements cf_2 {
    private SafetyCamera() {
    }
    public int version_;

    /**
     * A plain int with no enum or verifier attached, unlike the type fields of the other two
     * messages.
     */
    public int kind_;

    // Holds either a FixedSafetyCamera or a SafetyCameraZone.
    public Object payload_;

    public static final SafetyCamera DEFAULT_INSTANCE;
    static {
      SafetyCamera defaultInstance = new SafetyCamera();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(SafetyCamera.class, defaultInstance);
    }

    // Generated message operations, selected by ordinal.
    @Override
    public final Object a(int operation, Object arg) {
      switch (operation - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2: {
          Object[] objects = new Object[] {
              "",
              "",
              "",
              FixedSafetyCamera.class,
              SafetyCameraZone.class,
          };
          String info = "";
          return ap_2.a(DEFAULT_INSTANCE, info, objects);
        }
        case 3:
          return new SafetyCamera();
        case 4:
          return new SafetyCamera.SafetyCameraBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          // Lazily creates the shared parser.
          cn_2<SafetyCamera> parser = PARSER;
          if (parser == null) {
            synchronized (SafetyCamera.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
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
    /**
     * Passes DEFAULT_INSTANCE to its superclass; that instance has version_ 0, kind_ 0 and
     * payload_ null.
     */
    public static final class SafetyCameraBuilder extends ap_2.b_2<SafetyCamera,
                                                  SafetyCamera.SafetyCameraBuilder> implements cf_2 {
      public SafetyCameraBuilder() {
        super(DEFAULT_INSTANCE);
      }

    }
    private static volatile cn_2<SafetyCamera> PARSER;

  }

}
