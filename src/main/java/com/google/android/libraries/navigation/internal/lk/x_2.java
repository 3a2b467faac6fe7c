/*
 * Builds the LOCATION_DISPATCHER bf lazily: static a only stores a be_2 provider and a clock
 * provider, and each a() call converts the first with agx.e.a, reads the second, calls n_2.d and
 * passes the result through agx.i_2.b.
 */
package com.google.android.libraries.navigation.internal.lk;

import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.threading.be_2;

public final class x_2 implements com.google.android.libraries.navigation.internal.agx.d {
  /**
   * Kept unresolved; after conversion n_2.d receives it as an agw.a_2 and hands it on to lh.x_2.a.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<be_2> a;
  /**
   * Asked again on every a() call, once for each bf built.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<
          com.google.android.libraries.navigation.internal.pz.b_2>
      b;

  private x_2(
      com.google.android.libraries.navigation.internal.aht.a_2<be_2> threadPoolsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<
              com.google.android.libraries.navigation.internal.pz.b_2>
          clockProvider) {
    this.a = threadPoolsProvider;
    this.b = clockProvider;
  }

  public static x_2 a(
      com.google.android.libraries.navigation.internal.aht.a_2<be_2> threadPoolsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<
              com.google.android.libraries.navigation.internal.pz.b_2>
          clockProvider) {
    return new x_2(threadPoolsProvider, clockProvider);
  }

  private static bf a(
      com.google.android.libraries.navigation.internal.agw.a_2<be_2> provider,
      com.google.android.libraries.navigation.internal.pz.b_2 clock) {
    // Calls n_2.d anew each time, so nothing here caches the bf.
    return com.google.android.libraries.navigation.internal.agx.i_2.b(n_2.d(provider, clock));
  }

  @Override
  public final Object a() {
    return b();
  }

  private final bf b() {
    return a(com.google.android.libraries.navigation.internal.agx.e.a(this.a), this.b.a());
  }
}
