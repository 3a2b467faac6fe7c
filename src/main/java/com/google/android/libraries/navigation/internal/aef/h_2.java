/*
 * Defines a record type holding a list b of r_2 values, with a builder a_2 whose a(r_2) appends
 * one value. The list starts as the shared cr.b object. a() swaps in the list that ap_2.a returns
 * whenever b.c() is false, and the builder calls a() before each add. The default instance a is
 * built and registered with ap_2 in the static block.
 */
package com.google.android.libraries.navigation.internal.aef;

public final class h_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<h_2, h_2.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
  private h_2() {
    // The cast passes through raw be_2 so that the single cr.b object can be given the element
    // type r_2; the cast is unchecked.
    b = (com.google.android.libraries.navigation.internal.afo.be_2<r_2>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;
  }

  @Override
  public final java.lang.Object a(int method, java.lang.Object arg) {
    // Lite runtime hook keyed by method code.
    switch (method - 1) {
      // Uses the same code mapping as the sibling types: code minus one selects the case, so code
      // 5 reaches case 4 and returns a new builder.
      case 2:
        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
            "",
            new java.lang.Object[] { "", r_2.class });
      case 4:
        return new h_2.a_2();
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 6:
        com.google.android.libraries.navigation.internal.afo.cn_2<h_2> parser = c;
        if (parser == null) {
          synchronized (h_2.class) {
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
        return new h_2();
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final void a() {
    com.google.android.libraries.navigation.internal.afo.be_2<r_2> tmp = this.b;
    if (!tmp.c()) {
      this.b = com.google.android.libraries.navigation.internal.afo.ap_2.a(tmp);
    }
  }
  public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<h_2, h_2.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public a_2() {
      super(h_2.a);
    }

    public final h_2.a_2 a(r_2 value) {
      // r() runs first whenever b.B() is false, before the instance held in b is cast and changed.
      if (!b.B()) {
        r();
      }
      h_2 instance = (h_2) this.b;
      // The null check comes before a(), so a null value throws NullPointerException and leaves
      // the list as it was.
      java.util.Objects.requireNonNull(value);
      instance.a();
      instance.b.add(value);
      return this;
    }
  }
  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<h_2> c;
  public com.google.android.libraries.navigation.internal.afo.be_2<r_2> b;
  public static final h_2 a;
  static {
    h_2 defaultInstance = new h_2();
    a = defaultInstance;
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        h_2.class, defaultInstance);
  }
}
