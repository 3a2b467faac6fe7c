/*
 * Defines a set of nested data types, each built the same way. Each type has a private
 * constructor, a shared default instance `a` registered in a static block, and a dispatcher
 * `a(int, Object)` that picks an operation by a 1-based index. Each also has a builder subclass
 * seeded with that default instance. The top-level type holds three map fields whose key and value
 * types match the entry descriptors in the nested classes `e`, `c_2` and `b_2`. The enums `d` and
 * `a_4` turn numbers into constants and return null for numbers they do not list; their `b()`
 * hands out a checker object (`v_2` for `d`). Each type's parser is created on first request and
 * then reused, guarded by double-checked locking on a volatile static field.
 */
package com.google.android.libraries.navigation.internal.aep;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.bw;
import com.google.android.libraries.navigation.internal.afo.by;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;
import com.google.android.libraries.navigation.internal.afo.eh_2;

public final class u_2 extends ap_2<u_2, u_2.a_2> implements cf_2 {
  /**
   * Volatile so that the double-checked locking in case 6 lets other threads see only a fully
   * built parser, never a half-initialized one.
   */
  private static volatile cn_2<u_2> h;
  /**
   * Declared before the static block, and static initializers run in textual order, so the
   * registration below receives this instance rather than null.
   */
  public static final u_2 a = new u_2();
  public int b;
  public bg_2 c;
  public com.google.android.libraries.navigation.internal.afb.a_2 e_3;
  public by<Integer, bd_2> d;
  public by<String, com.google.android.libraries.navigation.internal.aey.b_2> f;
  public by<String, com.google.android.libraries.navigation.internal.aey.b_2> g;
  /**
   * Starts at 2, which differs from both values case 1 can write (0 or 1), so case 0 returns 2
   * until the flag has been set once.
   */
  private byte i = 2;

  static {
    ap_2.a(u_2.class, a);
  }

  private u_2() {
    // All three maps start as the shared `by.a` value, so a freshly constructed instance holds no
    // null map.
    this.d = by.a;
    this.f = by.a;
    this.g = by.a;
  }

  // Operations by index: 0/1 read and set the initialization flag, 2 returns the field layout,
  // 3 a new message, 4 a new builder, 5 the default instance, 6 the lazily created parser.
  @Override
  public final Object a(int method, Object arg) {
    // Subtracting 1 makes index 1 reach case 0 and index 7 reach case 6; for example a(3, null)
    // runs case 2, while index 0 or anything above 7 lands in default and throws.
    switch (method - 1) {
      case 0:
        return i;
      case 1:
        // Only whether arg is null matters: any non-null arg stores 1, null stores 0, and the arg
        // object itself is not kept.
        i = (byte) (arg == null ? 0 : 1);
        return null;
      case 2:
        // The order of entries matters to ap_2.a. `e.a` has the Integer key and bd_2 value types
        // of map `d`. `c_2.a` and `b_2.a` are built identically and match the String-to-b_2 types
        // of maps `f` and `g`.
        Object[] fields = {
          "",
          "",
          "",
          "",
          u_2.e.a,
          "",
          u_2.c_2.a,
          "",
          u_2.b_2.a
        };
        return ap_2.a(a, "", fields);
      case 3:
        // Goes through the private constructor, so the new instance starts with the three maps set
        // to `by.a`, not null.
        return new u_2();
      case 4:
        return new u_2.a_2();
      case 5:
        // Returns the single shared instance itself, not a fresh copy.
        return a;
      case 6:
        {
          // Fast path: one volatile read with no lock, so after the first creation callers never
          // synchronize.
          cn_2 parser = h;
          if (parser == null) {
            synchronized (u_2.class) {
              // Re-read under the lock, because another thread may have created and stored a
              // parser between the first check and acquiring the lock; skipping this could build
              // two parsers and replace one already handed out.
              parser = h;
              if (parser == null) {
                // The parser is built around the default instance `a`, so every parser of this
                // type is tied to that shared instance.
                parser = new ap_2.a_2<>(a);
                h = parser;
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
   * Nested type with the same dispatcher and lazy-parser pattern; it holds a nested `a_2` value, a
   * boolean, references to abu.a_2 and n_2, and the list `f` of `c_2` items.
   */
  public static final class f_2 extends ap_2<u_2.f_2, u_2.f_2.b_2> implements cf_2 {
    private static volatile cn_2<u_2.f_2> h;
    public static final u_2.f_2 a = new u_2.f_2();
    public int b;
    public u_2.f_2.a_2 c;
    public boolean d;
    public com.google.android.libraries.navigation.internal.abu.a_2 e;
    public n_2 g;
    private byte i = 2;
    public be_2<u_2.f_2.c_2> f;

    static {
      ap_2.a(u_2.f_2.class, a);
    }

    private f_2() {
      // The cast through the raw `be_2` type lets the single shared `cr.b` value serve as the
      // starting list for element type `c_2`; this cast is unchecked.
      this.f = (be_2<u_2.f_2.c_2>) (be_2) cr.b;
    }

    @Override
    public final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return i;
        case 1:
          i = (byte) (arg == null ? 0 : 1);
          return null;
        case 2:
          // `c_2.class` appears here as the element type of the list field `f`.
          Object[] fields = {
            "",
            "",
            "",
            "",
            "",
            u_2.f_2.c_2.class,
            ""
          };
          return ap_2.a(a, "", fields);
        case 3:
          return new u_2.f_2();
        case 4:
          return new u_2.f_2.b_2();
        case 5:
          return a;
        case 6:
          {
            cn_2 parser = h;
            if (parser == null) {
              synchronized (u_2.f_2.class) {
                parser = h;
                if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  h = parser;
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
     * Holds two ints and has no flag field, so case 0 returns the constant 1 and case 1 ignores
     * its argument.
     */
    public static final class c_2 extends ap_2<u_2.f_2.c_2, u_2.f_2.c_2.a_2> implements cf_2 {
      private static volatile cn_2<u_2.f_2.c_2> d;
      public static final u_2.f_2.c_2 a = new u_2.f_2.c_2();
      public int b;
      public int c;

      static {
        ap_2.a(u_2.f_2.c_2.class, a);
      }

      @Override
      public final Object a(int method, Object arg) {
        switch (method - 1) {
          case 0:
            return (byte) 1;
          case 1:
            return null;
          case 2:
            Object[] fields = {
              "",
              ""
            };
            return ap_2.a(a, "", fields);
          case 3:
            return new u_2.f_2.c_2();
          case 4:
            return new u_2.f_2.c_2.a_2();
          case 5:
            return a;
          case 6:
            {
              cn_2 parser = d;
              if (parser == null) {
                synchronized (u_2.f_2.c_2.class) {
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
       * Private, so outside code obtains instances only through the builder `a_2` or the
       * dispatcher's case 3.
       */
      private c_2() {}

      public static final class a_2 extends ap_2.b_2<u_2.f_2.c_2, u_2.f_2.c_2.a_2> implements cf_2 {

        public a_2() {
          super(u_2.f_2.c_2.a);
        }
      }
    }

    /**
     * Two-int type like `c_2`; its field table also includes the checker returned by
     * `aey.u_2.b()`.
     */
    public static final class a_2 extends ap_2<u_2.f_2.a_2, u_2.f_2.a_2.a_3> implements cf_2 {
      private static volatile cn_2<u_2.f_2.a_2> d;
      public static final u_2.f_2.a_2 a = new u_2.f_2.a_2();
      public int b;
      public int c;

      static {
        ap_2.a(u_2.f_2.a_2.class, a);
      }

      @Override
      public final Object a(int method, Object arg) {
        switch (method - 1) {
          case 0:
            return (byte) 1;
          case 1:
            return null;
          case 2:
            Object[] fields = {
              "",
              "",
              com.google.android.libraries.navigation.internal.aey.u_2.b()
            };
            return ap_2.a(a, "", fields);
          case 3:
            return new u_2.f_2.a_2();
          case 4:
            // Returns the builder `a_3`, which is seeded with this type's default instance.
            return new a_3();
          case 5:
            return a;
          case 6:
            {
              cn_2 parser = d;
              if (parser == null) {
                synchronized (u_2.f_2.a_2.class) {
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

      private a_2() {}

      public static final class a_3 extends ap_2.b_2<u_2.f_2.a_2, a_3> implements cf_2 {

        public a_3() {
          super(u_2.f_2.a_2.a);
        }
      }
    }

    public static final class b_2 extends ap_2.b_2<u_2.f_2, u_2.f_2.b_2> implements cf_2 {

      public b_2() {
        // Seeds the builder with the shared default instance of `f_2`.
        super(u_2.f_2.a);
      }
    }
  }

  /**
   * Holds an int and the list `c` of `g_2.a_2` items; the flag in this class is the field `e`,
   * read and written by cases 0 and 1.
   */
  public static final class g_2 extends ap_2<u_2.g_2, u_2.g_2.b_2> implements cf_2 {
    private static volatile cn_2<u_2.g_2> d;
    public static final u_2.g_2 a = new u_2.g_2();
    public int b;
    private byte e = 2;
    public be_2<u_2.g_2.a_2> c;

    static {
      ap_2.a(u_2.g_2.class, a);
    }

    private g_2() {
      // Same raw-type cast as in `f_2`: the shared `cr.b` value is the starting list until it is
      // replaced.
      this.c = (be_2<u_2.g_2.a_2>) (be_2) cr.b;
    }

    @Override
    public final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return e;
        case 1:
          e = (byte) (arg == null ? 0 : 1);
          return null;
        case 2:
          Object[] fields = {
            "",
            "",
            u_2.g_2.a_2.class
          };
          return ap_2.a(a, "", fields);
        case 3:
          return new u_2.g_2();
        case 4:
          return new u_2.g_2.b_2();
        case 5:
          return a;
        case 6:
          {
            cn_2 parser = d;
            if (parser == null) {
              synchronized (u_2.g_2.class) {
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
     * Holds ints `b` and `c`, an untyped field `d`, and the list `e` of `a_3` items.
     */
    public static final class a_2 extends ap_2<u_2.g_2.a_2, u_2.g_2.a_2.b_2> implements cf_2 {
      private static volatile cn_2<u_2.g_2.a_2> f;
      public static final u_2.g_2.a_2 a = new u_2.g_2.a_2();
      public int b;
      public int c;
      /**
       * Declared as Object, so code reading it must check the runtime type before casting.
       */
      public Object d;
      private byte g = 2;
      public be_2<a_3> e;

      static {
        ap_2.a(u_2.g_2.a_2.class, a);
      }

      private a_2() {
        this.e = (be_2<a_3>) (be_2) cr.b;
      }

      @Override
      public final Object a(int method, Object arg) {
        switch (method - 1) {
          case 0:
            return g;
          case 1:
            g = (byte) (arg == null ? 0 : 1);
            return null;
          case 2:
            Object[] fields = {
              "",
              "",
              "",
              "",
              a_3.class
            };
            return ap_2.a(a, "", fields);
          case 3:
            return new u_2.g_2.a_2();
          case 4:
            return new u_2.g_2.a_2.b_2();
          case 5:
            return a;
          case 6:
            {
              cn_2 parser = f;
              if (parser == null) {
                synchronized (u_2.g_2.a_2.class) {
                  parser = f;
                  if (parser == null) {
                    parser = new ap_2.a_2<>(a);
                    f = parser;
                  }
                }
              }
              return parser;
            }
          default:
            throw new UnsupportedOperationException();
        }
      }

      public static final class a_3 extends ap_2<a_3, a_3.b_2> implements cf_2 {
        private static volatile cn_2<a_3> f;
        public static final a_3 a = new a_3();
        public int b;
        public n_2 c;
        public int e;
        private byte g = 2;
        /**
         * Starts as an empty string rather than null, so reading it on a new instance needs no
         * null check.
         */
        public String d = "";

        static {
          ap_2.a(a_3.class, a);
        }

        private a_3() {
        }

        @Override
        public final Object a(int method, Object arg) {
          switch (method - 1) {
            case 0:
              return g;
            case 1:
              g = (byte) (arg == null ? 0 : 1);
              return null;
            case 2:
              Object[] fields = {
                "",
                "",
                "",
                a_4.b(),
                ""
              };
              return ap_2.a(a, "", fields);
            case 3:
              return new a_3();
            case 4:
              return new a_3.b_2();
            case 5:
              return a;
            case 6:
              {
                cn_2 parser = f;
                if (parser == null) {
                  synchronized (a_3.class) {
                    parser = f;
                    if (parser == null) {
                      parser = new ap_2.a_2<>(a);
                      f = parser;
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
         * Three constants numbered 0, 1 and 2, where each number equals the constant's position.
         */
        public enum a_4 implements aw {
          UNKNOWN(0),
          START(1),
          END(2);

          private final int e;

          a_4(int number) {
            this.e = number;
          }

          public final int a() {
            return e;
          }

          public final String toString() {
            // Combines the class name, the identity hash code in hex, the number and the constant
            // name, so two calls on the same constant give the same text within one run.
            return "" + getClass().getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + e + " name=" + name() + "";
          }

          /**
           * Maps 0, 1 and 2 to their constants; any other number, for example 3 or -1, gives null,
           * so callers must handle null.
           */
          public static a_4 a(int number) {
            switch (number) {
              case 0:
                return UNKNOWN;
              case 1:
                return START;
              case 2:
                return END;
              default:
                return null;
            }
          }

          public static ay b() {
            return x_2.a;
          }
        }

        public static final class b_2 extends ap_2.b_2<a_3, a_3.b_2> implements cf_2 {

          public b_2() {
            // Seeds the builder with the shared default instance of `a_3`.
            super(a_3.a);
          }
        }
      }

      public static final class b_2 extends ap_2.b_2<u_2.g_2.a_2, u_2.g_2.a_2.b_2> implements cf_2 {

        public b_2() {
          super(u_2.g_2.a_2.a);
        }
      }
    }

    public static final class b_2 extends ap_2.b_2<u_2.g_2, u_2.g_2.b_2> implements cf_2 {

      public b_2() {
        super(u_2.g_2.a);
      }
    }
  }

  /**
   * The numbers have a gap: 0 to 4, then 6 to 8, with no constant for 5.
   */
  public enum d implements aw {
    SUCCESS(0),
    BAD_WAYPOINT_COUNT(1),
    WAYPOINT_REFINEMENT(2),
    WAYPOINT_FAILURE(3),
    NO_ROUTES_FOUND(4),
    NO_TRIPS_ON_GIVEN_DATE(6),
    NAVIGATION_NOT_ALLOWED(7),
    NOT_ENOUGH_CHARGING_STATIONS_FOUND(8);

    public final int i;

    d(int value) {
      this.i = value;
    }

    public final int a() {
      return i;
    }

    public final String toString() {
      return "" + getClass().getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + i + " name=" + name() + "";
    }

    /**
     * Mirrors the gap in the numbering: a(5) finds no case and returns null, as does any number
     * below 0 or above 8.
     */
    public static d a(int n) {
      switch (n) {
        case 0:
          return SUCCESS;
        case 1:
          return BAD_WAYPOINT_COUNT;
        case 2:
          return WAYPOINT_REFINEMENT;
        case 3:
          return WAYPOINT_FAILURE;
        case 4:
          return NO_ROUTES_FOUND;
        case 6:
          return NO_TRIPS_ON_GIVEN_DATE;
        case 7:
          return NAVIGATION_NOT_ALLOWED;
        case 8:
          return NOT_ENOUGH_CHARGING_STATIONS_FOUND;
        default:
          return null;
      }
    }

    public static ay b() {
      // Returns `v_2.a`, whose check calls `d.a` and accepts a number only when that call is
      // non-null, so 5 is rejected while 6 is accepted.
      return v_2.a;
    }
  }

  public static final class a_2 extends ap_2.b_2<u_2, u_2.a_2> implements cf_2 {

    public a_2() {
      // Seeds the top-level builder with the shared default instance `u_2.a`.
      super(u_2.a);
    }
  }

  public static final class e {
    /**
     * Pairs the INT32 tag with 0 and the MESSAGE tag with `bd_2.a`, matching the Integer key and
     * bd_2 value types of map `d`.
     */
    public static final bw<Integer, bd_2> a = bw.a(eh_2.INT32, 0, eh_2.MESSAGE, bd_2.a);
  }

  public static final class c_2 {
    /**
     * Pairs the STRING tag with an empty string and the MESSAGE tag with `aey.b_2.a`, the key and
     * value types of maps `f` and `g`.
     */
    public static final bw<String, com.google.android.libraries.navigation.internal.aey.b_2> a = bw.a(eh_2.STRING, "", eh_2.MESSAGE, com.google.android.libraries.navigation.internal.aey.b_2.a);
  }

  public static final class b_2 {
    /**
     * Built with the same four arguments as `c_2.a`, so the two descriptors describe the same key
     * and value types.
     */
    public static final bw<String, com.google.android.libraries.navigation.internal.aey.b_2> a = bw.a(eh_2.STRING, "", eh_2.MESSAGE, com.google.android.libraries.navigation.internal.aey.b_2.a);
  }
}
