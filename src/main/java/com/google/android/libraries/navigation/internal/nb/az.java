/*
 * Turns a Context handle into an aav.a_2.a_3: each a() call reads the Context, passes it to ax.a,
 * and returns that result through agx.i_2.b.
 */
package com.google.android.libraries.navigation.internal.nb;

import android.content.Context;

public final class az implements com.google.android.libraries.navigation.internal.agx.d {
   private final com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider;

   private az(com.google.android.libraries.navigation.internal.aht.a_2<Context> provider) {
      this.contextProvider = provider;
   }

   public static az a(com.google.android.libraries.navigation.internal.aht.a_2<Context> provider) {
      return new az(provider);
   }

   /**
    * The lookup runs inside ax.a's trace section, and errors from it propagate unchanged.
    */
   private static com.google.android.libraries.navigation.internal.aav.a_2.a_3 a(Context context) {
      return com.google.android.libraries.navigation.internal.agx.i_2.b(ax.a(context));
   }

   @Override
   public final Object a() {
      return b();
   }

   /**
    * Nothing is cached, so every call reads the Context again and repeats the lookup.
    */
   private final com.google.android.libraries.navigation.internal.aav.a_2.a_3 b() {
      return a(this.contextProvider.a());
   }
}
