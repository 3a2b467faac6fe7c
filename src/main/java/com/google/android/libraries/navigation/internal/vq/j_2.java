/*
 * Builds a new e each time its agx.d method a() is called, using nine providers it keeps for its
 * whole life. Instances come only from the public static a(...), because the constructor is
 * private and only stores the providers. On each a(), b() calls a() on the Service, pz.b_2, c_2,
 * bx.l_2 and ni.c_2 providers. It passes the vt.f_2, vr.b_2, vu.a_2 and vw.b_2 providers through
 * agx.e.a instead, then hands all nine to the private static a, which calls the e constructor.
 * Nothing is cached, so every call returns a distinct e.
 */
package com.google.android.libraries.navigation.internal.vq;

import android.app.Service;

public final class j_2 implements com.google.android.libraries.navigation.internal.agx.d {
   /**
    * Fields a through d, together with i, are resolved with a() on each b() call. The e therefore
    * receives their current values, including the c_2 that field c yields at that moment.
    */
   private final com.google.android.libraries.navigation.internal.aht.a_2<Service> a;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> b;
   private final com.google.android.libraries.navigation.internal.aht.a_2<c_2> c;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.bx.l_2> d;
   /**
    * Fields e_3 through h are never resolved with a() in this class. Each is wrapped by agx.e.a,
    * and e receives the resulting agw.a_2 objects instead of the values themselves.
    */
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vt.f_2> e_3;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vr.b_2> f;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vu.a_2> g;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vw.b_2> h;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> i;

   /**
    * Stores each provider as given, with no null checks and without calling any of them. Nothing
    * is resolved until a() runs.
    */
   private j_2(
      com.google.android.libraries.navigation.internal.aht.a_2<Service> serviceProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clockProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<c_2> componentsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.bx.l_2> trackerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vt.f_2> sessionProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vr.b_2> eventProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vu.a_2> listenerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vw.b_2> trackerSourceProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> metricSinkProvider
   ) {
      super();
      this.a = serviceProvider;
      this.b = clockProvider;
      this.c = componentsProvider;
      this.d = trackerProvider;
      this.e_3 = sessionProvider;
      this.f = eventProvider;
      this.g = listenerProvider;
      this.h = trackerSourceProvider;
      this.i = metricSinkProvider;
   }

   /**
    * Forwards its arguments unchanged and in the same order to the e constructor. Four of them
    * arrive as agw.a_2 wrappers rather than resolved values.
    */
   private static e a(
      Service service,
      com.google.android.libraries.navigation.internal.pz.b_2 clock,
      c_2 components,
      com.google.android.libraries.navigation.internal.bx.l_2 tracker,
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.vt.f_2> lazySession,
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.vr.b_2> lazyEvent,
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.vu.a_2> lazyListener,
      com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.vw.b_2> lazyTrackerSource,
      com.google.android.libraries.navigation.internal.ni.c_2 metricSink
   ) {
      return new e(service, clock, components, tracker, lazySession, lazyEvent, lazyListener, lazyTrackerSource, metricSink);
   }

   /**
    * The only way to obtain a j_2. The arguments map one to one, in order, onto fields a through
    * i.
    */
   public static j_2 a(
      com.google.android.libraries.navigation.internal.aht.a_2<Service> serviceProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> clockProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<c_2> componentsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.bx.l_2> trackerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vt.f_2> sessionProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vr.b_2> eventProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vu.a_2> listenerProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vw.b_2> trackerSourceProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> metricSinkProvider
   ) {
      return new j_2(serviceProvider, clockProvider, componentsProvider, trackerProvider, sessionProvider, eventProvider, listenerProvider, trackerSourceProvider, metricSinkProvider);
   }

   /**
    * Declared to return Object, so a caller must cast the result of b() to e.
    */
   @Override
   public final Object a() {
      return this.b();
   }

   private final e b() {
      // The order must match the private static a: resolved values for fields a to d, then the
      // four agx.e.a wrappers for e_3 to h, then the resolved value of i.
      return a(
         this.a.a(),
         this.b.a(),
         this.c.a(),
         this.d.a(),
         com.google.android.libraries.navigation.internal.agx.e.a(this.e_3),
         com.google.android.libraries.navigation.internal.agx.e.a(this.f),
         com.google.android.libraries.navigation.internal.agx.e.a(this.g),
         com.google.android.libraries.navigation.internal.agx.e.a(this.h),
         this.i.a()
      );
   }
}
