/*
 * Holds an engagement report as two ints, sequence and stateCode, and defines the EngagementState
 * enum of eight numbered states with a builder that starts from the shared DEFAULT_INSTANCE.
 * EngagementState.forNumber converts a number back to a constant, and EngagementStateVerifier
 * wraps that lookup so a(int, Object) can give the runtime the valid set. Building, default lookup
 * and parsing all go through that numbered dispatch, with the parser created once on demand.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

/**
 * A stored stateCode of 0, the value in every new instance, maps to UNKNOWN_STATE through
 * forNumber.
 */
final public class EngagementStatus extends com.google.android.libraries.navigation.internal.afo.ap_2<EngagementStatus, EngagementStatus.EngagementStatusBuilder> implements cf_2 {
  /** State of engagement mode availability. */
  public enum EngagementState
      implements com.google.android.libraries.navigation.internal.afo.aw {
    /** <code>UNKNOWN_STATE = 0;</code> */
    UNKNOWN_STATE(0),
    /** <code>UNSUPPORTED = 1;</code> */
    UNSUPPORTED(1),
    /** <code>TEMPORARILY_UNAVAILABLE = 2;</code> */
    TEMPORARILY_UNAVAILABLE(2),
    /** <code>AVAILABLE = 3;</code> */
    AVAILABLE(3),
    /** <code>IMMEDIATELY_ENGAGEABLE = 4;</code> */
    IMMEDIATELY_ENGAGEABLE(4),
    /** <code>ENGAGED = 5;</code> */
    ENGAGED(5),
    /** <code>DRIVER_SUSPENDED = 6;</code> */
    DRIVER_SUSPENDED(6),
    /** <code>FORCE_DISENGAGED = 7;</code> */
    FORCE_DISENGAGED(7),
    ;


    @Override
    public final int a() {
      return value;
    }

    /**
     * Numbers 0 to 7 map to constants in declaration order; 8, negative numbers and any other
     * value give null, which EngagementStateVerifier treats as invalid.
     */
    public static EngagementState forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_STATE;
        case 1: return UNSUPPORTED;
        case 2: return TEMPORARILY_UNAVAILABLE;
        case 3: return AVAILABLE;
        case 4: return IMMEDIATELY_ENGAGEABLE;
        case 5: return ENGAGED;
        case 6: return DRIVER_SUSPENDED;
        case 7: return FORCE_DISENGAGED;
        default: return null;
      }
    }

    /**
     * Always returns the single EngagementStateVerifier.INSTANCE rather than a new object.
     */
    public static com.google.android.libraries.navigation.internal.afo.ay internalGetValueMap() {
      return EngagementStateVerifier.INSTANCE;
    }

    /**
     * Prints the class name, identity hash, number and name, e.g. number=5 name=ENGAGED; the hash
     * part changes between runs.
     */
    public final String toString() {
        return "<" + EngagementState.class.getName()
            + '@' + Integer.toHexString(System.identityHashCode(this))
            + " number=" + value
            + " name=" + name()
            + '>';
    }

    public final int value;

    EngagementState(int value) {
      this.value = value;
    }

  }

  /** Builder for {@link EngagementStatus}. */
  public static final class EngagementStatusBuilder extends
      com.google.android.libraries.navigation.internal.afo.ap_2.b_2<EngagementStatus, EngagementStatusBuilder> implements cf_2 {

    /**
     * Reading DEFAULT_INSTANCE runs the static block first, so the builder's base is never null.
     */
    public EngagementStatusBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }


  /** Answers the numbered operations the protobuf runtime asks of this message type. */
  @Override
  public final Object a(int method, Object argument) {
    switch (method - 1) {
      case 0: return (byte) 1;
      case 1: return null;
      // The array carries a single verifier, EngagementState's, after its two leading entries.
      case 2: return a(DEFAULT_INSTANCE, "", new Object[] {"",
      "", EngagementState.internalGetValueMap()});
      case 3: return new EngagementStatus();
      case 4: return new EngagementStatusBuilder();
      case 5: return DEFAULT_INSTANCE;
      case 6:
        { cn_2<EngagementStatus> parser = PARSER;
          // The local copy avoids a second volatile read on the fast path; the locked re-check
          // keeps two threads from both storing a parser.
          if (parser == null) {
            synchronized (com.google.android.libraries.navigation.internal.navconfig.EngagementStatus.class) {
              parser = PARSER;
              if (parser == null)
              {
                    parser = new a_2<EngagementStatus>(DEFAULT_INSTANCE);
                  PARSER = parser;
              }
            }
          }
          return parser;
        }
      default: throw new UnsupportedOperationException();
    }
  }



  /**
   * Public and non-final; both fields start at 0 in every new instance, DEFAULT_INSTANCE included.
   */
  public int sequence;
  public int stateCode;

  private EngagementStatus() {
  }

    public static final EngagementStatus DEFAULT_INSTANCE;
    static {
        // Runs once per class load; the field is set before ap_2.a receives the instance.
        EngagementStatus defaultInstance = new EngagementStatus();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.android.libraries.navigation.internal.afo.ap_2.a(EngagementStatus.class, defaultInstance);
    }

    private static volatile cn_2<EngagementStatus> PARSER;
}
