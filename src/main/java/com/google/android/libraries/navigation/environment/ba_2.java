/*
 * Supplies a tw.x_2 built from an xj.a_2, the type that ay produces. a() delegates to b(), which
 * resolves the single aht.a_2 field and passes it to the private static a. That method calls ax.a,
 * which wraps a new un.d with the tracker in an xj.b_2, and returns the result through agx.i_2.b.
 */
package com.google.android.libraries.navigation.environment;

public final class ba_2
  implements com.google.android.libraries.navigation.internal.agx.d
{
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xj.a_2> a;
  
  private ba_2(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xj.a_2> dailyResetTrackerProvider)
  {
    this.a = dailyResetTrackerProvider;
  }
  
  private static com.google.android.libraries.navigation.internal.tw.x_2 a(com.google.android.libraries.navigation.internal.xj.a_2 dailyResetTracker)
  {
    return com.google.android.libraries.navigation.internal.agx.i_2.b(ax.a(dailyResetTracker));
  }
  
  public static ba_2 a(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xj.a_2> dailyResetTrackerProvider)
  {
    return new ba_2(dailyResetTrackerProvider);
  }
  
  @Override
  public final Object a()
  {
    return b();
  }
  
  private final com.google.android.libraries.navigation.internal.tw.x_2 b()
  {
    // Every call resolves the field again and builds a new xj.b_2, so nothing is cached.
    return a(this.a.a());
  }
}
