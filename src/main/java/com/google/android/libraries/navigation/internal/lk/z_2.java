/*
 * Builds the LOCATION_SENSORS executor lazily: static a only stores a be_2 provider and a clock
 * provider, and each a() call converts the first with agx.e.a, reads the second, calls n_2.l and
 * passes its plain Executor result through agx.i_2.b.
 */
package com.google.android.libraries.navigation.internal.lk;

import com.google.android.libraries.navigation.internal.threading.be_2;

import java.util.concurrent.Executor;

public final class z_2 implements com.google.android.libraries.navigation.internal.agx.d {
  /**
   * Kept unresolved; after conversion n_2.l hands it straight to lh.x_2.a.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<be_2> a;
  /**
   * Asked again on every a() call, once for each executor built.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<
          com.google.android.libraries.navigation.internal.pz.b_2>
      b;

  private z_2(
      com.google.android.libraries.navigation.internal.aht.a_2<be_2> threadPoolsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<
              com.google.android.libraries.navigation.internal.pz.b_2>
          clockProvider) {
    this.a = threadPoolsProvider;
    this.b = clockProvider;
  }

  public static z_2 a(
      com.google.android.libraries.navigation.internal.aht.a_2<be_2> threadPoolsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<
              com.google.android.libraries.navigation.internal.pz.b_2>
          clockProvider) {
    return new z_2(threadPoolsProvider, clockProvider);
  }

  @Override
  public final Object a() {
    return b();
  }

  private static Executor a(
      com.google.android.libraries.navigation.internal.agw.a_2<be_2> provider,
      com.google.android.libraries.navigation.internal.pz.b_2 clock) {
    // Unlike the bf suppliers, nothing wraps the result with abh.be_2.a before it is returned.
    return com.google.android.libraries.navigation.internal.agx.i_2.b(n_2.l(provider, clock));
  }

  private final Executor b() {
    return a(com.google.android.libraries.navigation.internal.agx.e.a(this.a), this.b.a());
  }
}
