/*
 * Reads model.N() from a gt.b_2 and serves as the TEXT of d's second text line.
 */
package com.google.android.libraries.navigation.internal.go;

public final class k implements com.google.android.libraries.navigation.internal.qi.db_2 {
   public static final k a = new k(0);

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
      // Any model that is not a gt.b_2 fails here with ClassCastException.
      return ((com.google.android.libraries.navigation.internal.gt.b_2) model).N();
   }

   @Override
   public final boolean a() {
      return false;
   }

   private k() {
   }

   public k(int i) {
   }

}
