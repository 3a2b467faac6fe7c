/*
 * Computes a qr.w_2 for a gt.b_2 model by calling model.f().b with false first, a flag taken from
 * the context second, then model.q() and model.E().
 */
package com.google.android.libraries.navigation.internal.go;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.ak_2;

final class da_2 implements com.google.android.libraries.navigation.internal.qi.bq {
   public da_2() {
   }

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model, Context context) {
      return a((com.google.android.libraries.navigation.internal.gt.b_2) model, context);
   }

   private static com.google.android.libraries.navigation.internal.qr.w_2 a(com.google.android.libraries.navigation.internal.gt.b_2 model, Context context) {
      boolean contextFlag;
      // The flag is true when ak_2.a or ak_2.c holds for the context; ak_2.c is not evaluated once
      // ak_2.a is true.
      if (ak_2.a(context) || ak_2.c(context)) {
         contextFlag = true;
      } else {
         contextFlag = false;
      }

      return model.f().b(false, contextFlag, model.q(), model.E());
   }

}
