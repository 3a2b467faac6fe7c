/*
 * Computes an Integer from model.f().a(false, flag, model.q(), model.E()), where the flag is true
 * when ak_2.a or ak_2.c holds for the context.
 */
package com.google.android.libraries.navigation.internal.go;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.ak_2;

final class dc_2 implements com.google.android.libraries.navigation.internal.qi.bq {
   public dc_2() {
   }

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model, Context context) {
      return a((com.google.android.libraries.navigation.internal.gt.b_2) model, context);
   }

   /**
    * The (int) cast truncates: if f().a gives 30 at density 1.5, (30 + 48) * 1.5 = 117; if it
    * gives 31, the product is 118.5 and 118 is returned.
    */
   private static Integer a(com.google.android.libraries.navigation.internal.gt.b_2 model, Context context) {
      boolean contextFlag;
      if (ak_2.a(context) || ak_2.c(context)) {
         contextFlag = true;
      } else {
         contextFlag = false;
      }

      // Adds 48 to the model's size and scales by the display density.
      return (int) ((model.f().a(false, contextFlag, model.q(), model.E()) + 48) * context.getResources().getDisplayMetrics().density);
   }

}
