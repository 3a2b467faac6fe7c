/*
 * Defines a record type with three int fields b, c and d, all starting at 0 because the
 * constructor sets nothing, plus its builder a_2. The static block creates and registers the
 * default instance a. a(int, Object) serves the base class: code 1 gives the constant byte 1, code
 * 2 returns null, code 3 returns what ap_2.a builds from the default, code 4 a new instance, code
 * 5 a builder, code 6 the default and code 7 the parser.
 */
package com.google.android.libraries.navigation.internal.aef;

public final class i_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<i_2, i_2.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
  @Override
  public final java.lang.Object a(int method, java.lang.Object arg) {
    // Lite runtime hook keyed by method code.
    switch (method - 1) {
      case 2:
        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
            "",
            new java.lang.Object[] { "", "", "" });
      case 4:
        return new i_2.a_2();
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 6:
        // The parser lives in field e here; it is created at most once under the class lock and
        // then reused.
        com.google.android.libraries.navigation.internal.afo.cn_2<i_2> parser = e;
        if (parser == null) {
          synchronized (i_2.class) {
            parser = e;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
              e = parser;
            }
          }
        }
        return parser;
      case 5:
        return a;
      case 3:
        return new i_2();
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<i_2, i_2.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public a_2() {
      super(i_2.a);
    }
  }

  private i_2() {  }
  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<i_2> e;
  public int b;
  public int c;
  public int d;
  public static final i_2 a;
  static {
    i_2 defaultInstance = new i_2();
    a = defaultInstance;
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        i_2.class, defaultInstance);
  }
}
