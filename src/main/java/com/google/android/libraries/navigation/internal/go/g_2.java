/*
 * Reads model.b() from a gt.b_2; d passes the shared instance to the maneuver icon's
 * ManeuverImageView.
 */
package com.google.android.libraries.navigation.internal.go;

public final class g_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {
   public static final g_2 a = new g_2(0);

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
      // Throws ClassCastException for a model that is not a gt.b_2.
      return ((com.google.android.libraries.navigation.internal.gt.b_2) model).b();
   }

   @Override
   public final boolean a() {
      return false;
   }

   private g_2() {
   }

   public g_2(int i) {
   }

}
