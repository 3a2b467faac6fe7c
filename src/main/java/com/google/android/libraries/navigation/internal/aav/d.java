/*
 * Nests d.a_2, an ap_2-based type whose public fields b through h are filled by code elsewhere,
 * with every generic operation routed through the single dispatcher a(int, Object). Loading the
 * class registers the static instance a with ap_2. The dispatcher then returns that instance, new
 * instances, new builders of type a_3, or one parser that is created lazily and shared by all
 * callers.
 */
package com.google.android.libraries.navigation.internal.aav;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class d {
  public static final class a_2 extends ap_2<
      d.a_2,
      d.a_2.a_3> implements
      cf_2 {
    private static volatile cn_2<d.a_2> i;
    public static final d.a_2 a = new d.a_2();
    public int b;
    public com.google.android.libraries.navigation.internal.aaz.b_2.a_2 c;
    public com.google.android.libraries.navigation.internal.aaz.b_2.a_2 d_3;
    public com.google.android.libraries.navigation.internal.aaz.b_2.a_2 e;
    public ae_2.a_2 f;
    public n_2.a_2 g;
    // Fully qualified because the field e hides the class e here.
    public com.google.android.libraries.navigation.internal.aav.e.a_2 h;
    private byte j = 2;

    static {
      // Static initializers run in textual order, so a is already assigned when it is registered
      // here.
      ap_2.a(d.a_2.class, a);
    }

    private a_2() {
    }

    @java.lang.Override
    public final Object a(int method, Object arg0) {
      // Selector 1 maps to case 0 and selector 7 to case 6; any other selector throws.
      switch (method - 1) {
        case 0: {
          return j;
        }
        case 1: {
          // Stores 0 for a null argument and 1 otherwise, replacing the initial value 2.
          j = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
        case 2: {
          Object[] objects = new Object[] {
            "", "", "", "", "", "", "",
          };
          String info =
            "";
          return ap_2.a(a, info, objects);
        }
        case 3: {
          return new d.a_2();
        }
        case 4: {
          return new a_3();
        }
        case 5: {
          return a;
        }
        case 6: {
          cn_2<d.a_2> parser = d.a_2.i;
          if (parser == null) {
            synchronized (d.a_2.class) {
              parser = d.a_2.i;
              if (parser == null) {
                parser = new ap_2.a_2<>(a);
                d.a_2.i = parser;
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
            d.a_2, a_3> implements
        cf_2 {
      public a_3() {
        super(d.a_2.a);
      }
    }
  }
}
