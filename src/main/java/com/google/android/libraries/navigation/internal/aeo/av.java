/*
 * Holds ints, booleans, two strings that start empty, references to several other types and a list
 * g, with one shared default instance a. Unlike the simplest siblings, id 1 returns the stored
 * byte p and id 2 rewrites it; ids 3 to 7 return the field array, new instances and builders, the
 * default and a cached parser.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class av extends com.google.android.libraries.navigation.internal.afo.ap_2<av, av.a_2>
   implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<av> o;
   public static final av a;
   public int b;
   public com.google.android.libraries.navigation.internal.aaz.a_2.a_3 e;
   public int f;
   public boolean h;
   public boolean i;
   public int j;
   public cc_2.a_2 k;
   public boolean l;
   public aa_2 m;
   public com.google.android.libraries.navigation.internal.aax.bj_2 n;
   /**
    * Starts at 2, which id 2 can never write back since it stores only 0 or 1, so a 2 from id 1
    * means nothing has been stored yet.
    */
   private byte p = 2;
   public String c;
   public String d;
   public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aav.ae_2.c_2> g;

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(av.class, a = new av());
   }

   private av() {
      this.c = "";
      this.d = "";
      // New instances share the afo.cr.b object in g until it is replaced; the cast through the
      // raw type only adjusts the generic type.
      this.g = (com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aav.ae_2.c_2>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;
   }

   @Override
   public final Object a(int methodId, Object arg) {
      switch(methodId - 1) {
      case 0:
         return this.p;
      case 1:
         byte initialized;
         // Only the nullness of arg counts: a(2, null) sets p to 0, and a(2, x) for any non-null x
         // sets it to 1.
         if (arg == null) {
            initialized = 0;
         } else {
            initialized = 1;
         }

         this.p = initialized;
         return null;
      case 2:
         // Beside its string entries the array holds the result of ac_2.b() and ae_2.c_2.class,
         // the element type of g.
         arg = new Object[]{"", "", "", "", ac_2.b(), "", com.google.android.libraries.navigation.internal.aav.ae_2.c_2.class, "", "", "", "", "", "", "", ""};
         return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", (Object[])arg);
      case 3:
         return new av();
      case 4:
         return new av.a_2();
      case 5:
         return a;
      case 6:
         // lazily create the shared parser
         com.google.android.libraries.navigation.internal.afo.cn_2 parser = av.o;
         if (parser == null) {
            synchronized(av.class) {
               parser = av.o;
               if (parser == null) {
                  parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2(a);
                  av.o = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class a_2
      extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<av, av.a_2>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         super(av.a);
      }
   }
}
