/*
 * Supplies three values: one of two l_2 handles chosen by a flag, an aav.a_2.a_3 read from a
 * Context inside a trace section, and an Executor wrapped in lh.ar.
 */
package com.google.android.libraries.navigation.internal.nb;

import android.content.Context;

import com.google.android.libraries.navigation.internal.kw.f_2;
import com.google.android.libraries.navigation.internal.kw.k;

import java.util.concurrent.Executor;

public class ax {
   /**
    * Only the chosen handle's a() is called. When flags.b(k.cG, false) returns true the enabled
    * one runs, otherwise the disabled one, and the other is never called.
    */
   public static com.google.android.libraries.navigation.internal.ms.l_2 a(f_2 flags, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> disabledProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> enabledProvider) {
      return flags.b(k.cG, false) ? enabledProvider.a() : disabledProvider.a();
   }

   public static com.google.android.libraries.navigation.internal.aav.a_2.a_3 a(Context context) {
      com.google.android.libraries.navigation.internal.ld.e traceSection = com.google.android.libraries.navigation.internal.ld.d.a("UserEventReporterModule.getAccessibilityState");
      com.google.android.libraries.navigation.internal.aav.a_2.a_3 state;
      try {
         state = com.google.android.libraries.navigation.internal.pw.a_2.a(context);
      } catch (Throwable error) {
         if (traceSection != null) {
            try {
               traceSection.close();
            } catch (Throwable closeError) {
               ba_2.a(error, closeError);
            }
         }
         throw error;
      }
      // On success a close failure is not caught and propagates to the caller.
      if (traceSection != null) {
         traceSection.close();
      }
      return state;
   }

   public static Executor a(Executor executor) {
      return new com.google.android.libraries.navigation.internal.lh.ar(executor);
   }
}
