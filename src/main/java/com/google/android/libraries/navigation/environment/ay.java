/*
 * Supplies an xj.a_2 built from a client factory and a clock. a() delegates to b(), which resolves
 * both aht.a_2 fields and passes them to the private static a. That method calls ax.a and returns
 * the result through agx.i_2.b. Its output is the type that ba_2 consumes to build a tw.x_2.
 */
package com.google.android.libraries.navigation.environment;

public final class ay
  implements com.google.android.libraries.navigation.internal.agx.d
{
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> a;
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> b;
  
  private ay(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> clientFactoryProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clockProvider)
  {
    this.a = clientFactoryProvider;
    this.b = clockProvider;
  }
  
  public static ay a(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> clientFactoryProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clockProvider)
  {
    return new ay(clientFactoryProvider, clockProvider);
  }
  
  private static com.google.android.libraries.navigation.internal.xj.a_2 a(com.google.android.libraries.navigation.internal.kw.f_2 clientFactory, com.google.android.libraries.navigation.internal.pz.b_2 clock)
  {
    // Java picks the two-argument overload of ax.a from the kw.f_2 and pz.b_2 parameter types.
    return com.google.android.libraries.navigation.internal.agx.i_2.b(ax.a(clientFactory, clock));
  }
  
  @Override
  public final Object a()
  {
    return b();
  }
  
  private final com.google.android.libraries.navigation.internal.xj.a_2 b()
  {
    // No result is stored, so every a() call builds a new xj.a_2 through ax.a.
    return a(this.a.a(), this.b.a());
  }
}
