/*
 * Builds ar objects from twenty-four handles. The public static a stores the handles in a new av,
 * and each call to a() hands them, in a fixed order, to ar's constructor through the private
 * static a. By that point the handles fall into three groups: thirteen are called through their
 * own a() to get a value, seven are first passed through agx.e.a, and four go to ar unchanged. No
 * handle is called while av is built, so every a() call reads the handles again and creates a
 * separate ar.
 */
package com.google.android.libraries.navigation.internal.nb;

/**
 * Meets agx.d through the no-argument a(), which returns Object; b() holds the typed ar result.
 */
public final class av
  implements com.google.android.libraries.navigation.internal.agx.d
{
  
  /**
   * b() calls it for the Context that becomes ar's first argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<android.content.Context> contextProvider;
  /**
   * Shares its name with the method b(). Inside b() the bare name b means this field, so b.a()
   * gives the second argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ja.e> b;
  /**
   * Called in b() for ar's third argument. Like every field here it is final and is set once by
   * the constructor.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> c;
  /**
   * Called in b() for the fourth argument. The static a names that parameter eventBusProvider, but
   * it receives the resolved je.e value.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> d;
  /**
   * Passed to ar without calling a(), so ar gets the handle for bs values, not a bs.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ags.bs> e_3;
  /**
   * Called in b() for the sixth argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.k> f;
  /**
   * One of the seven fields passed through agx.e.a in b(). The static a takes an agw.a_2<kw.f_2>
   * at this position.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> g;
  /**
   * Passed through agx.e.a in b() as the eighth argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ev.a_2> h;
  /**
   * Passed through agx.e.a in b() as the ninth argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lb.n_2> i;
  /**
   * Passed through agx.e.a in b() as the tenth argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> j;
  /**
   * Called in b() for the eleventh argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> k;
  /**
   * Called in b() for the twelfth argument, an aae.at of nu.a_2.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.nu.a_2>> l;
  /**
   * Called in b() for the thirteenth argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lg.w_2> m;
  /**
   * Called in b() for the fourteenth argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.mr.c_2> n;
  /**
   * Passed to ar unchanged as the fifteenth argument, without a() being called.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ags.ax> o;
  /**
   * Called in b() for the sixteenth argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kv.e> p;
  /**
   * Called in b() for the seventeenth argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.mw.a_2> q;
  /**
   * Passed to ar unchanged as the eighteenth argument, without a() being called.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aav.a_2.a_3> accessibilityProvider;
  /**
   * Called in b() for the nineteenth argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nd.ab_2> s;
  /**
   * Called in b() for the twentieth argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.la.a_2> t;
  /**
   * Passed through agx.e.a in b() as the twenty-first argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.h_2> u;
  /**
   * Passed to ar unchanged as the twenty-second argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aax.g_2>> v;
  /**
   * Passed through agx.e.a in b() as the twenty-third argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kc.a_2> w;
  /**
   * Passed through agx.e.a in b() as the last argument.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.adk.ch_2> x;
  
  /**
   * Private, so instances come only from the public static a. It stores each argument without
   * calling or checking it. A null handle is kept as is, and for the thirteen fields that b()
   * calls through a(), that call then throws NullPointerException.
   */
  private av(
      com.google.android.libraries.navigation.internal.aht.a_2<android.content.Context> contextProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ja.e> accountProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> configProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> eventBusProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ags.bs> timerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.k> prefsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> flagsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ev.a_2> featureProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lb.n_2> handlerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> sessionProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> dispatcherProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.nu.a_2>> listProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lg.w_2> clientConfigProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.mr.c_2> statsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ags.ax> executorProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kv.e> accountStoreProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.mw.a_2> loggerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aav.a_2.a_3> accessibilityProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nd.ab_2> clockSourceProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.la.a_2> networkProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.h_2> eventSinkProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aax.g_2>> eventListProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kc.a_2> storageProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.adk.ch_2> reporterProvider) {
    // Every field has a distinct type, so assigning a parameter to the wrong field fails to
    // compile rather than sending a value to the wrong place.
    this.contextProvider = contextProvider;
    this.b = accountProvider;
    this.c = configProvider;
    this.d = eventBusProvider;
    this.e_3 = timerProvider;
    this.f = prefsProvider;
    this.g = flagsProvider;
    this.h = featureProvider;
    this.i = handlerProvider;
    this.j = sessionProvider;
    this.k = dispatcherProvider;
    this.l = listProvider;
    this.m = clientConfigProvider;
    this.n = statsProvider;
    this.o = executorProvider;
    this.p = accountStoreProvider;
    this.q = loggerProvider;
    this.accessibilityProvider = accessibilityProvider;
    this.s = clockSourceProvider;
    this.t = networkProvider;
    this.u = eventSinkProvider;
    this.v = eventListProvider;
    this.w = storageProvider;
    this.x = reporterProvider;
  }
  
  /**
   * Forwards its arguments in the same order to ar's constructor and adds no logic, so its
   * parameter list must stay in step with both ar's constructor and the argument order in b(). It
   * overloads the public a by parameter types. Both take twenty-four parameters, and b() binds to
   * this one because most of its arguments are resolved values or agw.a_2 wrappers rather than
   * aht.a_2 handles.
   */
  private static ar a(
      android.content.Context context,
      com.google.android.libraries.navigation.internal.ja.e accountProvider,
      com.google.android.libraries.navigation.internal.pz.b_2 config,
      com.google.android.libraries.navigation.internal.je.e eventBusProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ags.bs> timerProvider,
      com.google.android.libraries.navigation.internal.js.k prefsProvider,
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.kw.f_2> flags,
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ev.a_2> feature,
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.lb.n_2> handler,
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ni.c_2> session,
      com.google.android.libraries.navigation.internal.abh.bf dispatcherProvider,
      com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.nu.a_2> list,
      com.google.android.libraries.navigation.internal.lg.w_2 clientConfig,
      com.google.android.libraries.navigation.internal.mr.c_2 stats,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ags.ax> executorProvider,
      com.google.android.libraries.navigation.internal.kv.e accountStore,
      com.google.android.libraries.navigation.internal.mw.a_2 loggerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aav.a_2.a_3> accessibilityProvider,
      com.google.android.libraries.navigation.internal.nd.ab_2 clockSourceProvider,
      com.google.android.libraries.navigation.internal.la.a_2 networkProvider,
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ms.h_2> eventSinkProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aax.g_2>> eventListProvider,
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.kc.a_2> storageProvider,
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.adk.ch_2> reporterProvider) {
    // For example, agx.e.a(g) from b() arrives here as flags and becomes ar's seventh argument,
    // while the raw handle e_3 arrives as timerProvider in fifth place.
    return new ar(
        context,
        accountProvider,
        config,
        eventBusProvider,
        timerProvider,
        prefsProvider,
        flags,
        feature,
        handler,
        session,
        dispatcherProvider,
        list,
        clientConfig,
        stats,
        executorProvider,
        accountStore,
        loggerProvider,
        accessibilityProvider,
        clockSourceProvider,
        networkProvider,
        eventSinkProvider,
        eventListProvider,
        storageProvider,
        reporterProvider);
  }
  
  /**
   * Entry point: puts the twenty-four handles into a new av without calling any of them, so the
   * work of building ar happens on each a() call rather than here.
   */
  public static av a(
      com.google.android.libraries.navigation.internal.aht.a_2<android.content.Context> contextProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ja.e> accountProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> configProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> eventBusProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ags.bs> timerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.k> prefsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> flagsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ev.a_2> featureProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lb.n_2> handlerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> sessionProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> dispatcherProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.nu.a_2>> listProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lg.w_2> clientConfigProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.mr.c_2> statsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ags.ax> executorProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kv.e> accountStoreProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.mw.a_2> loggerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aav.a_2.a_3> accessibilityProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nd.ab_2> clockSourceProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.la.a_2> networkProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.h_2> eventSinkProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.aax.g_2>> eventListProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kc.a_2> storageProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.adk.ch_2> reporterProvider) {
    return new av(
        contextProvider,
        accountProvider,
        configProvider,
        eventBusProvider,
        timerProvider,
        prefsProvider,
        flagsProvider,
        featureProvider,
        handlerProvider,
        sessionProvider,
        dispatcherProvider,
        listProvider,
        clientConfigProvider,
        statsProvider,
        executorProvider,
        accountStoreProvider,
        loggerProvider,
        accessibilityProvider,
        clockSourceProvider,
        networkProvider,
        eventSinkProvider,
        eventListProvider,
        storageProvider,
        reporterProvider);
  }
  
  /**
   * Satisfies the interface's Object-returning method by delegating to b(). Each call ends in a
   * new ar.
   */
  @Override
  public final Object a() {
    return b();
  }
  
  /**
   * Java evaluates the arguments left to right, so contextProvider.a() runs first and x is wrapped
   * last. If any call throws, the handles after it are not touched and no ar is created.
   */
  private final ar b() {
    // e_3, o, accessibilityProvider and v are passed as handles because the static a declares
    // those parameters as aht.a_2. The seven agx.e.a calls match its agw.a_2 parameters.
    return a(
        contextProvider.a(),
        b.a(),
        c.a(),
        d.a(),
        e_3,
        f.a(),
        com.google.android.libraries.navigation.internal.agx.e.a(g),
        com.google.android.libraries.navigation.internal.agx.e.a(h),
        com.google.android.libraries.navigation.internal.agx.e.a(i),
        com.google.android.libraries.navigation.internal.agx.e.a(j),
        k.a(),
        l.a(),
        m.a(),
        n.a(),
        o,
        p.a(),
        q.a(),
        accessibilityProvider,
        s.a(),
        t.a(),
        com.google.android.libraries.navigation.internal.agx.e.a(u),
        v,
        com.google.android.libraries.navigation.internal.agx.e.a(w),
        com.google.android.libraries.navigation.internal.agx.e.a(x));
  }
  
}
