/*
 * Defines a type with no instance fields, kept as one shared instance a. Its a(int, Object)
 * answers numbered requests by returning that instance, a fresh instance of itself or of a_2, or a
 * parser that is built on first request and cached in b.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

/** A message without fields. */
public final class bp_2 extends ap_2<bp_2, bp_2.a_2> implements cf_2 {

  private bp_2() {}

  /** Serves the message runtime's requests, selected by the operation number. */
  @Override
  public final Object a(int what, Object arg) {
    // Subtracting one maps requests 1 to 7 onto cases 0 to 6, so request 7 returns the parser. Any
    // other value throws, including Integer.MIN_VALUE, which wraps to Integer.MAX_VALUE.
    switch (what - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[0];
        return ap_2.a(a, "", objects);
      case 3:
        return new bp_2();
      case 4:
        return new bp_2.a_2();
      case 5:
        return a;
      case 6:
        cn_2 parser = b;
        if (parser == null) {
          synchronized (bp_2.class) {
            parser = b;
            if (parser == null) {
              parser = new ap_2.a_2<>(a);
              b = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static volatile cn_2<bp_2> b;

  public static final bp_2 a = new bp_2();

  static {
    ap_2.a(bp_2.class, a);
  }

  public static final class a_2 extends ap_2.b_2<bp_2, bp_2.a_2> implements cf_2 {
    public a_2() {
      super(bp_2.a);
    }
  }
}
