/*
 * Defines the message type n_2, which has scalar, string, nested and repeated fields, and its
 * builder a_2, which fills the repeated fields. The single default instance a is created and
 * registered with ap_2 when the class loads. The base class reaches construction, builder
 * creation, the default instance, field info and the shared parser through the index switch in
 * a(int, Object). Each builder add method first runs the B()/r() step on the message it holds,
 * then calls the matching list-preparing method on n_2, then appends.
 */
package com.google.android.libraries.navigation.internal.ags;

import java.util.Objects;

public final class n_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<n_2, n_2.a_2>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   /**
    * Parser built lazily in case 6 of a(int, Object); volatile so the unlocked first read in the
    * double-checked pattern sees a fully published instance.
    */
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<n_2> A;
   public static final n_2 a = new n_2();
   public int b;
   public long d;
   public com.google.android.libraries.navigation.internal.aeo.av f;
   public boolean i;
   public boolean j;
   public boolean k;
   public com.google.android.libraries.navigation.internal.aax.x_2 m;
   public m_2 n;
   public com.google.android.libraries.navigation.internal.aax.af_2 q;
   public dq r;
   public dm_2 s;
   public hn_2 t;
   public com.google.android.libraries.navigation.internal.aeo.cj_2 u;
   public cw v;
   public com.google.android.libraries.navigation.internal.aeo.af_2 x;
   public eg_2 y;
   public com.google.android.libraries.navigation.internal.ahu.aj_2.n_2 z;
   /**
    * Cached initialization state returned by case 0; it reads 2 until case 1 stores 0 or 1.
    */
   private byte B = 2;
   public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.afu.b_2.d> c;
   public String e;
   public com.google.android.libraries.navigation.internal.afo.be_2<hq> g;
   public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aav.ae_2.c_2> h;
   public com.google.android.libraries.navigation.internal.afo.be_2<ba_2> l;
   public com.google.android.libraries.navigation.internal.afo.be_2<bc_2> o;
   /**
    * Holds ints appended by builder e(Iterable<? extends Integer>); starts as as.b rather than the
    * cr.b shared by the object lists.
    */
   public com.google.android.libraries.navigation.internal.afo.ba_2 p;
   public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aeo.cd_2> w;

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(n_2.class, a);
   }

   private n_2() {
      // Every object-typed repeated field starts as this same shared instance, and the preparing
      // methods below replace a field before the builder adds to it.
      com.google.android.libraries.navigation.internal.afo.cr emptyList = com.google.android.libraries.navigation.internal.afo.cr.b;
      c = emptyList;
      e = "";
      g = emptyList;
      h = emptyList;
      l = emptyList;
      o = emptyList;
      p = com.google.android.libraries.navigation.internal.afo.as.b;
      w = emptyList;
   }

   // Dispatches the generated message operations by their index.
   @Override
   public final Object a(int i, Object o) {
      int initialized = 1;
      // Indexes arrive 1-based, so i - 1 selects the case: for example, a(1, x) returns B and a(2,
      // null) stores 0 in B.
      switch (i - 1) {
         case 0:
            return B;
         case 1:
            // A non-null argument records 1 and null records 0; this index only stores, so it
            // returns null.
            B = (byte) (o == null ? 0 : initialized);
            return null;
         case 2:
            {
               // The class entries are the element types of the object repeated fields c, h, w, g,
               // l and o; the array and the string go to ap_2.a together with the default
               // instance.
               Object[] objects = {"", "", com.google.android.libraries.navigation.internal.afu.b_2.d.class, "", "",
                     "", "", "", com.google.android.libraries.navigation.internal.aav.ae_2.c_2.class, "",
                     "", "", "", "", "", com.google.android.libraries.navigation.internal.aeo.cd_2.class,
                     "", "", "", "", "", hq.class, "", "", "", ba_2.class, "", "", "", bc_2.class,
                     ""};
               return com.google.android.libraries.navigation.internal.afo.ap_2.a(a,
                     "",
                     objects);
            }
         case 3:
            return new n_2();
         case 4:
            return new n_2.a_2();
         case 5:
            return a;
         case 6:
            {
               com.google.android.libraries.navigation.internal.afo.cn_2 parser = A;
               // Double-checked locking: the lock is taken only while A is still null, and A is
               // re-read inside it so that concurrent callers share one parser.
               if (parser == null) {
                  synchronized (n_2.class) {
                     parser = A;
                     if (parser == null) {
                        parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                        A = parser;
                     }
                  }
               }
               return parser;
            }
         default:
            // Any index outside 1 to 7 is rejected.
            throw new UnsupportedOperationException();
      }
   }

   /**
    * Prepares o for additions: when o.c() is false the field is replaced with ap_2.a(o), otherwise
    * it is kept; builder b(Iterable) calls this before appending, and c, d, g, h and a follow the
    * same pattern for their own fields.
    */
   public final void b() {
      com.google.android.libraries.navigation.internal.afo.be_2<bc_2> o = this.o;
      if (!o.c()) {
         this.o = com.google.android.libraries.navigation.internal.afo.ap_2.a(o);
      }
   }

   public final void c() {
      com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.afu.b_2.d> c = this.c;
      if (!c.c()) {
         this.c = com.google.android.libraries.navigation.internal.afo.ap_2.a(c);
      }
   }

   public final void d() {
      com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aeo.cd_2> w = this.w;
      if (!w.c()) {
         this.w = com.google.android.libraries.navigation.internal.afo.ap_2.a(w);
      }
   }

   /**
    * Same pattern for the int list p, which is a ba_2 and so goes through a different ap_2.a
    * overload.
    */
   public final void f() {
      com.google.android.libraries.navigation.internal.afo.ba_2 p = this.p;
      if (!p.c()) {
         this.p = com.google.android.libraries.navigation.internal.afo.ap_2.a(p);
      }
   }

   public final void g() {
      com.google.android.libraries.navigation.internal.afo.be_2<hq> g = this.g;
      if (!g.c()) {
         this.g = com.google.android.libraries.navigation.internal.afo.ap_2.a(g);
      }
   }

   public final void h() {
      com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aav.ae_2.c_2> h = this.h;
      if (!h.c()) {
         this.h = com.google.android.libraries.navigation.internal.afo.ap_2.a(h);
      }
   }

   public final void a() {
      com.google.android.libraries.navigation.internal.afo.be_2<ba_2> l = this.l;
      if (!l.c()) {
         this.l = com.google.android.libraries.navigation.internal.afo.ap_2.a(l);
      }
   }

   /**
    * Starts from the default instance a; every method returns this, so calls can be chained.
    */
   public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<n_2, n_2.a_2>
         implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         super(n_2.a);
      }

      public final n_2.a_2 a(Iterable<? extends ba_2> iterable) {
         // Runs before the message is taken from this.b, so the cast and the writes below act on
         // whatever b holds after this step.
         if (!this.b.B()) {
            r();
         }
         n_2 message = (n_2) this.b;
         message.a();
         com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, message.l);
         return this;
      }

      public final n_2.a_2 b(Iterable<? extends bc_2> iterable) {
         if (!this.b.B()) {
            r();
         }
         n_2 message = (n_2) this.b;
         message.b();
         com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, message.o);
         return this;
      }

      public final n_2.a_2 c(Iterable<? extends com.google.android.libraries.navigation.internal.afu.b_2.d> iterable) {
         if (!this.b.B()) {
            r();
         }
         n_2 message = (n_2) this.b;
         message.c();
         com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, message.c);
         return this;
      }

      public final n_2.a_2 d(Iterable<? extends com.google.android.libraries.navigation.internal.aeo.cd_2> iterable) {
         if (!this.b.B()) {
            r();
         }
         n_2 message = (n_2) this.b;
         message.d();
         com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, message.w);
         return this;
      }

      /**
       * Appends to p; it prepares through f(), because the prepare-method names here don't match
       * the field names.
       */
      public final n_2.a_2 e(Iterable<? extends Integer> iterable) {
         if (!this.b.B()) {
            r();
         }
         n_2 message = (n_2) this.b;
         message.f();
         com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, message.p);
         return this;
      }

      public final n_2.a_2 f(Iterable<? extends hq> iterable) {
         if (!this.b.B()) {
            r();
         }
         n_2 message = (n_2) this.b;
         message.g();
         com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, message.g);
         return this;
      }

      public final n_2.a_2 g(Iterable<? extends com.google.android.libraries.navigation.internal.aav.ae_2.c_2> iterable) {
         if (!this.b.B()) {
            r();
         }
         n_2 message = (n_2) this.b;
         message.h();
         com.google.android.libraries.navigation.internal.afo.a_2.a(iterable, message.h);
         return this;
      }

      /**
       * Single-element add to c: a null value throws NullPointerException before c is prepared or
       * changed.
       */
      public final n_2.a_2 a(com.google.android.libraries.navigation.internal.afu.b_2.d value) {
         if (!this.b.B()) {
            r();
         }
         n_2 message = (n_2) this.b;
         Objects.requireNonNull(value);
         message.c();
         message.c.add(value);
         return this;
      }
   }
}
