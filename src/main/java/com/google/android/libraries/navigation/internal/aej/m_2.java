/*
 * Defines five nested data classes that form a chain of lists: d holds a list of b_2, b_2 holds a
 * list of c_2, c_2 holds a list of a_2, and each a_2 holds two e references. All five classes
 * follow one pattern. Each has a shared default instance that is passed to ap_2.a during class
 * initialization, a private constructor, and a builder whose constructor starts from that default.
 * Each also has a dispatch method a(int, Object) that picks its answer by integer code; on the
 * first request it creates a cn_2 from the default instance and caches it in a volatile field.
 */
package com.google.android.libraries.navigation.internal.aej;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

public final class m_2 {
  public static final class d extends ap_2<m_2.d, m_2.d.a_2> implements cf_2 {
    /**
     * Named g because a through f are taken; it holds the lazily built cn_2 for code 7.
     */
    private static volatile cn_2<m_2.d> g;
    public static final m_2.d a = new m_2.d();
    public int b;
    public int c;
    public int d_3;
    public boolean f;
    /**
     * List of b_2 entries; it starts as the shared cr.b value cast through the raw type.
     */
    public be_2<m_2.b_2> e = (be_2<m_2.b_2>) (be_2) cr.b;

    static {
      // Runs after a is assigned, because static initializers run in textual order.
      ap_2.a(m_2.d.class, a);
    }

    private d() {}

    @Override
    public final Object a(int method, Object obj) {
      // Code n maps to case n minus 1; for example, code 4 reaches case 3 and returns a fresh
      // instance, and codes outside 1 to 7 throw.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            // The Class entry sits fifth and names b_2, the element type of list e.
            Object[] objects = {"", "", "", "", m_2.b_2.class, ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          return new m_2.d();
        case 4:
          return new m_2.d.a_2();
        case 5:
          return a;
        case 6:
          {
            // Double-checked locking on the volatile field, so concurrent first callers create at
            // most one cn_2.
            cn_2 parser = g;
            if (parser == null) {
              synchronized (m_2.d.class) {
                parser = g;
                if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  g = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class a_2 extends ap_2.b_2<m_2.d, m_2.d.a_2> implements cf_2 {
      public a_2() {
        // Every builder starts from the shared default instance.
        super(m_2.d.a);
      }
    }
  }

  public static final class e extends ap_2<m_2.e, m_2.e.a_2> implements cf_2 {
    private static volatile cn_2<m_2.e> l;
    public static final m_2.e a = new m_2.e();
    public int b;
    public int c;
    public int d;
    public int e_3;
    public int f;
    public int g;
    public int h;
    public int i;
    public int k;
    /**
     * This is the only field in the file with a non-zero start value: new instances and the
     * default instance begin with j equal to 1, while the other nine ints begin at 0.
     */
    public int j = 1;

    static {
      ap_2.a(m_2.e.class, a);
    }

    private e() {}

    @Override
    public final Object a(int method, Object obj) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            // No Class entry here; in both files, Class entries appear only in classes that hold a
            // list field.
            Object[] objects = {"", "", "", "", "", "", "", "", "", ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          return new m_2.e();
        case 4:
          return new m_2.e.a_2();
        case 5:
          return a;
        case 6:
          {
            // Same lazy, lock-guarded creation as the other classes; after the first call, code 7
            // returns the same cn_2 every time.
            cn_2 parser = l;
            if (parser == null) {
              synchronized (m_2.e.class) {
                parser = l;
                if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  l = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class a_2 extends ap_2.b_2<m_2.e, m_2.e.a_2> implements cf_2 {
      public a_2() {
        super(m_2.e.a);
      }
    }
  }

  public static final class a_2 extends ap_2<m_2.a_2, m_2.a_2.a_3> implements cf_2 {
    private static volatile cn_2<m_2.a_2> g;
    public static final m_2.a_2 a = new m_2.a_2();
    public int b;
    public boolean c;
    public int d;
    /**
     * e and f each hold one e and stay null until assigned; unlike list fields, they get no Class
     * entry in the array below.
     */
    public m_2.e e;
    public m_2.e f;

    static {
      ap_2.a(m_2.a_2.class, a);
    }

    @Override
    public final Object a(int method, Object obj) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            Object[] objects = {"", "", "", "", ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          return new m_2.a_2();
        case 4:
          // a_3 is the builder, since the name a_2 belongs to the enclosing class.
          return new a_3();
        case 5:
          return a;
        case 6:
          {
            cn_2 parser = g;
            if (parser == null) {
              synchronized (m_2.a_2.class) {
                parser = g;
                if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  g = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private a_2() {}

    public static final class a_3 extends ap_2.b_2<m_2.a_2, a_3> implements cf_2 {
      public a_3() {
        super(m_2.a_2.a);
      }
    }
  }

  public static final class c_2 extends ap_2<m_2.c_2, m_2.c_2.a_2> implements cf_2 {
    private static volatile cn_2<m_2.c_2> c;
    public static final m_2.c_2 a = new m_2.c_2();
    /**
     * List of a_2 entries; it starts as the shared cr.b value.
     */
    public be_2<m_2.a_2> b = (be_2<m_2.a_2>) (be_2) cr.b;

    static {
      ap_2.a(m_2.c_2.class, a);
    }

    private c_2() {}

    @Override
    public final Object a(int method, Object obj) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            // The Class entry names a_2, the element type of list b.
            Object[] objects = {"", m_2.a_2.class};
            return ap_2.a(a, "", objects);
          }
        case 3:
          return new m_2.c_2();
        case 4:
          return new m_2.c_2.a_2();
        case 5:
          return a;
        case 6:
          {
            cn_2 parser = c;
            if (parser == null) {
              synchronized (m_2.c_2.class) {
                parser = c;
                if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  c = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class a_2 extends ap_2.b_2<m_2.c_2, m_2.c_2.a_2> implements cf_2 {
      public a_2() {
        super(m_2.c_2.a);
      }
    }
  }

  public static final class b_2 extends ap_2<m_2.b_2, m_2.b_2.a_2> implements cf_2 {
    private static volatile cn_2<m_2.b_2> e;
    public static final m_2.b_2 a = new m_2.b_2();
    public int b;
    public boolean d;
    /**
     * List of c_2 entries; it starts as the shared cr.b value.
     */
    public be_2<m_2.c_2> c = (be_2<m_2.c_2>) (be_2) cr.b;

    static {
      ap_2.a(m_2.b_2.class, a);
    }

    private b_2() {}

    @Override
    public final Object a(int method, Object obj) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            // The Class entry sits third and names c_2, the element type of list c.
            Object[] objects = {"", "", m_2.c_2.class, ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          return new m_2.b_2();
        case 4:
          return new m_2.b_2.a_2();
        case 5:
          return a;
        case 6:
          {
            cn_2 parser = e;
            if (parser == null) {
              synchronized (m_2.b_2.class) {
                parser = e;
                if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  e = parser;
                }
              }
            }
            // Returns the cached cn_2, which is built once per class from the default instance.
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class a_2 extends ap_2.b_2<m_2.b_2, m_2.b_2.a_2> implements cf_2 {
      public a_2() {
        // Starts the builder from the shared default instance, like the other builders in this
        // file.
        super(m_2.b_2.a);
      }
    }
  }
}
