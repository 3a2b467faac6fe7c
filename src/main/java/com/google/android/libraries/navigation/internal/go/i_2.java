/*
 * Reads model.m() from a gt.b_2; d passes it to qi.i_2.e on the first text line.
 */
package com.google.android.libraries.navigation.internal.go;

public final class i_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {
   public static final i_2 a = new i_2(0);

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
      // A model of any other type makes this cast throw ClassCastException.
      return ((com.google.android.libraries.navigation.internal.gt.b_2) model).m();
   }

   @Override
   public final boolean a() {
      return false;
   }

   private i_2() {
   }

   public i_2(int i) {
   }

}
