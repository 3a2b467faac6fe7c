/*
 * Holds nineteen dependency wrappers and turns them into a NavigationSessionFactory when a() is
 * called. create passes its arguments to the private constructor, which stores them in final
 * fields. a() calls buildComponent, which reads every field and passes them to newComponent, which
 * passes them in the same order to the NavigationSessionFactory constructor. No wrapper is read or
 * unwrapped here, only forwarded. Each call to a() builds a fresh NavigationSessionFactory, and
 * nothing is cached between calls.
 */
package com.google.android.apps.gmm.location.navigation;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Satisfies agx.d through a(), which is declared to return Object, so a caller receives the
 * session factory untyped and must cast it to NavigationSessionFactory.
 */
public final class NavigationComponentFactory implements com.google.android.libraries.navigation.internal.agx.d {
   /**
    * Every field is final and set once in the constructor. Each keeps the wrapper object itself,
    * not anything taken from it, since this class calls no method on any of them.
    */
   private final com.google.android.libraries.navigation.internal.aht.a_2<Context> context;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> sensorProvider;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.k> clockProvider;
   /**
    * This field wraps an aae.at of is.aa_2 rather than a single object; its contents are not
    * looked at here, only passed along.
    */
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.is.aa_2>> listenersProvider;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lw.e> bundleProvider;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uc.g_2> routeProvider;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> signalProvider;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nr.b_2> storageProvider;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> timeProvider;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> settingsProvider;
   /**
    * The executor and looper arrive wrapped like the other dependencies and are forwarded without
    * being read, so this class does not use either one to run or schedule anything.
    */
   private final com.google.android.libraries.navigation.internal.aht.a_2<Executor> executor;
   private final com.google.android.libraries.navigation.internal.aht.a_2<Looper> looper;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> gpsProvider;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> roadProvider;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.l_2> mapProvider;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> pathProvider;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jn.a_2> stateProvider;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ek.f_2> locationProvider;
   private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uc.e> unitProvider;

   /**
    * Private, so create is the only entry point. Parameters are positional, but each has a
    * distinct type argument, so swapping two of them in a call fails to compile. Adding a
    * dependency means editing the parameter list here, in create, in newComponent and in the
    * NavigationSessionFactory constructor, keeping the same order in all four.
    */
   private NavigationComponentFactory(
      com.google.android.libraries.navigation.internal.aht.a_2<Context> context,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> sensorProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.k> clockProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.is.aa_2>> listenersProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lw.e> bundleProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uc.g_2> routeProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> signalProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nr.b_2> storageProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> timeProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> settingsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<Executor> executor,
      com.google.android.libraries.navigation.internal.aht.a_2<Looper> looper,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> gpsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> roadProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.l_2> mapProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> pathProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jn.a_2> stateProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ek.f_2> locationProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uc.e> unitProvider
   ) {
      // No null checks: a null argument is stored as is and later forwarded unchanged to the
      // session factory.
      this.context = context;
      this.sensorProvider = sensorProvider;
      this.clockProvider = clockProvider;
      this.listenersProvider = listenersProvider;
      this.bundleProvider = bundleProvider;
      this.routeProvider = routeProvider;
      this.signalProvider = signalProvider;
      this.storageProvider = storageProvider;
      this.timeProvider = timeProvider;
      this.settingsProvider = settingsProvider;
      this.executor = executor;
      this.looper = looper;
      this.gpsProvider = gpsProvider;
      this.roadProvider = roadProvider;
      this.mapProvider = mapProvider;
      this.pathProvider = pathProvider;
      this.stateProvider = stateProvider;
      this.locationProvider = locationProvider;
      this.unitProvider = unitProvider;
   }

   /**
    * Static factory that passes its nineteen arguments unchanged and in order to the private
    * constructor. It does no validation and returns a new instance on every call.
    */
   public static NavigationComponentFactory create(
      com.google.android.libraries.navigation.internal.aht.a_2<Context> context,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> sensorProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.k> clockProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.is.aa_2>> listenersProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lw.e> bundleProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uc.g_2> routeProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> signalProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nr.b_2> storageProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> timeProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> settingsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<Executor> executor,
      com.google.android.libraries.navigation.internal.aht.a_2<Looper> looper,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> gpsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> roadProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.l_2> mapProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> pathProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jn.a_2> stateProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ek.f_2> locationProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uc.e> unitProvider
   ) {
      // Each argument lands in the field of the same name, so the order of this list must match
      // the constructor's parameter order.
      return new NavigationComponentFactory(
         context,
         sensorProvider,
         clockProvider,
         listenersProvider,
         bundleProvider,
         routeProvider,
         signalProvider,
         storageProvider,
         timeProvider,
         settingsProvider,
         executor,
         looper,
         gpsProvider,
         roadProvider,
         mapProvider,
         pathProvider,
         stateProvider,
         locationProvider,
         unitProvider
      );
   }

   /**
    * Reads all nineteen fields in declaration order and delegates to newComponent. Because the
    * fields are final, the result depends only on the values given to create.
    */
   private NavigationSessionFactory buildComponent() {
      return newComponent(
         this.context,
         this.sensorProvider,
         this.clockProvider,
         this.listenersProvider,
         this.bundleProvider,
         this.routeProvider,
         this.signalProvider,
         this.storageProvider,
         this.timeProvider,
         this.settingsProvider,
         this.executor,
         this.looper,
         this.gpsProvider,
         this.roadProvider,
         this.mapProvider,
         this.pathProvider,
         this.stateProvider,
         this.locationProvider,
         this.unitProvider
      );
   }

   /**
    * Static, so it uses only its arguments and never instance state. It calls no method on any
    * argument; it just constructs the session factory from them.
    */
   private static NavigationSessionFactory newComponent(
      com.google.android.libraries.navigation.internal.aht.a_2<Context> context,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> sensorProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.k> clockProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.is.aa_2>> listenersProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lw.e> bundleProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uc.g_2> routeProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> signalProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nr.b_2> storageProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> timeProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> settingsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<Executor> executor,
      com.google.android.libraries.navigation.internal.aht.a_2<Looper> looper,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> gpsProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> roadProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.l_2> mapProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> pathProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jn.a_2> stateProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ek.f_2> locationProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uc.e> unitProvider
   ) {
      // Argument order here must match the NavigationSessionFactory constructor. For example,
      // context comes first and unitProvider last, in the same order as the fields and the create
      // parameters.
      return new NavigationSessionFactory(
         context,
         sensorProvider,
         clockProvider,
         listenersProvider,
         bundleProvider,
         routeProvider,
         signalProvider,
         storageProvider,
         timeProvider,
         settingsProvider,
         executor,
         looper,
         gpsProvider,
         roadProvider,
         mapProvider,
         pathProvider,
         stateProvider,
         locationProvider,
         unitProvider
      );
   }

   /**
    * Each call runs buildComponent and returns a new NavigationSessionFactory. Two calls therefore
    * yield two distinct instances that hold the same nineteen wrapper objects, since the fields
    * are passed by reference and never replaced.
    */
   @Override
   public final Object a() {
      return this.buildComponent();
   }
}
