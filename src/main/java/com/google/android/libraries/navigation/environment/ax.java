/*
 * Builds the navigation engine and its supporting objects, each through one static overload of a
 * that is told apart only by its parameter types. The outputs feed later inputs. A client factory
 * and a clock give an xj.a_2, which yields a tw.x_2 route source. A task config, an executor and a
 * connectivity monitor give a ty.a_2, which feeds the un.b_2 storage. The storage and the route
 * source feed a tw.s_2 session. The engine builder takes a session, the storage, the config and
 * the rest.
 */
package com.google.android.libraries.navigation.environment;

import android.content.Context;

import java.util.concurrent.Executor;

public class ax
{
  public static com.google.android.libraries.navigation.internal.tw.d a(com.google.android.libraries.navigation.internal.ek.a_2 radioStatusSource, com.google.android.libraries.navigation.internal.uc.g_2 navigationConfig, Executor executor, com.google.android.libraries.navigation.internal.tw.s_2 session, com.google.android.libraries.navigation.internal.tw.o_2 engineCallbacks, com.google.android.libraries.navigation.internal.ur.h_2 speechQueue, com.google.android.libraries.navigation.internal.kw.f_2 clientFactory, com.google.android.libraries.navigation.internal.je.e config, com.google.android.libraries.navigation.internal.ms.l_2 propertyHelper, com.google.android.libraries.navigation.internal.lh.be_2 executorSource, com.google.android.libraries.navigation.internal.ur.n_2 playbackFlags, com.google.android.libraries.navigation.internal.ti.b_2 trafficProvider, com.google.android.libraries.navigation.internal.pz.b_2 clock, Context context, com.google.android.libraries.navigation.internal.ir.a_2 navigationListener, com.google.android.libraries.navigation.internal.un.b_2 storage, com.google.android.libraries.navigation.internal.abh.bf scheduledExecutor)
  {
    // The engine receives the caller's session and a fresh um.l_2. The storage, the navigation
    // listener and the scheduled executor are not passed to it here; they go only into the second
    // session and the q_2 built below.
    com.google.android.libraries.navigation.internal.um.c_2 navigationEngine = new com.google.android.libraries.navigation.internal.um.c_2(radioStatusSource, navigationConfig, executor, session, new com.google.android.libraries.navigation.internal.um.l_2(), engineCallbacks, speechQueue, clientFactory, config, propertyHelper, executorSource, playbackFlags, trafficProvider, clock, context);
    // The engine gets its own started session, wrapped together with the engine itself.
    com.google.android.libraries.navigation.internal.tw.s_2 engineSession = new com.google.android.libraries.navigation.internal.un.c_2(context, storage, config, scheduledExecutor, new com.google.android.libraries.navigation.internal.un.d());
    // b() runs on the new session before q_2 wraps it, the same order the session overload below
    // follows before it returns.
    engineSession.b();
    // The wrapper is assigned to the engine's field e only after construction, because q_2 takes
    // the engine itself as an argument, so the engine must exist first.
    navigationEngine.e = new com.google.android.libraries.navigation.internal.um.q_2(navigationEngine, engineSession, context, navigationListener, config);
    return navigationEngine;
  }
  
  public static com.google.android.libraries.navigation.internal.tw.x_2 a(com.google.android.libraries.navigation.internal.xj.a_2 dailyResetTracker)
  {
    // Each call creates its own un.d and wraps it in an xj.b_2 with the given tracker; a new un.d
    // is also what the engine's second session gets as its route source.
    return new com.google.android.libraries.navigation.internal.xj.b_2(new com.google.android.libraries.navigation.internal.un.d(), dailyResetTracker);
  }
  
  public static com.google.android.libraries.navigation.internal.tw.s_2 a(Context context, com.google.android.libraries.navigation.internal.tw.x_2 routeSource, com.google.android.libraries.navigation.internal.un.b_2 storage, com.google.android.libraries.navigation.internal.je.e config, com.google.android.libraries.navigation.internal.abh.bf scheduledExecutor)
  {
    // The route source and storage go straight into the c_2 constructor, and b() is called on the
    // session before the caller receives it.
    com.google.android.libraries.navigation.internal.tw.s_2 session = new com.google.android.libraries.navigation.internal.un.c_2(context, storage, config, scheduledExecutor, routeSource);
    session.b();
    return session;
  }
  
  public static com.google.android.libraries.navigation.internal.ty.a_2 a(com.google.android.libraries.navigation.internal.kr.h_2 taskConfig, Executor executor, com.google.android.libraries.navigation.internal.jd.h_2 connectivityMonitor)
  {
    // Builds a new tz.a_2 on each call; aw passes this result through agx.i_2.b.
    return new com.google.android.libraries.navigation.internal.tz.a_2(taskConfig, executor, connectivityMonitor);
  }
  
  public static com.google.android.libraries.navigation.internal.un.b_2 a(Context context, Executor executor, com.google.android.libraries.navigation.internal.js.h_2 navigationContext, com.google.android.libraries.navigation.internal.ty.a_2 taskExecutor, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.cr.f_2> eventBusProvider, com.google.android.libraries.navigation.internal.kw.f_2 clientFactory)
  {
    // Only navigationContext.B() reaches the storage, not the context itself. The event bus
    // provider is handed over unresolved, so this method never calls its a().
    return new com.google.android.libraries.navigation.internal.un.b_2(context, executor, eventBusProvider, taskExecutor, navigationContext.B(), clientFactory);
  }
  
  public static com.google.android.libraries.navigation.internal.xj.a_2 a(com.google.android.libraries.navigation.internal.kw.f_2 clientFactory, com.google.android.libraries.navigation.internal.pz.b_2 clock)
  {
    // Creates a new xj.a_2 on each call from the client factory and the clock.
    return new com.google.android.libraries.navigation.internal.xj.a_2(clientFactory, clock);
  }
}
