/*
 * Defines an empty message cj_2 with builder a_2 and a dispatcher for the seven operation codes.
 * It declares no fields, so the array passed to ap_2.a for code 3 is empty. It keeps no
 * initialization flag, so code 1 returns 1 and code 2 does nothing.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class cj_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<cj_2, cj_2.a_2>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   /**
    * Built once on the first code 7 request; volatile so unlocked readers see the parser fully
    * built.
    */
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<cj_2> b;
   public static final cj_2 a = new cj_2();

   static {
      // Runs after a is assigned, because static initializers execute in source order.
      com.google.android.libraries.navigation.internal.afo.ap_2.a(cj_2.class, a);
   }

   private cj_2() {
   }

   // Dispatches the generated-message operation selected by i.
   @Override
   public final Object a(int i, Object o) {
      switch (i - 1) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            Object[] fields = new Object[0];
            return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", fields);
         case 3:
            return new cj_2();
         case 4:
            return new cj_2.a_2();
         case 5:
            return a;
         case 6:
            // Lazily creates the shared parser.
            com.google.android.libraries.navigation.internal.afo.cn_2 parser = cj_2.b;
            if (parser == null) {
               synchronized (cj_2.class) {
                  parser = cj_2.b;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                     cj_2.b = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<cj_2, cj_2.a_2>
         implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         // New builders start from the default instance a.
         super(cj_2.a);
      }
   }
}
