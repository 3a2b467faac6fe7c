/*
 * Returns model.y() from a gt.c_2 model and keeps no state beyond its static instance a.
 */
package com.google.android.libraries.navigation.internal.go;

public final class r_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {
   /**
    * Built through the int constructor, which ignores its argument.
    */
   public static final r_2 a = new r_2(0);

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
      return ((com.google.android.libraries.navigation.internal.gt.c_2) model).y();
   }

   @Override
   public final boolean a() {
      return false;
   }

   private r_2() {
   }

   public r_2(int i) {
   }

}
