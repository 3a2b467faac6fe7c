/*
 * One shared instance answers true for a number exactly when aj_2.g_2.a returns something other
 * than null for it.
 */
package com.google.android.libraries.navigation.internal.aeo;

final class aq implements com.google.android.libraries.navigation.internal.afo.ay {
   public static final com.google.android.libraries.navigation.internal.afo.ay a = new aq();

   private aq() {
   }

   @Override
   public final boolean a(int number) {
      return aj_2.g_2.a(number) != null;
   }
}
