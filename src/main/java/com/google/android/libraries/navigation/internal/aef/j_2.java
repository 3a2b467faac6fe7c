/*
 * Defines a nested record type: j_2 holds two ba_2 fields b and c and a list d of b_2 entries, and
 * each b_2 holds a list b of i_2 records. Both levels follow the same pattern. A private
 * constructor sets defaults, a static block creates and registers the default instance a, a
 * builder a_2 starts from that default, and a(int, Object) answers the base class's requests. The
 * case-2 array of each level passes ap_2.a the element class of its list: b_2.class here and
 * i_2.class in b_2.
 */
package com.google.android.libraries.navigation.internal.aef;

public final class j_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<j_2, j_2.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
  private j_2() {
    // b and c start as the shared as.b object and d as the shared cr.b object, so a freshly built
    // instance holds no null lists.
    b = com.google.android.libraries.navigation.internal.afo.as.b;
    c = com.google.android.libraries.navigation.internal.afo.as.b;
    // The cast goes through raw be_2 because cr.b is one object reused for every element type in
    // these classes; the cast is unchecked.
    d = (com.google.android.libraries.navigation.internal.afo.be_2<j_2.b_2>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;
  }

  @Override
  public final java.lang.Object a(int method, java.lang.Object arg) {
    // Lite runtime hook keyed by method code.
    switch (method - 1) {
      case 2:
        return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
            "",
            new java.lang.Object[] { "", "", "", j_2.b_2.class });
      case 4:
        return new j_2.a_2();
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 6:
        // The parser field is e in the outer type and c in b_2; each type locks on its own class,
        // so the two parsers are built independently.
        com.google.android.libraries.navigation.internal.afo.cn_2<j_2> parser = e;
        if (parser == null) {
          synchronized (j_2.class) {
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
        return new j_2();
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<j_2, j_2.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public a_2() {
      super(j_2.a);
    }
  }
  /**
   * Element type of the list d. It has its own default instance, builder, parser field and
   * dispatch, separate from the outer type.
   */
  public static final class b_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<j_2.b_2, j_2.b_2.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    private b_2() {
      b = (com.google.android.libraries.navigation.internal.afo.be_2<i_2>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;
    }

    @Override
    public final java.lang.Object a(int method, java.lang.Object arg) {
      // Lite runtime hook keyed by method code.
      switch (method - 1) {
        case 2:
          return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
              "",
              new java.lang.Object[] { "", i_2.class });
        case 4:
          return new j_2.b_2.a_2();
        case 0:
          // As in the outer type, code 1 answers with the constant byte 1 and ignores arg.
          return (byte) 1;
        case 1:
          return null;
        case 6:
          com.google.android.libraries.navigation.internal.afo.cn_2<j_2.b_2> parser = c;
          if (parser == null) {
            synchronized (j_2.b_2.class) {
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
          return new j_2.b_2();
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<j_2.b_2, j_2.b_2.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
        super(j_2.b_2.a);
      }
    }
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<j_2.b_2> c;
    public com.google.android.libraries.navigation.internal.afo.be_2<i_2> b;
    public static final j_2.b_2 a;
    static {
      j_2.b_2 defaultInstance = new j_2.b_2();
      a = defaultInstance;
      com.google.android.libraries.navigation.internal.afo.ap_2.a(
          j_2.b_2.class, defaultInstance);
    }
  }
  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<j_2> e;
  public com.google.android.libraries.navigation.internal.afo.ba_2 b;
  public com.google.android.libraries.navigation.internal.afo.ba_2 c;
  /**
   * A list of b_2 entries, each carrying its own list of i_2 records, so one j_2 can hold several
   * groups of i_2 values.
   */
  public com.google.android.libraries.navigation.internal.afo.be_2<j_2.b_2> d;
  public static final j_2 a;
  static {
    j_2 defaultInstance = new j_2();
    a = defaultInstance;
    com.google.android.libraries.navigation.internal.afo.ap_2.a(
        j_2.class, defaultInstance);
  }
}
