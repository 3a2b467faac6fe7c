/*
 * Defines a type with six int and boolean fields and one ba_2 field c, built like its siblings. It
 * has a shared default instance a, creates fresh instances and a_2 objects on request, and creates
 * a parser once under the class lock, caching it in i.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.as;
import com.google.android.libraries.navigation.internal.afo.ba_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class bu extends ap_2<bu, bu.a_2> implements cf_2 {

  private bu() {}

  /** Serves the message runtime's requests, selected by the operation number. */
  @Override
  public final Object a(int what, Object arg) {
    // Request 3 hands ap_2.a the default instance and a seven-entry array. Requests outside 1 to 7
    // throw UnsupportedOperationException.
    switch (what - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", "", ""};
        return ap_2.a(a, "", objects);
      case 3:
        return new bu();
      case 4:
        return new bu.a_2();
      case 5:
        return a;
      case 6:
        cn_2 parser = i;
        if (parser == null) {
          synchronized (bu.class) {
            parser = i;
            if (parser == null) {
              parser = new ap_2.a_2<>(a);
              i = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static volatile cn_2<bu> i;

  public static final bu a = new bu();

  public int b;

  public boolean d;

  public boolean e;

  public boolean f;

  public boolean g;

  public boolean h;

  /**
   * Set by the initializer, so c holds as.b on every instance, including a. The other fields start
   * at 0 or false.
   */
  public ba_2 c = as.b;

  static {
    ap_2.a(bu.class, a);
  }

  public static final class a_2 extends ap_2.b_2<bu, bu.a_2> implements cf_2 {
    public a_2() {
      super(bu.a);
    }
  }
}
