/*
 * Defines a record type with an int b, a list c of i_2 records and an int d, plus its builder a_2.
 * The static block builds and registers the default instance a. a(int, Object) returns that
 * default, new instances, builders and a lazily built parser. Its code-3 array passes ap_2.a both
 * i_2.class and the number check from o_2.b(), which accepts only 0, 1 and 2.
 */
package com.google.android.libraries.navigation.internal.aef;

public final class k extends com.google.android.libraries.navigation.internal.afo.ap_2<k, k.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
  private k() {
    // c starts as the shared cr.b object, cast through raw be_2 to carry the element type i_2.
    c = (com.google.android.libraries.navigation.internal.afo.be_2<i_2>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;
  }

  @Override
  public final java.lang.Object a(int method, java.lang.Object arg) {
    // Lite runtime hook keyed by method code.
    switch (method - 1) {
      case 2:
        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
            "",
            new java.lang.Object[] { "", "", i_2.class, "", o_2.b() });
      case 4:
        return new k.a_2();
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 6:
        com.google.android.libraries.navigation.internal.afo.cn_2<k> parser = e;
        if (parser == null) {
          synchronized (k.class) {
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
        return new k();
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<k, k.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public a_2() {
      super(k.a);
    }
  }

  public int b;
  public com.google.android.libraries.navigation.internal.afo.be_2<i_2> c;
  /**
   * d starts at 1, unlike b, which starts at 0, so the default instance a reports 1 for d.
   */
  public int d = 1;
  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<k> e;
  public static final k a;
  static {
    k defaultInstance = new k();
    a = defaultInstance;
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        k.class, defaultInstance);
  }
}
