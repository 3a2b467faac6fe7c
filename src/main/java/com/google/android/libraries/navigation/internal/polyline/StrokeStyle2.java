/*
 * Holds int, long and q_2 fields, some with non-zero defaults, along with a ba_2 field e, a bb_2
 * field f, and two enums whose a() returns each constant's number. Cap2.forNumber turns 0 to 4
 * into constants, and CapVerifier wraps it. The dispatcher's array passes that verifier twice and
 * adds one from StrokeAttributes. The Builder appends to f through ensureOffsetsMutable and to e
 * through ensureDashArrayMutable, each after the B()/r() check. Unlike the other classes here,
 * this one extends ap_2.c_2, and its Builder extends ap_2.d.
 */
package com.google.android.libraries.navigation.internal.polyline;

public final class StrokeStyle2 extends
    com.google.android.libraries.navigation.internal.afo.ap_2.c_2<
        StrokeStyle2,
        StrokeStyle2.Builder> {
  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<StrokeStyle2> PARSER;
  public static final StrokeStyle2 DEFAULT_INSTANCE = new StrokeStyle2();
  public int b;
  public int d;
  public int i;
  public int j;
  public int k;
  public int l;
  public int o;
  public int p;
  private byte initialized = 2;
  public com.google.android.libraries.navigation.internal.afo.q_2 c;
  public com.google.android.libraries.navigation.internal.afo.ba_2 e;
  public com.google.android.libraries.navigation.internal.afo.bb_2 f;
  public int g;
  public int h;
  public int m;
  public long n;

  static {
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        StrokeStyle2.class, DEFAULT_INSTANCE);
  }

  private StrokeStyle2() {
    c = com.google.android.libraries.navigation.internal.afo.q_2.a;
    e = com.google.android.libraries.navigation.internal.afo.as.b;
    f = com.google.android.libraries.navigation.internal.afo.bs.b;
    // g and h default to 1, and m and n default to -1, so a fresh instance is not all zero; the
    // remaining int fields start at 0.
    g = 1;
    h = 1;
    m = -1;
    n = -1L;
  }

  public enum Cap2
      implements com.google.android.libraries.navigation.internal.afo.aw {
    CAP_NONE(0),
    CAP_ROUNDED_OUT(1),
    CAP_ROUNDED_IN(2),
    CAP_ROUNDED_OUT_SKIP_STROKE0(3),
    CAP_CUSTOM(4);

    public final int value;

    Cap2(int value) {
      this.value = value;
    }

    @java.lang.Override
    public final int a() {
      return value;
    }

    @java.lang.Override
    public final String toString() {
      // The format is <class name@identity hash in hex number=N name=NAME>, for example number=2
      // name=CAP_ROUNDED_IN, and the hash part differs between objects.
      return "<" + getClass().getName()
          + '@' + Integer.toHexString(System.identityHashCode(this))
          + " number=" + value
          + " name=" + name()
          + '>';
    }

    /**
     * Maps 0 to 4 onto the five constants and returns null for anything else; for example,
     * forNumber(5) is null, and CapVerifier relies on that null.
     */
    public static Cap2 forNumber(int value) {
      switch (value) {
        case 0: return CAP_NONE;
        case 1: return CAP_ROUNDED_OUT;
        case 2: return CAP_ROUNDED_IN;
        case 3: return CAP_ROUNDED_OUT_SKIP_STROKE0;
        case 4: return CAP_CUSTOM;
        default: return null;
      }
    }

    public static com.google.android.libraries.navigation.internal.afo.ay
        internalGetVerifier() {
      return CapVerifier.INSTANCE;
    }
  }

  public enum Attribute
      implements com.google.android.libraries.navigation.internal.afo.aw {
    /**
     * The values 1, 2 and 4 are distinct powers of two, and unlike Cap2 this enum offers no
     * forNumber or verifier.
     */
    ATTRIBUTES_GMM_FAST_LINE_SHADER(1),
    ATTRIBUTES_GMM_ABOVE_ROADS(2),
    ATTRIBUTES_STITCH_SEGMENTS(4);

    public final int value;

    Attribute(int value) {
      this.value = value;
    }

    @java.lang.Override
    public final String toString() {
      return "<" + getClass().getName()
          + '@' + Integer.toHexString(System.identityHashCode(this))
          + " number=" + value
          + " name=" + name()
          + '>';
    }

    @java.lang.Override
    public final int a() {
      return value;
    }
  }

  // Handles the base message class's numbered operations (selector is 1-based).
  @java.lang.Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        // Returns the stored byte, which is 2 until case 1 sets it to 0 or 1, as in StrokeList.
        return initialized;
      case 1:
        initialized = (byte) (arg == null ? 0 : 1);
        return null;
      case 2: {
        // Eighteen entries: Cap2's verifier sits in the eighth and eleventh slots, and
        // StrokeAttributes' verifier comes last.
        Object[] objects = {"", "", "", "", "", "", "",
            Cap2.internalGetVerifier(), "", "",
            Cap2.internalGetVerifier(), "", "", "", "", "", "",
            StrokeAttributes.internalGetVerifier()};
        return com.google.android.libraries.navigation.internal.afo.ap_2.a(DEFAULT_INSTANCE,
            "", objects);
      }
      case 3:
        return new StrokeStyle2();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        com.google.android.libraries.navigation.internal.afo.cn_2<StrokeStyle2> parser = PARSER;
        if (parser == null) {
          synchronized (StrokeStyle2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(
                      DEFAULT_INSTANCE);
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
   * e and f each have an ensure method, and each keeps its field when c() is true and otherwise
   * swaps in ap_2.a of it.
   */
  public final void ensureDashArrayMutable() {
    com.google.android.libraries.navigation.internal.afo.ba_2 tmp = e;
    if (!tmp.c()) {
      e = com.google.android.libraries.navigation.internal.afo.ap_2.a(tmp);
    }
  }

  public final void ensureOffsetsMutable() {
    com.google.android.libraries.navigation.internal.afo.bb_2 tmp = f;
    if (!tmp.c()) {
      f = com.google.android.libraries.navigation.internal.afo.ap_2.a(tmp);
    }
  }

  public static final class Builder extends
      com.google.android.libraries.navigation.internal.afo.ap_2.d<
          StrokeStyle2, Builder> {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * Takes a long and appends with f.a after ensureOffsetsMutable, whereas addDashArray takes an
     * int and uses e.d.
     */
    public final Builder addOffsets(long value) {
      if (!this.b.B()) {
        r();
      }
      StrokeStyle2 style = (StrokeStyle2) b;
      style.ensureOffsetsMutable();
      style.f.a(value);
      return this;
    }

    public final Builder addDashArray(int value) {
      if (!this.b.B()) {
        r();
      }
      StrokeStyle2 style = (StrokeStyle2) b;
      style.ensureDashArrayMutable();
      style.e.d(value);
      return this;
    }
  }
}
