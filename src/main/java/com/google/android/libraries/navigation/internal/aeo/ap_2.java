/*
 * Shared predicate object that accepts an int only when calling aj_2.f_2.a with it gives a
 * non-null result.
 */
package com.google.android.libraries.navigation.internal.aeo;

final class ap_2 implements com.google.android.libraries.navigation.internal.afo.ay {
   public static final com.google.android.libraries.navigation.internal.afo.ay a = new ap_2();

   private ap_2() {
   }

   @Override
   public final boolean a(int number) {
      return aj_2.f_2.a(number) != null;
   }
}
