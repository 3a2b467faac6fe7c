/*
 * Wraps an Executor: each a() call resolves the Executor handle and returns the new lh.ar built
 * around it by ax.a, passed through agx.i_2.b.
 */
package com.google.android.libraries.navigation.internal.nb;

import java.util.concurrent.Executor;

public final class bc_2 implements com.google.android.libraries.navigation.internal.agx.d {
   private final com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider;

   private bc_2(com.google.android.libraries.navigation.internal.aht.a_2<Executor> provider) {
      this.executorProvider = provider;
   }

   public static bc_2 a(com.google.android.libraries.navigation.internal.aht.a_2<Executor> provider) {
      return new bc_2(provider);
   }

   @Override
   public final Object a() {
      return b();
   }

   private static Executor a(Executor executor) {
      return com.google.android.libraries.navigation.internal.agx.i_2.b(ax.a(executor));
   }

   /**
    * No caching, so two calls give two separate wrappers even when the handle returns the same
    * Executor.
    */
   private final Executor b() {
      return a(this.executorProvider.a());
   }
}
