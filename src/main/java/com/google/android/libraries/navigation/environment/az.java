/*
 * Supplies an un.b_2 built from a context, an executor, a navigation context, a ty.a_2, an event
 * bus provider and a client factory. a() delegates to b(), which resolves five of the six aht.a_2
 * fields and passes them, with the sixth left unresolved, to the public static a. That method
 * calls ax.a and returns the result through agx.i_2.b. The ty.a_2 input is the type aw produces,
 * so it can be wired from that class, and nothing is cached, so each a() call builds anew.
 */
package com.google.android.libraries.navigation.environment;

import android.content.Context;

import java.util.concurrent.Executor;

public final class az
  implements com.google.android.libraries.navigation.internal.agx.d
{
  private final com.google.android.libraries.navigation.internal.aht.a_2<Context> a;
  private final com.google.android.libraries.navigation.internal.aht.a_2<Executor> b;
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> c;
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ty.a_2> d;
  /**
   * Unlike the other five fields, this one is never resolved here. b() forwards the provider
   * object itself, which matches the aht.a_2 parameter of ax.a.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.cr.f_2> e;
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> f;
  
  private az(com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider, com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> navigationContextProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ty.a_2> taskExecutorProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.cr.f_2> eventBusProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> clientFactoryProvider)
  {
    this.a = contextProvider;
    this.b = executorProvider;
    this.c = navigationContextProvider;
    this.d = taskExecutorProvider;
    this.e = eventBusProvider;
    this.f = clientFactoryProvider;
  }
  
  public static com.google.android.libraries.navigation.internal.un.b_2 a(Context context, Executor executor, com.google.android.libraries.navigation.internal.js.h_2 navigationContext, com.google.android.libraries.navigation.internal.ty.a_2 taskExecutor, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.cr.f_2> eventBusProvider, com.google.android.libraries.navigation.internal.kw.f_2 clientFactory)
  {
    // The argument order matches the six-parameter overload of ax.a, which uses only B() from the
    // navigation context.
    return com.google.android.libraries.navigation.internal.agx.i_2.b(ax.a(context, executor, navigationContext, taskExecutor, eventBusProvider, clientFactory));
  }
  
  /**
   * This is the only way to create an instance, since the constructor is private; the six
   * providers are stored in the order given.
   */
  public static az a(com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider, com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> navigationContextProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ty.a_2> taskExecutorProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.cr.f_2> eventBusProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> clientFactoryProvider)
  {
    return new az(contextProvider, executorProvider, navigationContextProvider, taskExecutorProvider, eventBusProvider, clientFactoryProvider);
  }
  
  @Override
  public final Object a()
  {
    return b();
  }
  
  private final com.google.android.libraries.navigation.internal.un.b_2 b()
  {
    // The five a() calls run left to right before the static a is called, while this.e is passed
    // through as is.
    return a(this.a.a(), this.b.a(), this.c.a(), this.d.a(), this.e, this.f.a());
  }
}
