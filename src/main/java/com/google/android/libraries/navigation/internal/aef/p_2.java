/*
 * Defines a record type holding a ba_2 field b, to which the builder a_2 appends int values
 * through a(int). b starts as the shared as.b object. a() replaces it with what ap_2.a returns
 * whenever b.c() is false, and the builder calls a() before each d(value). The default instance a
 * is built and registered with ap_2 in the static block, and a(int, Object) gives the base class
 * the default, instances, builders and a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.aef;

public final class p_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<p_2, p_2.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
  private p_2() {
    b = com.google.android.libraries.navigation.internal.afo.as.b;
  }

  @Override
  public final java.lang.Object a(int method, java.lang.Object arg) {
    // Lite runtime hook keyed by method code.
    switch (method - 1) {
      case 2:
        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
            "",
            new java.lang.Object[] { "" });
      case 4:
        return new p_2.a_2();
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 6:
        com.google.android.libraries.navigation.internal.afo.cn_2<p_2> parser = c;
        if (parser == null) {
          synchronized (p_2.class) {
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
        return new p_2();
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final void a() {
    com.google.android.libraries.navigation.internal.afo.ba_2 tmp = this.b;
    // The builder calls this before d(value), so the append runs on the replacement list whenever
    // the current list's c() was false.
    if (!tmp.c()) {
      this.b = com.google.android.libraries.navigation.internal.afo.ap_2.a(tmp);
    }
  }
  public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<p_2, p_2.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public a_2() {
      super(p_2.a);
    }

    public final p_2.a_2 a(int value) {
      // r() runs first whenever b.B() is false; an int value needs no null check, unlike the list
      // add in h_2.
      if (!b.B()) {
        r();
      }
      p_2 instance = (p_2) this.b;
      instance.a();
      instance.b.d(value);
      return this;
    }
  }
  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<p_2> c;
  public com.google.android.libraries.navigation.internal.afo.ba_2 b;
  public static final p_2 a;
  static {
    p_2 defaultInstance = new p_2();
    a = defaultInstance;
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        p_2.class, defaultInstance);
  }
}
