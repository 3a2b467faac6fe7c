/*
 * Delegates to p_2.c with the model cast to gt.c_2, so a model of another type fails before p_2 is
 * reached.
 */
package com.google.android.libraries.navigation.internal.go;

public final class y_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {
   public static final y_2 a = new y_2(0);

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
      return p_2.c((com.google.android.libraries.navigation.internal.gt.c_2) model);
   }

   @Override
   public final boolean a() {
      // Fixed false on every call.
      return false;
   }

   private y_2() {
   }

   public y_2(int i) {
   }

}
