/*
 * Color reader for d's second text line: casts to gt.b_2, then returns d.c(), which gives the same
 * at.a_2.o() value as d.b().
 */
package com.google.android.libraries.navigation.internal.go;

public final class n_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {
   /**
    * Shared instance; the int constructor ignores its argument.
    */
   public static final n_2 a = new n_2(0);

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
      com.google.android.libraries.navigation.internal.gt.b_2 state = (com.google.android.libraries.navigation.internal.gt.b_2) model;
      return d.c();
   }

   @Override
   public final boolean a() {
      return false;
   }

   private n_2() {
   }

   public n_2(int i) {
   }

}
