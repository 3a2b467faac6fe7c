/*
 * Builds d's first text line: loads string resource fo.g_2.av from the context's resources and
 * fills in the value az.a makes from model.G() as its format argument.
 */
package com.google.android.libraries.navigation.internal.go;

import android.content.Context;

final class m_2 implements com.google.android.libraries.navigation.internal.qi.bq {
   public m_2() {
   }

   @Override
   public final Object a(com.google.android.libraries.navigation.internal.qi.cq model, Context context) {
      // The cast throws ClassCastException for a model that is not a gt.b_2.
      return a((com.google.android.libraries.navigation.internal.gt.b_2) model, context);
   }

   private static CharSequence a(com.google.android.libraries.navigation.internal.gt.b_2 model, Context context) {
      return context.getResources().getString(com.google.android.libraries.navigation.internal.fo.g_2.av, com.google.android.libraries.navigation.internal.aae.az.a(model.G()));
   }

}
