/*
 * Delegates to p_2.i with the model cast to gt.c_2, so a model of another type fails before p_2 is
 * reached.
 */
package com.google.android.libraries.navigation.internal.go;

public final class z_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {
   public static final z_2 a = new z_2(0);

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
      return p_2.i((com.google.android.libraries.navigation.internal.gt.c_2) model);
   }

   @Override
   public final boolean a() {
      // Fixed false on every call.
      return false;
   }

   private z_2() {
   }

   public z_2(int i) {
   }

}
