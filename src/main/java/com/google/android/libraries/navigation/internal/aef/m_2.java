/*
 * Defines a record type with an int b, a list c of k records and an int d, plus its builder a_2,
 * so one m_2 nests k records, which in turn nest i_2 records. The static block builds and
 * registers the default instance a, and a(int, Object) serves the base class. Its code-3 array
 * passes ap_2.a both k.class and the number check from o_2.b(), which accepts only 0, 1 and 2.
 */
package com.google.android.libraries.navigation.internal.aef;

public final class m_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<m_2, m_2.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
  private m_2() {
    // c starts as the shared cr.b object, cast through raw be_2 to carry the element type k.
    c = (com.google.android.libraries.navigation.internal.afo.be_2<k>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;
  }

  @Override
  public final java.lang.Object a(int method, java.lang.Object arg) {
    // Lite runtime hook keyed by method code.
    switch (method - 1) {
      case 2:
        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
            "",
            new java.lang.Object[] { "", "", k.class, "", o_2.b() });
      case 4:
        return new m_2.a_2();
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 6:
        com.google.android.libraries.navigation.internal.afo.cn_2<m_2> parser = e;
        if (parser == null) {
          synchronized (m_2.class) {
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
        return new m_2();
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<m_2, m_2.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public a_2() {
      super(m_2.a);
    }
  }

  public int b;
  public com.google.android.libraries.navigation.internal.afo.be_2<k> c;
  /**
   * d starts at 2 here, while k starts its d at 1, so the two default instances differ in that
   * field.
   */
  public int d = 2;
  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<m_2> e;
  public static final m_2 a;
  static {
    m_2 defaultInstance = new m_2();
    a = defaultInstance;
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        m_2.class, defaultInstance);
  }
}
