/*
 * Tests whether a number belongs to cg_2.a_2: a(0) and a(1) return true, every other number false.
 */
package com.google.android.libraries.navigation.internal.aeo;

final class ci_2 implements com.google.android.libraries.navigation.internal.afo.ay {
   public static final com.google.android.libraries.navigation.internal.afo.ay a = new ci_2();

   private ci_2() {
   }

   @Override
   public final boolean a(int i) {
      return cg_2.a_2.a(i) != null;
   }
}
