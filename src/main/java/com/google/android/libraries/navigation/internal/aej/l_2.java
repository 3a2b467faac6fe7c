/*
 * Defines five nested data classes that build on one another: c_2 holds a list of e, d holds two
 * a_2 references, and b_2 holds a list of d. Each class keeps one shared default instance, which
 * is created and passed to ap_2.a when the class initializes. Each class hides its constructor, so
 * new instances come only from the dispatch method a(int, Object) or from its nested builder,
 * which starts from that default instance. The dispatch method picks its answer by an integer code
 * and lazily builds one cn_2 per class from the default instance. b_2's builder appends d entries
 * taken from other builders.
 */
package com.google.android.libraries.navigation.internal.aej;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

import java.util.Objects;

public final class l_2 {
  public static final class e extends ap_2<l_2.e, l_2.e.a_2> implements cf_2 {
    /**
     * Caches the cn_2 built on the first request for code 7; it is volatile so the unlocked first
     * read in the dispatch method sees a fully assigned value written by another thread.
     */
    private static volatile cn_2<l_2.e> d;
    /**
     * Shared default instance, returned for code 6 and handed to every new builder of this class.
     */
    public static final l_2.e a = new l_2.e();
    public int b;
    public int c;

    static {
      // Static initializers run in textual order, so a is already assigned here; moving this block
      // above the field would pass null.
      ap_2.a(l_2.e.class, a);
    }

    @Override
    public final Object a(int method, Object obj) {
      // Codes start at 1, so subtracting 1 maps code 1 to case 0; for example, code 7 reaches case
      // 6 and returns the cached cn_2, and any code outside 1 to 7 throws.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            Object[] objects = {"", ""};
            // The array goes to ap_2.a together with the default instance; this class passes no
            // Class entry.
            return ap_2.a(a, "", objects);
          }
        case 3:
          return new l_2.e();
        case 4:
          return new l_2.e.a_2();
        case 5:
          return a;
        case 6:
          {
            // Double-checked locking: the field is read once without the lock, and only on null is
            // the class lock taken and the field checked again, so concurrent first callers create
            // at most one cn_2 and later calls skip the lock.
            cn_2 parser = d;
            if (parser == null) {
              synchronized (l_2.e.class) {
                parser = d;
                if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  d = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Private, so other code gets instances only through code 4 of the dispatch method or through
     * a builder.
     */
    private e() {}

    public static final class a_2 extends ap_2.b_2<l_2.e, l_2.e.a_2> implements cf_2 {
      public a_2() {
        // Every builder starts from the shared default instance.
        super(l_2.e.a);
      }
    }
  }

  public static final class c_2 extends ap_2<l_2.c_2, l_2.c_2.a_2> implements cf_2 {
    private static volatile cn_2<l_2.c_2> c;
    public static final l_2.c_2 a = new l_2.c_2();
    /**
     * Starts as the shared cr.b value, cast through the raw type to fit element type e.
     */
    public be_2<l_2.e> b = (be_2<l_2.e>) (be_2) cr.b;

    static {
      ap_2.a(l_2.c_2.class, a);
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
            // The Class entry names e, the element type of list b.
            Object[] objects = {"", l_2.e.class};
            return ap_2.a(a, "", objects);
          }
        case 3:
          return new l_2.c_2();
        case 4:
          return new l_2.c_2.a_2();
        case 5:
          return a;
        case 6:
          {
            cn_2 parser = c;
            if (parser == null) {
              synchronized (l_2.c_2.class) {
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

    public static final class a_2 extends ap_2.b_2<l_2.c_2, l_2.c_2.a_2> implements cf_2 {
      public a_2() {
        super(l_2.c_2.a);
      }
    }
  }

  public static final class a_2 extends ap_2<l_2.a_2, l_2.a_2.a_3> implements cf_2 {
    /**
     * Named e because a through d are taken by the data fields; it caches the cn_2 in the same way
     * as the other classes.
     */
    private static volatile cn_2<l_2.a_2> e;
    public static final l_2.a_2 a = new l_2.a_2();
    public int b;
    public int c;
    public int d;

    static {
      ap_2.a(l_2.a_2.class, a);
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
            Object[] objects = {"", "", ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          return new l_2.a_2();
        case 4:
          // a_3 is this class's builder, since the name a_2 already belongs to the enclosing
          // class.
          return new a_3();
        case 5:
          return a;
        case 6:
          {
            cn_2 parser = e;
            if (parser == null) {
              synchronized (l_2.a_2.class) {
                parser = e;
                if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  e = parser;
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

    public static final class a_3 extends ap_2.b_2<l_2.a_2, a_3> implements cf_2 {
      public a_3() {
        super(l_2.a_2.a);
      }
    }
  }

  public static final class d extends ap_2<l_2.d, l_2.d.a_2> implements cf_2 {
    private static volatile cn_2<l_2.d> e;
    public static final l_2.d a = new l_2.d();
    public int b;
    /**
     * c and d_3 each hold one a_2 and stay null until assigned.
     */
    public l_2.a_2 c;
    public l_2.a_2 d_3;

    static {
      ap_2.a(l_2.d.class, a);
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
            Object[] objects = {"", "", ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          return new l_2.d();
        case 4:
          return new l_2.d.a_2();
        case 5:
          return a;
        case 6:
          {
            cn_2 parser = e;
            if (parser == null) {
              synchronized (l_2.d.class) {
                parser = e;
                if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  e = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private d() {}

    public static final class a_2 extends ap_2.b_2<l_2.d, l_2.d.a_2> implements cf_2 {
      public a_2() {
        super(l_2.d.a);
      }
    }
  }

  public static final class b_2 extends ap_2<l_2.b_2, l_2.b_2.a_2> implements cf_2 {
    private static volatile cn_2<l_2.b_2> e;
    public static final l_2.b_2 a = new l_2.b_2();
    public int b;
    public int d;
    /**
     * List of d entries; it starts as the shared cr.b value, and a() swaps it out before any add.
     */
    public be_2<l_2.d> c = (be_2<l_2.d>) (be_2) cr.b;

    static {
      ap_2.a(l_2.b_2.class, a);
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
            // The Class entry sits third and names d, the element type of list c.
            Object[] objects = {"", "", l_2.d.class, ""};
            return ap_2.a(a, "", objects);
          }
        case 3:
          return new l_2.b_2();
        case 4:
          return new l_2.b_2.a_2();
        case 5:
          return a;
        case 6:
          {
            cn_2 parser = e;
            if (parser == null) {
              synchronized (l_2.b_2.class) {
                parser = e;
                if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  e = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    // Replaces the repeated field with a mutable copy if it is not already mutable.
    public final void a() {
      // Reads the field once into a local, so the check and the copy act on the same list.
      be_2<l_2.d> list = c;
      if (!list.c()) {
        c = ap_2.a(list);
      }
    }

    public static final class a_2 extends ap_2.b_2<l_2.b_2, l_2.b_2.a_2> implements cf_2 {
      public a_2() {
        super(l_2.b_2.a);
      }

      public final l_2.b_2.a_2 a(l_2.d.a_2 builder) {
        // r() runs whenever b.B() is false, and b is cast only after that, so the add below acts
        // on whatever b holds once r() returns.
        if (!b.B()) {
          r();
        }
        l_2.b_2 message = (l_2.b_2) b;
        // p() on the given builder supplies the d to add; a null result fails at requireNonNull
        // before the list is touched.
        l_2.d entry = (l_2.d) (ap_2) builder.p();
        Objects.requireNonNull(entry);
        // The list is replaced if needed right before the add, because a fresh instance still
        // holds the shared starting value from cr.b.
        message.a();
        message.c.add(entry);
        // Returns this builder so that several adds can be chained.
        return this;
      }
    }
  }
}
