/*
 * Nests k.a_2, an ap_2-based type without data fields. At class load it also builds the static b
 * of type ap_2.h_2<ae_2.c_2, k.a_2> from ae_2.c_2.a, the instance a, null, 312, eh_2.MESSAGE and
 * the class itself. The dispatcher returns 1 for selector 1 and does nothing for selector 2. Other
 * selectors hand out the instance a, new instances, builders or a shared parser.
 */
package com.google.android.libraries.navigation.internal.aav;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.eh_2;

public final class k {
  public static final class a_2 extends
      ap_2<
          k.a_2,
          k.a_2.a_3> implements
      cf_2 {
    private static volatile
    cn_2<k.a_2> c;
    public static final k.a_2 a = new k.a_2();

    public static final
        ap_2.h_2<
          ae_2.c_2,
              k.a_2> b;
    static {
      ap_2.a(k.a_2.class, a);
      // Runs after a is assigned and registered, since a is passed twice as an argument here.
      b = ap_2.a(
              ae_2.c_2.a,
              a,
              a,
              null,
              312,
              eh_2.MESSAGE,
          k.a_2.class);
    }

    @java.lang.Override
    public final Object a(int method, Object arg0) {
      switch (method - 1) {
        case 0: {
          return (byte) 1;
        }
        case 1: {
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
          return new k.a_2();
        }
        case 4: {
          return new a_3();
        }
        case 5: {
          return a;
        }
        case 6: {
          // c is volatile, so a parser published by one thread is seen fully built by other
          // threads.
          cn_2<k.a_2> parser = c;
          if (parser == null) {
            synchronized (k.a_2.class) {
              parser = c;
              if (parser == null) {
                parser = new ap_2.a_2<>(a);
                c = parser;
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
            k.a_2, a_3> implements
        cf_2 {
      public a_3() {
        super(k.a_2.a);
      }
    }
  }
}
