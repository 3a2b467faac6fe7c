/*
 * Accepts an int when aj_2.h_2.a maps it to a non-null value and rejects it otherwise, through one
 * shared instance.
 */
package com.google.android.libraries.navigation.internal.aeo;

final class ar implements com.google.android.libraries.navigation.internal.afo.ay {
   public static final com.google.android.libraries.navigation.internal.afo.ay a = new ar();

   private ar() {
   }

   @Override
   public final boolean a(int number) {
      return aj_2.h_2.a(number) != null;
   }
}
