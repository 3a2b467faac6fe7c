/*
 * Nests f_2.a_2, an ap_2-based type with an int b and an n_2.b_2 reference c, all reached through
 * the dispatcher a(int, Object). Class loading registers the static instance a, which is also the
 * starting point for each builder a_3 and for the lazily built parser.
 */
package com.google.android.libraries.navigation.internal.aav;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class f_2 {
  public static final class a_2 extends ap_2<
      f_2.a_2,
      f_2.a_2.a_3> implements
      cf_2 {
    private static volatile cn_2<f_2.a_2> d;
    public static final f_2.a_2 a = new f_2.a_2();
    public int b;
    public n_2.b_2 c;
    private byte e = 2;

    static {
      ap_2.a(f_2.a_2.class, a);
    }

    private a_2() {
    }

    @java.lang.Override
    public final Object a(int method, Object arg0) {
      switch (method - 1) {
        case 0: {
          return e;
        }
        case 1: {
          // Any non-null argument records 1, whatever its type or value, and null records 0.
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
          return new f_2.a_2();
        }
        case 4: {
          return new a_3();
        }
        case 5: {
          return a;
        }
        case 6: {
          cn_2<f_2.a_2> parser = f_2.a_2.d;
          if (parser == null) {
            // Locking on the class object serializes first-time creation, so every caller of
            // selector 7 receives the same parser held in d.
            synchronized (f_2.a_2.class) {
              parser = f_2.a_2.d;
              if (parser == null) {
                parser = new ap_2.a_2<>(a);
                f_2.a_2.d = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class a_3 extends
        ap_2.b_2<
            f_2.a_2, a_3> implements
        cf_2 {
      public a_3() {
        // Passes the default instance a to ap_2.b_2, so each new builder starts from it.
        super(f_2.a_2.a);
      }
    }
  }
}
