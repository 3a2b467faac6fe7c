/*
 * Builds a new c_2 each time its agx.d method a() is called, using eleven providers it keeps for
 * its whole life. Instances come only from the public static a(...), because the constructor is
 * private and only stores the providers. On each a(), b() calls a() on ten of the providers. It
 * passes the first one, the ur.a_2 provider, through agx.e.a instead, then hands all eleven in a
 * fixed order to the private static a, which calls the c_2 constructor. Nothing is cached, so
 * every call returns a distinct c_2 built from the values the providers give at that moment.
 */
package com.google.android.libraries.navigation.internal.vq;

import android.app.Service;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.summary.p_2;

public final class f_2 implements com.google.android.libraries.navigation.internal.agx.d {
   /**
    * This provider is never resolved with a() in this class. b() only wraps it with agx.e.a, so
    * c_2 receives an agw.a_2 rather than an ur.a_2 value.
    */
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.a_2> a;
   /**
    * Fields b through k are each resolved with a() once per b() call. A provider that creates new
    * objects therefore yields fresh ones for every c_2.
    */
   private final com.google.android.libraries.navigation.internal.aht.a_2<Intent> b;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vr.f_2> c;
   private final com.google.android.libraries.navigation.internal.aht.a_2<p_2> d;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.bx.l_2> e_3;
   private final com.google.android.libraries.navigation.internal.aht.a_2<i_2> f;
   private final com.google.android.libraries.navigation.internal.aht.a_2<Service> g;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.hh.a_2> h;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.hj.b_2> i;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.up.b_2> j;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.up.a_2> k;

   /**
    * Stores each provider as given, with no null checks and without calling any of them. Nothing
    * is resolved until a() runs.
    */
   private f_2(
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.a_2> stateProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<Intent> intentProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vr.f_2> routeProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<p_2> settingsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.bx.l_2> trackerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<i_2> colorProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<Service> serviceProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.hh.a_2> resourceContextProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.hj.b_2> channelResolverProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.up.b_2> notifierProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.up.a_2> notificationHolderProvider
   ) {
      super();
      this.a = stateProvider;
      this.b = intentProvider;
      this.c = routeProvider;
      this.d = settingsProvider;
      this.e_3 = trackerProvider;
      this.f = colorProvider;
      this.g = serviceProvider;
      this.h = resourceContextProvider;
      this.i = channelResolverProvider;
      this.j = notifierProvider;
      this.k = notificationHolderProvider;
   }

   /**
    * Takes the values b() has already resolved, apart from the first argument, and forwards them
    * unchanged and in the same order to the c_2 constructor.
    */
   private static c_2 a(
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ur.a_2> lazyState,
      Intent intent,
      com.google.android.libraries.navigation.internal.vr.f_2 route,
      p_2 settings,
      com.google.android.libraries.navigation.internal.bx.l_2 tracker,
      i_2 color,
      Service service,
      com.google.android.libraries.navigation.internal.hh.a_2 resourceContext,
      com.google.android.libraries.navigation.internal.hj.b_2 channelResolver,
      com.google.android.libraries.navigation.internal.up.b_2 notifier,
      com.google.android.libraries.navigation.internal.up.a_2 notificationHolder
   ) {
      return new c_2(lazyState, intent, route, settings, tracker, color, service, resourceContext, channelResolver, notifier, notificationHolder);
   }

   /**
    * The only way to obtain an f_2. The arguments map one to one, in order, onto fields a through
    * k.
    */
   public static f_2 a(
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.a_2> stateProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<Intent> intentProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vr.f_2> routeProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<p_2> settingsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.bx.l_2> trackerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<i_2> colorProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<Service> serviceProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.hh.a_2> resourceContextProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.hj.b_2> channelResolverProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.up.b_2> notifierProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.up.a_2> notificationHolderProvider
   ) {
      return new f_2(stateProvider, intentProvider, routeProvider, settingsProvider, trackerProvider, colorProvider, serviceProvider, resourceContextProvider, channelResolverProvider, notifierProvider, notificationHolderProvider);
   }

   /**
    * Declared to return Object, so a caller gets the c_2 built by b() and must cast it to use it
    * as one.
    */
   @Override
   public final Object a() {
      return this.b();
   }

   private final c_2 b() {
      // The order must match the private static a: the agx.e.a wrapper of field a comes first,
      // then the a() results of fields b through k. Each position there has its own type, so a
      // reordering fails to compile.
      return a(
         com.google.android.libraries.navigation.internal.agx.e.a(this.a),
         this.b.a(),
         this.c.a(),
         this.d.a(),
         this.e_3.a(),
         this.f.a(),
         this.g.a(),
         this.h.a(),
         this.i.a(),
         this.j.a(),
         this.k.a()
      );
   }
}
