/*
 * Returns model.e() from a gt.c_2 model; the cast throws ClassCastException for any other model
 * type.
 */
package com.google.android.libraries.navigation.internal.go;

public final class t_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {
   /**
    * Shared instance; the int argument is unused.
    */
   public static final t_2 a = new t_2(0);

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
      return ((com.google.android.libraries.navigation.internal.gt.c_2) model).e();
   }

   @Override
   public final boolean a() {
      return false;
   }

   private t_2() {
   }

   public t_2(int i) {
   }

}
