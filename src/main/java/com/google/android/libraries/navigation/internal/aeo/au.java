/*
 * Reports true for an int exactly when aj_2.j_2.a yields a non-null result; a is the class's only
 * instance.
 */
package com.google.android.libraries.navigation.internal.aeo;

final class au implements com.google.android.libraries.navigation.internal.afo.ay {
   public static final com.google.android.libraries.navigation.internal.afo.ay a = new au();

   private au() {
   }

   @Override
   public final boolean a(int number) {
      return aj_2.j_2.a(number) != null;
   }
}
