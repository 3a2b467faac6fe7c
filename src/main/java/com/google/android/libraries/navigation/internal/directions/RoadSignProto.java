/*
 * Defines a road sign message with four int fields and a two-constant type enum whose numbers
 * start at 1. The array passed to ap_2.a includes RoadSignTypeVerifier, which calls
 * RoadSignType.forNumber, so a new constant needs only a new forNumber case for the verifier to
 * accept it. A single default instance seeds builders, and the numbered-operation method supplies
 * that instance, new instances, builders and a parser created once.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class RoadSignProto {

  public static final class RoadSign extends ap_2<RoadSign,
                                    RoadSign.RoadSignBuilder> implements cf_2 {
    private RoadSign() {
    }
    /**
     * Numbering starts at 1, so 0 maps to no constant here, unlike the other enums in this
     * package.
     */
    public enum RoadSignType implements aw {
      UNKNOWN_ROAD_SIGN_TYPE(1),
      CHILDREN_PRESENT_SIGN(2),
      ;

      public final int number;


      @Override
      public final int a() {
        return number;
      }

      @Override
      public final String toString() {
        // The identity hash varies per object and per run, so this string is not stable; compare
        // or store name() or number instead.
        return
            "<"
            + RoadSignType.class.getName()
            + "@" + Integer.toHexString(System.identityHashCode(this))
            + " number=" + number
            + " name=" + name()
            + ">";
      }

      /**
       * For example, forNumber(2) gives CHILDREN_PRESENT_SIGN, while forNumber(0) or forNumber(3)
       * gives null, which callers must handle.
       */
      public static RoadSignType forNumber(int value) {
        switch (value) {
          case 1: return UNKNOWN_ROAD_SIGN_TYPE;
          case 2: return CHILDREN_PRESENT_SIGN;
          default: return null;
        }
      }

      public static ay internalGetVerifier() {
        return RoadSignTypeVerifier.INSTANCE;
      }

      private RoadSignType(int value) {
        this.number = value;
      }
    }

    public int flags_;

    /**
     * Starts at 1 so that a fresh message's type already maps to UNKNOWN_ROAD_SIGN_TYPE; a default
     * of 0 would map to no constant.
     */
    public int type_ = 1;

    public int offset_;

    public int distance_;

    public static final RoadSign DEFAULT_INSTANCE;
    static {
      RoadSign defaultInstance = new RoadSign();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(RoadSign.class, defaultInstance);
    }

    // Generated message operations, selected by ordinal.
    @Override
    public final Object a(int operation, Object arg) {
      // Operations 1 to 7 map to cases 0 to 6; arg is never read, and other values throw.
      switch (operation - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2: {
          Object[] objects = new Object[] {
              "",
              "",
              RoadSignType.internalGetVerifier(),
              "",
              "",
          };
          String info = "";
          return ap_2.a(DEFAULT_INSTANCE, info, objects);
        }
        case 3:
          return new RoadSign();
        case 4:
          return new RoadSign.RoadSignBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          // Lazily creates the shared parser.
          cn_2<RoadSign> parser = PARSER;
          if (parser == null) {
            synchronized (RoadSign.class) {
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
    public static final class RoadSignBuilder extends ap_2.b_2<RoadSign,
                                                  RoadSign.RoadSignBuilder> implements cf_2 {
      public RoadSignBuilder() {
        super(DEFAULT_INSTANCE);
      }

    }
    private static volatile cn_2<RoadSign> PARSER;
  }

}
