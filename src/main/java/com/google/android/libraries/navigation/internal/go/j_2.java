/*
 * Reads model.n() from a gt.b_2; d hands it to qi.i_2.e among the maneuver icon's arguments.
 */
package com.google.android.libraries.navigation.internal.go;

public final class j_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {
   public static final j_2 a = new j_2(0);

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
      // Throws ClassCastException when the model is not a gt.b_2.
      return ((com.google.android.libraries.navigation.internal.gt.b_2) model).n();
   }

   @Override
   public final boolean a() {
      return false;
   }

   private j_2() {
   }

   public j_2(int i) {
   }

}
