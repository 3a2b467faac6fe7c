/*
 * Returns true only when mv.a_2.b(str) is non-null and its b has both bits 1 and 2 set; a b of 3
 * gives true, a b of 2 gives false.
 */
package com.google.android.libraries.navigation.internal.nb;

final class ay {
   public static boolean a(String str) {
      com.google.android.libraries.navigation.internal.aaz.b_2.a_2 result = com.google.android.libraries.navigation.internal.mv.a_2.b(str);
      return result != null && (result.b & 2) != 0 && (result.b & 1) != 0;
   }
}
