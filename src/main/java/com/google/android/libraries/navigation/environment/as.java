/*
 * Supplies a qw.d built from the Application, a clock, a scheduled executor and an og.a_2 value.
 * a() delegates to b(), which calls a() on each of the four aht.a_2 fields and passes the results
 * to the private static a. That method builds the object with v_2.a and returns it through
 * agx.i_2.b. Instances come only from the static factory a, because the constructor is private,
 * and the four fields never change after construction.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;

public final class as
  implements com.google.android.libraries.navigation.internal.agx.d
{
  private final com.google.android.libraries.navigation.internal.aht.a_2<Application> a;
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> b;
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> c;
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.og.a_2> d;
  
  private as(com.google.android.libraries.navigation.internal.aht.a_2<Application> applicationProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clockProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> scheduledExecutorProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.og.a_2> clearcutLoggerProvider)
  {
    this.a = applicationProvider;
    this.b = clockProvider;
    this.c = scheduledExecutorProvider;
    this.d = clearcutLoggerProvider;
  }
  
  private static com.google.android.libraries.navigation.internal.qw.d a(Application application, com.google.android.libraries.navigation.internal.pz.b_2 clock, com.google.android.libraries.navigation.internal.abh.bf scheduledExecutor, com.google.android.libraries.navigation.internal.og.a_2 clearcutLogger)
  {
    // The four values reach v_2.a in the same order as the fields are declared.
    return com.google.android.libraries.navigation.internal.agx.i_2.b(v_2.a(application, clock, scheduledExecutor, clearcutLogger));
  }
  
  public static as a(com.google.android.libraries.navigation.internal.aht.a_2<Application> applicationProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clockProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> scheduledExecutorProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.og.a_2> clearcutLoggerProvider)
  {
    return new as(applicationProvider, clockProvider, scheduledExecutorProvider, clearcutLoggerProvider);
  }
  
  /**
   * Declared as Object for agx.d; the returned object is the qw.d from b().
   */
  @Override
  public final Object a()
  {
    return b();
  }
  
  private final com.google.android.libraries.navigation.internal.qw.d b()
  {
    // This class keeps no result, so every a() call resolves all four fields again and calls v_2.a
    // again.
    return a(this.a.a(), this.b.a(), this.c.a(), this.d.a());
  }
}
