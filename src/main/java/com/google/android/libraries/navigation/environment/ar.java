/*
 * Supplies a gx.k on demand through the agx.d interface. a() delegates to b(), which calls a() on
 * each of the four stored aht.a_2 fields to get the config, client factory, clock and navigation
 * context. It hands them to the private static a, which builds the value with v_2.a and returns it
 * through agx.i_2.b. Instances come only from the public static factory a, because the constructor
 * is private, and the four fields never change after construction.
 */
package com.google.android.libraries.navigation.environment;

public final class ar
  implements com.google.android.libraries.navigation.internal.agx.d
{
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> a;
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> b;
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> c;
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> d;
  
  private ar(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> configProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> clientFactoryProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clockProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> navigationContextProvider)
  {
    this.a = configProvider;
    this.b = clientFactoryProvider;
    this.c = clockProvider;
    this.d = navigationContextProvider;
  }
  
  private static com.google.android.libraries.navigation.internal.gx.k a(com.google.android.libraries.navigation.internal.je.e config, com.google.android.libraries.navigation.internal.kw.f_2 clientFactory, com.google.android.libraries.navigation.internal.pz.b_2 clock, com.google.android.libraries.navigation.internal.js.h_2 navigationContext)
  {
    // The four values reach v_2.a in the order they arrive, and its result goes through agx.i_2.b
    // before being returned.
    return com.google.android.libraries.navigation.internal.agx.i_2.b(v_2.a(config, clientFactory, clock, navigationContext));
  }
  
  public static ar a(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> configProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> clientFactoryProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clockProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> navigationContextProvider)
  {
    return new ar(configProvider, clientFactoryProvider, clockProvider, navigationContextProvider);
  }
  
  /**
   * Declared as Object to satisfy agx.d; the returned object is always the gx.k from b().
   */
  @Override
  public final Object a()
  {
    return b();
  }
  
  private final com.google.android.libraries.navigation.internal.gx.k b()
  {
    // This class keeps no result, so every a() call repeats all four lookups and calls v_2.a
    // again.
    return a(this.a.a(), this.b.a(), this.c.a(), this.d.a());
  }
}
