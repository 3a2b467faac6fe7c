/*
 * Predicate held in the single instance a: true for a number whenever aj_2.i_2.a does not return
 * null for it.
 */
package com.google.android.libraries.navigation.internal.aeo;

final class as implements com.google.android.libraries.navigation.internal.afo.ay {
   public static final com.google.android.libraries.navigation.internal.afo.ay a = new as();

   private as() {
   }

   @Override
   public final boolean a(int number) {
      return aj_2.i_2.a(number) != null;
   }
}
