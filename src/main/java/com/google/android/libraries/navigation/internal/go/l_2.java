/*
 * Color reader for d's first text line: casts the model to gt.b_2, then returns d.b() no matter
 * what the model holds.
 */
package com.google.android.libraries.navigation.internal.go;

public final class l_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {
   /**
    * Shared instance; the int constructor ignores its argument.
    */
   public static final l_2 a = new l_2(0);

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
      com.google.android.libraries.navigation.internal.gt.b_2 state = (com.google.android.libraries.navigation.internal.gt.b_2) model;
      return d.b();
   }

   @Override
   public final boolean a() {
      return false;
   }

   private l_2() {
   }

   public l_2(int i) {
   }

}
