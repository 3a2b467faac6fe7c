/*
 * Holds an int, an aes.m_2 reference and a list c of aeh.k, with one shared default instance a.
 * Calls go through a(int, Object), switching on methodId minus one: id 1 returns the byte f, id 2
 * rewrites it, id 3 passes an array to afo.ap_2.a, ids 4 and 5 create new objects, id 6 returns a
 * and id 7 a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class az extends com.google.android.libraries.navigation.internal.afo.ap_2<az, az.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<az> e;
   public static final az a;
   public int b;
   public com.google.android.libraries.navigation.internal.aes.m_2 d;
   /**
    * Starts at 2 and is only ever overwritten with 0 or 1, by id 2.
    */
   private byte f = 2;
   public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aeh.k> c;

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(az.class, a = new az());
   }

   private az() {
      // Each new instance starts with the same afo.cr.b object in c rather than an object of its
      // own; the cast through the raw be_2 only changes the generic type.
      this.c = (com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aeh.k>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;
   }

   @Override
   public final Object a(int methodId, Object arg) {
      switch(methodId - 1) {
      case 0:
         return this.f;
      case 1:
         byte initialized;
         if (arg == null) {
            initialized = 0;
         } else {
            initialized = 1;
         }

         this.f = initialized;
         return null;
      case 2:
         // The array includes aeh.k.class, the element type of c.
         arg = new Object[]{"", "", com.google.android.libraries.navigation.internal.aeh.k.class, ""};
         return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", (Object[])arg);
      case 3:
         return new az();
      case 4:
         return new az.a_2();
      case 5:
         return a;
      case 6:
         // lazily create the shared parser
         com.google.android.libraries.navigation.internal.afo.cn_2 parser = az.e;
         if (parser == null) {
            synchronized(az.class) {
               parser = az.e;
               if (parser == null) {
                  parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2(a);
                  az.e = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<az, az.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         super(az.a);
      }
   }
}
