/*
 * Defines a type with many int, float and boolean fields, two ba_2 fields i and k, and the nested
 * a_2, whose five constants are numbered 1 to 5. Requests to a(int, Object) are served as in the
 * sibling types. The a_2 number checker sits in the request array, and the parser is created once
 * and cached in B.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.route.j_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.as;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.ba_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class bs extends ap_2<bs, bs.b_2> implements cf_2 {

  private bs() {
    // These values are set in the constructor rather than at declaration. Even so, every instance,
    // including the default a, starts with i and k at as.b, j at 1 and m at 60, and with f at
    // 20160 and g at 10 from their initializers.
    i = as.b;
    j = 1;
    k = as.b;
    m = 60;
  }

  /** Serves the message runtime's requests, selected by the operation number. */
  @Override
  public final Object a(int what, Object arg) {
    switch (what - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Index 8 holds bs.a_2.b(), which is bv.a. It accepts a number only when a_2.a maps it to
        // a constant, so 3 passes and 0 or 6 do not.
        Object[] objects = {"", "", "", "", "", "", "", "", bs.a_2.b(), "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", ""};
        return ap_2.a(a, "", objects);
      case 3:
        return new bs();
      case 4:
        return new bs.b_2();
      case 5:
        return a;
      case 6:
        cn_2 parser = B;
        if (parser == null) {
          synchronized (bs.class) {
            parser = B;
            if (parser == null) {
              parser = new ap_2.a_2<>(a);
              B = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static volatile cn_2<bs> B;

  public static final bs a = new bs();

  public boolean A;

  public int b;

  public int c;

  public int d;

  public int e;

  public float h;

  public boolean l;

  public boolean n;

  public boolean o;

  public boolean p;

  public int q;

  /**
   * Starts null on every instance, since neither an initializer nor the constructor sets it.
   */
  public j_2 r;

  public boolean s;

  public boolean t;

  public boolean u;

  public int v;

  public boolean w;

  public boolean x;

  public boolean y;

  public boolean z;

  public int f = 20160;

  public int g = 10;

  public ba_2 i;

  public int j;

  public ba_2 k;

  public int m;

  public enum a_2 implements aw {
    GMM_SERVER_ONLY(1),
    CLEARCUT_SERVICE_ONLY(2),
    DUAL_WRITE(3),
    NON_LOG204_CLEARCUT_ONLY_LOG204_GMM_SERVER_ONLY(4),
    NON_LOG204_CLEARCUT_ONLY_LOG204_DUAL_WRITE(5),
    ;

    /**
     * Private, unlike br.f, so callers read the number through a().
     */
    private final int g;

    a_2(int g) {
      this.g = g;
    }

    @Override
    public final int a() {
      return g;
    }

    @Override
    public final String toString() {
      return "<" + bs.a_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) +
          " number=" + g + " name=" + name() + ">";
    }

    /** Returns the constant with the given number, or null if there is none. */
    public static bs.a_2 a(int value) {
      // Numbering starts at 1, so a(0) returns null just as a(6) does.
      switch (value) {
        case 1:
          return GMM_SERVER_ONLY;
        case 2:
          return CLEARCUT_SERVICE_ONLY;
        case 3:
          return DUAL_WRITE;
        case 4:
          return NON_LOG204_CLEARCUT_ONLY_LOG204_GMM_SERVER_ONLY;
        case 5:
          return NON_LOG204_CLEARCUT_ONLY_LOG204_DUAL_WRITE;
        default: return null;
      }
    }

    public static ay b() {
      return bv.a;
    }
  }

  public static final class b_2 extends ap_2.b_2<bs, bs.b_2> implements cf_2 {
    public b_2() {
      super(bs.a);
    }
  }

  static {
    ap_2.a(bs.class, a);
  }
}
