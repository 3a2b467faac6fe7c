/*
 * Defines a type with one int field b and one boolean field c, starting at 0 and false. It handles
 * numbered requests the same way as its siblings.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class bw extends ap_2<bw, bw.a_2> implements cf_2 {

  private bw() {}

  /** Serves the message runtime's requests, selected by the operation number. */
  @Override
  public final Object a(int what, Object arg) {
    switch (what - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return ap_2.a(a, "", objects);
      case 3:
        return new bw();
      case 4:
        return new bw.a_2();
      case 5:
        return a;
      case 6:
        // The double check keeps d written at most once. A thread that loses the race for the lock
        // finds the parser already stored and returns that one.
        cn_2 parser = d;
        if (parser == null) {
          synchronized (bw.class) {
            parser = d;
            if (parser == null) {
              parser = new ap_2.a_2<>(a);
              d = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static volatile cn_2<bw> d;

  public static final bw a = new bw();

  public int b;

  public boolean c;

  public static final class a_2 extends ap_2.b_2<bw, bw.a_2> implements cf_2 {
    public a_2() {
      super(bw.a);
    }
  }

  static {
    // Placed after a, so the static initializer sees the constructed default instance rather than
    // null.
    ap_2.a(bw.class, a);
  }
}
