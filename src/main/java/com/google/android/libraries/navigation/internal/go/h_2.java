/*
 * Reads model.K() from a gt.b_2; d uses it as the third text line's text and in that line's
 * qi.i_2.d entry.
 */
package com.google.android.libraries.navigation.internal.go;

public final class h_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {
   /**
    * Singleton used by every row; the int argument is unused.
    */
   public static final h_2 a = new h_2(0);

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
      return ((com.google.android.libraries.navigation.internal.gt.b_2) model).K();
   }

   @Override
   public final boolean a() {
      return false;
   }

   private h_2() {
   }

   public h_2(int i) {
   }

}
