/*
 * Nests h_2.a_2, an ap_2-based type with no data fields, so its dispatcher needs no state beyond
 * the static instance a and the lazily created parser in b. Loading the class registers a with
 * ap_2, and each builder a_3 starts from that same instance.
 */
package com.google.android.libraries.navigation.internal.aav;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class h_2 {
  public static final class a_2 extends ap_2<
      h_2.a_2, h_2.a_2.a_3> implements
      cf_2 {
    private static volatile cn_2<h_2.a_2> b;
    public static final h_2.a_2 a = new h_2.a_2();

    static {
      ap_2.a(h_2.a_2.class, a);
    }

    @java.lang.Override
    public final Object a(int method, Object arg0) {
      switch (method - 1) {
        case 0: {
          // With no stored flag, selector 1 always reports 1.
          return (byte) 1;
        }
        case 1: {
          // Selector 2 ignores its argument, because there is no field to record it in.
          return null;
        }
        case 2: {
          Object[] objects = new Object[] {
          };
          String info =
            "";
          return ap_2.a(a, info, objects);
        }
        case 3: {
          return new h_2.a_2();
        }
        case 4: {
          return new a_3();
        }
        case 5: {
          return a;
        }
        case 6: {
          cn_2<h_2.a_2> parser = h_2.a_2.b;
          if (parser == null) {
            synchronized (h_2.a_2.class) {
              parser = h_2.a_2.b;
              // Re-checked under the lock so that only one parser is ever stored in b.
              if (parser == null) {
                parser = new ap_2.a_2<>(a);
                h_2.a_2.b = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private a_2() {
    }

    public static final class a_3 extends
        ap_2.b_2<
            h_2.a_2, a_3> implements
        cf_2 {
      public a_3() {
        super(h_2.a_2.a);
      }
    }
  }
}
