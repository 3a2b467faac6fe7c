/*
 * Color reader for the third text line of d's row: casts the model to gt.b_2, then returns d.d()
 * without reading the model.
 */
package com.google.android.libraries.navigation.internal.go;

public final class e implements com.google.android.libraries.navigation.internal.qi.db_2 {
   /**
    * Shared instance; the int constructor ignores its argument.
    */
   public static final e a = new e(0);

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
      com.google.android.libraries.navigation.internal.gt.b_2 state = (com.google.android.libraries.navigation.internal.gt.b_2) model;
      return d.d();
   }

   @Override
   public final boolean a() {
      return false;
   }

   private e() {
   }

   public e(int i) {
   }

}
