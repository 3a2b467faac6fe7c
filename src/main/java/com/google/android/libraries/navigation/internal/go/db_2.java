/*
 * Calls model.f().b(true, false, model.q(), model.E()) with both flags fixed, so the Context
 * argument is ignored.
 */
package com.google.android.libraries.navigation.internal.go;

import android.content.Context;

final class db_2 implements com.google.android.libraries.navigation.internal.qi.bq {
   public db_2() {
   }

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model, Context context) {
      // A model that is not a gt.b_2 makes this cast throw ClassCastException.
      return a((com.google.android.libraries.navigation.internal.gt.b_2) model);
   }

   private static com.google.android.libraries.navigation.internal.qr.w_2 a(com.google.android.libraries.navigation.internal.gt.b_2 model) {
      return model.f().b(true, false, model.q(), model.E());
   }

}
