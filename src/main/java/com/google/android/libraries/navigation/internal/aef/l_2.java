/*
 * Defines a record type with no declared data fields that extends ap_2.c_2, with a builder a_2 on
 * ap_2.d. Its dispatch differs from the sibling types by keeping a byte c that codes 1 and 2 read
 * and write.
 */
package com.google.android.libraries.navigation.internal.aef;

public final class l_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.c_2<l_2, l_2.a_2> {
  private l_2() {  }

  @Override
  public final java.lang.Object a(int method, java.lang.Object arg) {
    // Lite runtime hook keyed by method code.
    switch (method - 1) {
      // c starts at 2. A code-2 call stores 0 when arg is null and 1 otherwise, and code 1 returns
      // the stored byte: 2 before any code-2 call, then 1 after a call with a non-null arg.
      case 0:
        return c;
      case 2:
        // Unlike the sibling types, no object array is passed here, only null.
        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
            "",
            null);
      case 4:
        return new l_2.a_2();
      case 1:
        c = (byte) (arg == null ? 0 : 1);
        return null;
      case 6:
        com.google.android.libraries.navigation.internal.afo.cn_2<l_2> parser = b;
        if (parser == null) {
          synchronized (l_2.class) {
            parser = b;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
              b = parser;
            }
          }
        }
        return parser;
      case 5:
        return a;
      case 3:
        return new l_2();
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.d<l_2, l_2.a_2> {
    public a_2() {
      super(l_2.a);
    }
  }
  private byte c = 2;
  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<l_2> b;
  public static final l_2 a;
  static {
    l_2 defaultInstance = new l_2();
    a = defaultInstance;
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        l_2.class, defaultInstance);
  }
}
