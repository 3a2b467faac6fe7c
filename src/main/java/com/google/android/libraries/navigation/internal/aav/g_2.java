/*
 * Declares g_2 directly as an ap_2-based type rather than a nested one. It has an int b, a
 * reference c of type agc.a_2.a_3, and a builder g_2.a_2 that starts from the static instance a.
 * Its dispatcher a(int, Object) uses the same selector layout as the nested types in this package.
 */
package com.google.android.libraries.navigation.internal.aav;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class g_2 extends ap_2<
    g_2,
    g_2.a_2> implements
    cf_2 {
  private static volatile cn_2<g_2> d;
  public static final g_2 a = new g_2();
  public int b;
  public com.google.android.libraries.navigation.internal.agc.a_2.a_3 c;
  private byte e = 2;

  static {
    ap_2.a(g_2.class, a);
  }

  /**
   * Private, so new instances come only from the field a and from selector 4.
   */
  private g_2() {
  }

  @java.lang.Override
  public final Object a(int method, Object arg0) {
    // For example, passing 5 lands on case 4 and returns a fresh builder, while passing 6 returns
    // the shared instance a.
    switch (method - 1) {
      case 0: {
        return e;
      }
      case 1: {
        e = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
      case 2: {
        Object[] objects = new Object[] {
          "", "",
        };
        String info =
          "";
        return ap_2.a(a, info, objects);
      }
      case 3: {
        return new g_2();
      }
      case 4: {
        return new g_2.a_2();
      }
      case 5: {
        return a;
      }
      case 6: {
        cn_2<g_2> parser = g_2.d;
        if (parser == null) {
          synchronized (g_2.class) {
            parser = g_2.d;
            if (parser == null) {
              parser = new ap_2.a_2<>(a);
              g_2.d = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class a_2 extends
      ap_2.b_2<
          g_2, g_2.a_2> implements
      cf_2 {
    public a_2() {
      super(g_2.a);
    }
  }
}
