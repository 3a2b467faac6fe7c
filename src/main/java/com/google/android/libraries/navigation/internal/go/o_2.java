/*
 * Returns model.q() for a gt.c_2 model; a model of any other type makes the cast throw
 * ClassCastException.
 */
package com.google.android.libraries.navigation.internal.go;

public final class o_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {
   /**
    * Shared instance; the int argument is unused.
    */
   public static final o_2 a = new o_2(0);

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
      return ((com.google.android.libraries.navigation.internal.gt.c_2) model).q();
   }

   @Override
   public final boolean a() {
      return false;
   }

   private o_2() {
   }

   public o_2(int i) {
   }

}
