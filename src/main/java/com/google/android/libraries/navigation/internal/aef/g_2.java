/*
 * Defines a record type with one field b of type ax, plus its builder a_2. The static block
 * creates the shared default instance a and registers it with ap_2 under g_2.class, and every
 * builder starts from a. The dispatch method a(int, Object) gives the base class the default, new
 * instances, new builders and one lazily built parser.
 */
package com.google.android.libraries.navigation.internal.aef;

public final class g_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<g_2, g_2.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
  private g_2() {
    b = com.google.android.libraries.navigation.internal.afo.ao_2.b;
  }

  @Override
  public final java.lang.Object a(int method, java.lang.Object arg) {
    // Lite runtime hook keyed by method code.
    switch (method - 1) {
      // The code is shifted down by one, so code 3 lands on case 2 and code 7 on case 6; any code
      // outside 1 to 7 throws.
      case 2:
        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
            "",
            new java.lang.Object[] { "" });
      case 4:
        return new g_2.a_2();
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 6:
        // Double-checked locking: the volatile field c is read once without a lock and, only if it
        // is null, rechecked under the class lock, so concurrent first calls still publish exactly
        // one parser.
        com.google.android.libraries.navigation.internal.afo.cn_2<g_2> parser = c;
        if (parser == null) {
          synchronized (g_2.class) {
            parser = c;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
              c = parser;
            }
          }
        }
        return parser;
      case 5:
        return a;
      case 3:
        return new g_2();
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<g_2, g_2.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public a_2() {
      super(g_2.a);
    }
  }

  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<g_2> c;
  public com.google.android.libraries.navigation.internal.afo.ax b;
  public static final g_2 a;
  static {
    g_2 defaultInstance = new g_2();
    a = defaultInstance;
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        g_2.class, defaultInstance);
  }
}
