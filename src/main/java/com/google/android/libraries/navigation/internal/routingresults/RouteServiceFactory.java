/*
 * Creates a new RouteMixerFactory each time a() is called and passes it all nine stored handles
 * without resolving any of them, so RouteMixerFactory does the resolving itself. Instances come
 * only from the static create method; the private constructor just stores the handles in the order
 * given.
 */
package com.google.android.libraries.navigation.internal.routingresults;

import android.app.Application;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.aht.a_2;
import com.google.android.libraries.navigation.internal.directions2.DirectionsDataExchange;
import com.google.android.libraries.navigation.internal.directions2.DirectionsRequestRunner;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.routes3.SessionOpener;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.time.Clock2;

/** Provides instances of RouteMixerFactory. */
public final class RouteServiceFactory implements d {
   /**
    * The fields follow RouteMixerFactory's constructor order. settingsProvider holds the Clock2
    * handle, clockProvider the ConnectivityMonitor, connectivityProvider the
    * DirectionsRequestRunner, dataProvider the SessionOpener, navigationProvider the
    * PropertyHelper and routeStateProvider the DirectionsDataExchange.
    */
   private final a_2<Application> applicationProvider;
   private final a_2<Clock2> settingsProvider;
   private final a_2<ConnectivityMonitor> clockProvider;
   private final a_2<DirectionsRequestRunner> connectivityProvider;
   private final a_2<SessionOpener> dataProvider;
   private final a_2<ConfigProvider> eventBusProvider;
   private final a_2<ExecutorSource> threadPoolsProvider;
   private final a_2<PropertyHelper> navigationProvider;
   private final a_2<DirectionsDataExchange> routeStateProvider;
   /**
    * The parameter eventBuscProvider is stored in the field eventBusProvider.
    */
   private RouteServiceFactory(a_2<Application> applicationProvider, a_2<Clock2> settingsProvider, a_2<ConnectivityMonitor> clockProvider, a_2<DirectionsRequestRunner> connectivityProvider, a_2<SessionOpener> dataProvider, a_2<ConfigProvider> eventBuscProvider, a_2<ExecutorSource> threadPoolsProvider, a_2<PropertyHelper> navigationProvider, a_2<DirectionsDataExchange> routeStateProvider) {
      this.applicationProvider = applicationProvider;
      this.settingsProvider = settingsProvider;
      this.clockProvider = clockProvider;
      this.connectivityProvider = connectivityProvider;
      this.dataProvider = dataProvider;
      this.eventBusProvider = eventBuscProvider;
      this.threadPoolsProvider = threadPoolsProvider;
      this.navigationProvider = navigationProvider;
      this.routeStateProvider = routeStateProvider;
   }

   /**
    * Only stores the handles; none is resolved here, and createRouteService later passes them on
    * unchanged.
    */
   public static RouteServiceFactory create(a_2<Application> applicationProvider, a_2<Clock2> settingsProvider, a_2<ConnectivityMonitor> clockProvider, a_2<DirectionsRequestRunner> connectivityProvider, a_2<SessionOpener> dataProvider, a_2<ConfigProvider> eventBusProvider, a_2<ExecutorSource> threadPoolsProvider, a_2<PropertyHelper> navigationProvider, a_2<DirectionsDataExchange> routeStateProvider) {
      return new RouteServiceFactory(applicationProvider, settingsProvider, clockProvider, connectivityProvider, dataProvider, eventBusProvider, threadPoolsProvider, navigationProvider, routeStateProvider);
   }

   /**
    * Builds a new RouteMixerFactory on every call; nothing is cached between calls.
    */
   private final RouteMixerFactory createRouteService() {
      return newRouteService(this.applicationProvider, this.settingsProvider, this.clockProvider, this.connectivityProvider, this.dataProvider, this.eventBusProvider, this.threadPoolsProvider, this.navigationProvider, this.routeStateProvider);
   }

   private static RouteMixerFactory newRouteService(a_2<Application> applicationProvider, a_2<Clock2> settingsProvider, a_2<ConnectivityMonitor> clockProvider, a_2<DirectionsRequestRunner> connectivityProvider, a_2<SessionOpener> dataProvider, a_2<ConfigProvider> eventBusProvider, a_2<ExecutorSource> threadPoolsProvider, a_2<PropertyHelper> navigationProvider, a_2<DirectionsDataExchange> routeStateProvider) {
      return new RouteMixerFactory(applicationProvider, settingsProvider, clockProvider, connectivityProvider, dataProvider, eventBusProvider, threadPoolsProvider, navigationProvider, routeStateProvider);
   }

   @Override
   public final Object a() {
      return this.createRouteService();
   }
}
