/*
 * Picks an ms.l_2 on each a() call. The flags handle is resolved, then ax.a chooses the enabled or
 * disabled handle by flag k.cG, and the choice is returned through agx.i_2.b. Both l_2 handles are
 * passed on unresolved, so only the chosen one is ever called.
 */
package com.google.android.libraries.navigation.internal.nb;

public final class bb_2
  implements com.google.android.libraries.navigation.internal.agx.d
{
  /**
   * Resolved on every a() call, so each call reads the flag again.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> a;
  /**
   * Called only when flags.b(k.cG, false) returns false.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> b;
  /**
   * Called only when that flag reads true; for example, with the flag true, c.a() runs and b is
   * left untouched.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> c;
  
  private bb_2(
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> flagsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> disabledProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> enabledProvider) {
    this.a = flagsProvider;
    this.b = disabledProvider;
    this.c = enabledProvider;
  }
  
  /**
   * Makes the same flag choice as ax.a, with the result passed through agx.i_2.b before it is
   * returned.
   */
  private static com.google.android.libraries.navigation.internal.ms.l_2 a(
      com.google.android.libraries.navigation.internal.kw.f_2 flags,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> disabledProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> enabledProvider) {
    return com.google.android.libraries.navigation.internal.agx.i_2.b(
        ax.a(
            flags, disabledProvider, enabledProvider));
  }
  /**
   * Stores the three handles without calling any of them.
   */
  public static bb_2 a(
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> flagsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> disabledProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> enabledProvider) {
    return new bb_2(flagsProvider, disabledProvider, enabledProvider);
  }
  
  @Override
  public final Object a() {
    return b();
  }
  
  private final com.google.android.libraries.navigation.internal.ms.l_2 b() {
    return a(
        a.a(),
        b,
        c);
  }
  
}
