/*
 * Defines a type whose fields include a b_2 in e and an a_2 in f, next to the nested types b_2 and
 * a_2. Each of the three has its own shared default instance a, a private constructor and a parser
 * cached on first request, and each answers the same numbered requests in its a(int, Object). c_2
 * is the companion of bq, while b_2.a_2 and a_2.a_3 are the companions of the nested types. Fields
 * with nonzero initializers give those values to new instances and to the default instance alike.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class bq extends ap_2<bq, bq.c_2> implements cf_2 {

  private bq() {}

  public static final class b_2 extends ap_2<bq.b_2, bq.b_2.a_2> implements cf_2 {

    private b_2() {}

    /** Serves the message runtime's requests, selected by the operation number. */
    @Override
    public final Object a(int what, Object arg) {
      // As in the outer class, requests 1 to 7 map to cases 0 to 6, and arg is never read. Request
      // 3 returns what ap_2.a builds from the default instance and an eight-entry array.
      switch (what - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objects = {"", "", "", "", "", "", "", ""};
          return ap_2.a(a, "", objects);
        case 3:
          return new bq.b_2();
        case 4:
          return new bq.b_2.a_2();
        case 5:
          return a;
        case 6:
          // The local copy means the volatile field j is read only once when the parser already
          // exists. The repeated check under the class lock stops a second thread from replacing a
          // parser that another thread has just stored.
          cn_2 parser = j;
          if (parser == null) {
            synchronized (bq.b_2.class) {
              parser = j;
              if (parser == null) {
                parser = new ap_2.a_2<>(a);
                j = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static volatile cn_2<bq.b_2> j;

    public static final bq.b_2 a = new bq.b_2();

    public int b;

    public boolean c;

    public boolean e;

    public boolean f;

    public boolean g;

    public boolean h;

    /**
     * These are field initializers, so every instance starts with d at 25.0F and i at 75, both
     * those made through request 4 and the default instance a. The other fields start at zero or
     * false.
     */
    public float d = 25.0F;

    public int i = 75;

    static {
      ap_2.a(bq.b_2.class, a);
    }

    public static final class a_2 extends ap_2.b_2<bq.b_2, bq.b_2.a_2> implements cf_2 {
      public a_2() {
        super(bq.b_2.a);
      }
    }
  }

  /** Serves the message runtime's requests, selected by the operation number. */
  @Override
  public final Object a(int what, Object arg) {
    switch (what - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", "", "", "", "", ""};
        return ap_2.a(a, "", objects);
      case 3:
        return new bq();
      case 4:
        return new bq.c_2();
      case 5:
        return a;
      case 6:
        cn_2 parser = l;
        if (parser == null) {
          synchronized (bq.class) {
            parser = l;
            if (parser == null) {
              parser = new ap_2.a_2<>(a);
              l = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static volatile cn_2<bq> l;

  public static final bq a = new bq();

  public int b;

  public boolean c;

  public boolean d;

  /**
   * Both start null, including on the default instance a.
   */
  public bq.b_2 e;

  public bq.a_2 f;

  public int i;

  public boolean j;

  public boolean k;

  public int g = 12;

  public int h = 15;

  public static final class a_2 extends ap_2<bq.a_2, bq.a_2.a_3> implements cf_2 {

    private a_2() {}

    /** Serves the message runtime's requests, selected by the operation number. */
    @Override
    public final Object a(int what, Object arg) {
      switch (what - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objects = {"", "", ""};
          return ap_2.a(a, "", objects);
        case 3:
          return new bq.a_2();
        case 4:
          return new bq.a_2.a_3();
        case 5:
          return a;
        case 6:
          cn_2 parser = e;
          if (parser == null) {
            synchronized (bq.a_2.class) {
              parser = e;
              if (parser == null) {
                parser = new ap_2.a_2<>(a);
                e = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Here e is the static parser cache, unrelated to the instance field bq.e of type b_2.
     */
    private static volatile cn_2<bq.a_2> e;

    public static final bq.a_2 a = new bq.a_2();

    public int b;

    public boolean c;

    public int d = 5;

    static {
      ap_2.a(bq.a_2.class, a);
    }

    public static final class a_3 extends ap_2.b_2<bq.a_2, bq.a_2.a_3> implements cf_2 {
      public a_3() {
        super(bq.a_2.a);
      }
    }
  }

  /**
   * Pairs with bq the way b_2.a_2 pairs with b_2, starting from the outer default instance bq.a.
   */
  public static final class c_2 extends ap_2.b_2<bq, bq.c_2> implements cf_2 {
    public c_2() {
      super(bq.a);
    }
  }

  static {
    // Kept after the declaration of a because static initializers run in source order. Placed
    // earlier, it would pass null.
    ap_2.a(bq.class, a);
  }
}
