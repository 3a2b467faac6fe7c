/*
 * Creates a new RouteRequester each time a() is called, resolving the stored handles at that
 * moment and passing the results to the RouteRequester constructor in its argument order. The two
 * RouteCalculator handles are not resolved here: they are wrapped with e.a and handed over as
 * agw.a_2 values, which RouteRequester resolves itself on each background request. Instances come
 * only from the static create method, because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.routingresults;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.e;
import com.google.android.libraries.navigation.internal.aht.a_2;
import com.google.android.libraries.navigation.internal.clients.ClientFactory;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.navprotos.NavConfig;
import com.google.android.libraries.navigation.internal.preferences.PreferenceStore;
import com.google.android.libraries.navigation.internal.routestore.RouteOptionsStore;
import com.google.android.libraries.navigation.internal.routes3.RouteCalculator;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.navrequest.TripRequestModifier;

/** Provides an instance of RouteRequester */
public final class RouteRequesterFactory implements d {
   /**
    * Each field holds the handle for the RouteRequester argument of the same position;
    * locationProvider carries the ClientFactory, which RouteRequester uses for region types.
    */
   private final a_2<MetricSink> configProvider;
   private final a_2<ConfigProvider> eventBusProvider;
   /**
    * These two stay unresolved; see buildRouteRequester.
    */
   private final a_2<RouteCalculator> firstDataProvider;
   private final a_2<RouteCalculator> secondDataProvider;
   private final a_2<RouteOptionsStore> routeOptionsProvider;
   private final a_2<RouteMixerFactory> routeServiceProvider;
   private final a_2<ClientFactory> locationProvider;
   private final a_2<PreferenceStore> preferenceProvider;
   private final a_2<ExecutorSource> threadPoolsProvider;
   private final a_2<NavConfig> routeSettingsProvider;
   private final a_2<TripRequestModifier> routeBuilderProvider;

   private RouteRequesterFactory(a_2<MetricSink> configProvider, a_2<ConfigProvider> eventBusProvider, a_2<RouteCalculator> firstDataProvider, a_2<RouteCalculator> secondDataProvider, a_2<RouteOptionsStore> routeOptionsProvider, a_2<RouteMixerFactory> routeServiceProvider, a_2<ClientFactory> locationProvider, a_2<PreferenceStore> preferenceProvider, a_2<ExecutorSource> threadPoolsProvider, a_2<NavConfig> routeSettingsProvider, a_2<TripRequestModifier> routeBuilderProvider) {
      this.configProvider = configProvider;
      this.eventBusProvider = eventBusProvider;
      this.firstDataProvider = firstDataProvider;
      this.secondDataProvider = secondDataProvider;
      this.routeOptionsProvider = routeOptionsProvider;
      this.routeServiceProvider = routeServiceProvider;
      this.locationProvider = locationProvider;
      this.preferenceProvider = preferenceProvider;
      this.threadPoolsProvider = threadPoolsProvider;
      this.routeSettingsProvider = routeSettingsProvider;
      this.routeBuilderProvider = routeBuilderProvider;
   }

   /**
    * Passes its arguments straight through in the same order. RouteRequester's constructor starts
    * its four metric timers, so every call starts a fresh set.
    */
   private static RouteRequester newRouteRequester(MetricSink config, ConfigProvider eventPublisher, com.google.android.libraries.navigation.internal.agw.a_2<RouteCalculator> firstDataProvider, com.google.android.libraries.navigation.internal.agw.a_2<RouteCalculator> secondDataProvider, RouteOptionsStore defaultRoutes, RouteMixerFactory routeService, ClientFactory routeConfig, PreferenceStore routeOptionsStore, ExecutorSource threadPools, NavConfig routeSettings, TripRequestModifier routeRequestBuilderFactory) {
      return new RouteRequester(config, eventPublisher, firstDataProvider, secondDataProvider, defaultRoutes, routeService, routeConfig, routeOptionsStore, threadPools, routeSettings, routeRequestBuilderFactory);
   }

   /**
    * The only way to get a factory; it stores the handles without resolving any of them.
    */
   public static RouteRequesterFactory create(a_2<MetricSink> configProvider, a_2<ConfigProvider> eventBusProvider, a_2<RouteCalculator> firstDataProvider, a_2<RouteCalculator> secondDataProvider, a_2<RouteOptionsStore> routeOptionsProvider, a_2<RouteMixerFactory> routeServiceProvider, a_2<ClientFactory> locationProvider, a_2<PreferenceStore> preferenceProvider, a_2<ExecutorSource> threadPoolsProvider, a_2<NavConfig> routeSettingsProvider, a_2<TripRequestModifier> routeBuilderProvider) {
      return new RouteRequesterFactory(configProvider, eventBusProvider, firstDataProvider, secondDataProvider, routeOptionsProvider, routeServiceProvider, locationProvider, preferenceProvider, threadPoolsProvider, routeSettingsProvider, routeBuilderProvider);
   }

   @Override
   public final Object a() {
      return this.buildRouteRequester();
   }

   private final RouteRequester buildRouteRequester() {
      // The argument order must match newRouteRequester's parameters. The two RouteCalculator
      // handles are the only ones wrapped with e.a instead of being resolved with a().
      return newRouteRequester(this.configProvider.a(), this.eventBusProvider.a(), e.a(this.firstDataProvider), e.a(this.secondDataProvider), this.routeOptionsProvider.a(), this.routeServiceProvider.a(), this.locationProvider.a(), this.preferenceProvider.a(), this.threadPoolsProvider.a(), this.routeSettingsProvider.a(), this.routeBuilderProvider.a());
   }
}
