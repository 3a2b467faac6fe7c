/*
 * Returns model.b() from a gt.c_2 model and keeps no state beyond its static instance a.
 */
package com.google.android.libraries.navigation.internal.go;

public final class u_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {
   /**
    * Built through the int constructor, which ignores its argument.
    */
   public static final u_2 a = new u_2(0);

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
      return ((com.google.android.libraries.navigation.internal.gt.c_2) model).b();
   }

   @Override
   public final boolean a() {
      return false;
   }

   private u_2() {
   }

   public u_2(int i) {
   }

}
