/*
 * Carries no data fields, only the shared default instance a and the cached parser b, and keeps no
 * byte state. a(int, Object) switches on methodId minus one, and ids outside 1 to 7 throw
 * UnsupportedOperationException.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class bc_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<bc_2, bc_2.a_2>
   implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<bc_2> b;
   public static final bc_2 a;

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(bc_2.class, a = new bc_2());
   }

   @Override
   public final Object a(int methodId, Object arg) {
      switch(methodId - 1) {
      case 0:
         // Without a stored byte, id 1 always answers 1 and id 2 ignores its argument.
         return (byte)1;
      case 1:
         return null;
      case 2:
         // Id 3 hands a zero-length array to afo.ap_2.a together with the default instance.
         return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[0]);
      case 3:
         return new bc_2();
      case 4:
         return new bc_2.a_2();
      case 5:
         return a;
      case 6:
         // lazily create the shared parser
         com.google.android.libraries.navigation.internal.afo.cn_2 parser = bc_2.b;
         // Checked twice, outside and inside the lock on bc_2.class, so concurrent first calls
         // still share one parser.
         if (parser == null) {
            synchronized(bc_2.class) {
               parser = bc_2.b;
               if (parser == null) {
                  parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2(a);
                  bc_2.b = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   private bc_2() {
   }

   public static final class a_2
      extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<bc_2, bc_2.a_2>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         super(bc_2.a);
      }
   }
}
