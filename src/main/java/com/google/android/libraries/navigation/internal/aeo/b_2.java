/*
 * Holds five ints and one shared default instance a; the private constructor, placed after a(int,
 * Object), takes no action. Calls switch on methodId minus one: id 1 always returns byte 1, id 2
 * returns null and stores nothing, id 3 passes an array to afo.ap_2.a, and ids 4 to 7 return new
 * objects, the default or a cached parser.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class b_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<b_2, b_2.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<b_2> g;
   public static final b_2 a;
   public int b;
   public int c;
   public int d_3;
   public int e;
   public int f;

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(b_2.class, a = new b_2());
   }

   @Override
   public final Object a(int methodId, Object arg) {
      switch(methodId - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         // Five string entries are followed by the result of aeo.d.b().
         arg = new Object[]{"", "", "", "", "", com.google.android.libraries.navigation.internal.aeo.d.b()};
         return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", (Object[])arg);
      case 3:
         return new b_2();
      case 4:
         return new b_2.a_2();
      case 5:
         return a;
      case 6:
         // lazily create the shared parser
         com.google.android.libraries.navigation.internal.afo.cn_2 parser = b_2.g;
         // The volatile g is checked before and again inside the lock, so only one parser is ever
         // stored.
         if (parser == null) {
            synchronized(b_2.class) {
               parser = b_2.g;
               if (parser == null) {
                  parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2(a);
                  b_2.g = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   private b_2() {
   }

   public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<b_2, b_2.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         super(b_2.a);
      }
   }
}
