/*
 * Holds an int b and a list c of co_2, with one shared default instance a built in the static
 * block. a(int, Object) switches on methodId minus one: id 1 returns the byte e, id 2 sets it, id
 * 3 passes an array naming co_2.class to afo.ap_2.a, ids 4 to 6 give new objects or the default,
 * id 7 a cached parser, and other ids throw.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class ba_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<ba_2, ba_2.a_2>
   implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<ba_2> d;
   public static final ba_2 a;
   public int b;
   /**
    * Starts at 2, a value id 2 can never store.
    */
   private byte e = 2;
   public com.google.android.libraries.navigation.internal.afo.be_2<co_2> c;

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(ba_2.class, a = new ba_2());
   }

   private ba_2() {
      // All new instances begin with the one shared afo.cr.b object in c; the cast via the raw
      // type only changes the generic type.
      this.c = (com.google.android.libraries.navigation.internal.afo.be_2<co_2>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;
   }

   @Override
   public final Object a(int methodId, Object arg) {
      switch(methodId - 1) {
      case 0:
         return this.e;
      case 1:
         byte initialized;
         // For example, a(2, null) sets e to 0, after which a(1, null) returns 0.
         if (arg == null) {
            initialized = 0;
         } else {
            initialized = 1;
         }

         this.e = initialized;
         return null;
      case 2:
         arg = new Object[]{"", "", co_2.class};
         return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", (Object[])arg);
      case 3:
         return new ba_2();
      case 4:
         return new ba_2.a_2();
      case 5:
         return a;
      case 6:
         // lazily create the shared parser
         com.google.android.libraries.navigation.internal.afo.cn_2 parser = ba_2.d;
         if (parser == null) {
            synchronized(ba_2.class) {
               parser = ba_2.d;
               if (parser == null) {
                  parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2(a);
                  ba_2.d = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ba_2, ba_2.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         super(ba_2.a);
      }
   }
}
