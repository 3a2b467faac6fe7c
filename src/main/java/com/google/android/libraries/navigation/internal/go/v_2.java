/*
 * Delegates to p_2.f with the model cast to gt.c_2, so a model of another type fails before p_2 is
 * reached.
 */
package com.google.android.libraries.navigation.internal.go;

public final class v_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {
   public static final v_2 a = new v_2(0);

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
      return p_2.f((com.google.android.libraries.navigation.internal.gt.c_2) model);
   }

   @Override
   public final boolean a() {
      // Fixed false on every call.
      return false;
   }

   private v_2() {
   }

   public v_2(int i) {
   }

}
