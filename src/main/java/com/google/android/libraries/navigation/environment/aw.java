/*
 * Produces a ty.a_2 from a task config, an executor and a connectivity monitor. a() delegates to
 * b(), which resolves all three aht.a_2 fields and passes them to the public static a. That method
 * builds the object with ax.a, which constructs a tz.a_2, and returns it through agx.i_2.b.
 * Because the builder is public and static, callers that already hold the three plain values can
 * use it without a provider instance.
 */
package com.google.android.libraries.navigation.environment;

import java.util.concurrent.Executor;

public final class aw
  implements com.google.android.libraries.navigation.internal.agx.d
{
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.h_2> a;
  private final com.google.android.libraries.navigation.internal.aht.a_2<Executor> b;
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jd.h_2> c;
  
  private aw(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.h_2> taskConfigProvider, com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jd.h_2> connectivityMonitorProvider)
  {
    this.a = taskConfigProvider;
    this.b = executorProvider;
    this.c = connectivityMonitorProvider;
  }
  
  /**
   * Takes the same three arguments, in the same order, as the matching overload of ax.a.
   */
  public static com.google.android.libraries.navigation.internal.ty.a_2 a(com.google.android.libraries.navigation.internal.kr.h_2 taskConfig, Executor executor, com.google.android.libraries.navigation.internal.jd.h_2 connectivityMonitor)
  {
    return com.google.android.libraries.navigation.internal.agx.i_2.b(ax.a(taskConfig, executor, connectivityMonitor));
  }
  
  /**
   * This is the only way to create an instance, since the constructor is private.
   */
  public static aw a(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.h_2> taskConfigProvider, com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jd.h_2> connectivityMonitorProvider)
  {
    return new aw(taskConfigProvider, executorProvider, connectivityMonitorProvider);
  }
  
  @Override
  public final Object a()
  {
    return b();
  }
  
  private final com.google.android.libraries.navigation.internal.ty.a_2 b()
  {
    // Each call resolves all three fields again, and nothing is cached here.
    return a(this.a.a(), this.b.a(), this.c.a());
  }
}
