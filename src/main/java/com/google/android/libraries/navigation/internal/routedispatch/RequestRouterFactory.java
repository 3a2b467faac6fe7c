/*
 * Dependency-injection factory that holds one Provider per RequestRouter dependency. On each get
 * it pulls a value from all thirteen providers and builds a fresh RequestRouter from them. create
 * is the public entry point and only stores the providers; no provider is queried until get runs.
 * The argument order lines up across create, the private constructor, newRequestRouter and the
 * RequestRouter constructor, with routeOptions placed after the other two Optional handlers.
 */
package com.google.android.libraries.navigation.internal.routedispatch;

import com.google.android.libraries.navigation.internal.announcements.DestinationPanelFactory;
import com.google.android.libraries.navigation.internal.announcements.EtaRerouteCardPresenterFactory;
import com.google.android.libraries.navigation.internal.announcements.Feature2;
import com.google.android.libraries.navigation.internal.announcements.PageFactory;
import com.google.android.libraries.navigation.internal.announcements.PopupPromptHandler;
import com.google.android.libraries.navigation.internal.announcements.PromptBuilder;
import com.google.android.libraries.navigation.internal.announcements.PromptHandler;
import com.google.android.libraries.navigation.internal.announcements.RouteCreator;
import com.google.android.libraries.navigation.internal.announcements.StyleBuilder;
import com.google.android.libraries.navigation.internal.announcements.TimeAlertFactory;
import com.google.android.libraries.navigation.internal.announcements.TrafficIncidentHandler;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.providers.Provider;
import com.google.android.libraries.navigation.internal.routeoptions.RouteOptionsSource;

/**
 * get is typed Object by the Factory contract, though the value it returns is always a
 * RequestRouter.
 */
public final class RequestRouterFactory implements Factory {
   /**
    * Each provider backs the RequestRouter constructor parameter of the matching name. The three
    * Optional providers must yield non-null Optionals, while the handler providers from
    * fallbackRouterProvider down may yield null.
    */
   private final Provider<NavigationContext> settingsProvider;
   private final Provider<StyleBuilder> vehicleRouterProvider;
   private final Provider<TrafficIncidentHandler> walkRouterProvider;
   private final Provider<EtaRerouteCardPresenterFactory> transitRouterProvider;
   private final Provider<Optional<DestinationPanelFactory>> satelliteRouterProvider;
   private final Provider<Optional<PromptBuilder>> transitLegRouterProvider;
   private final Provider<Optional<RouteOptionsSource>> routeOptionsProvider;
   private final Provider<PromptHandler> fallbackRouterProvider;
   private final Provider<PopupPromptHandler> ferryRouterProvider;
   private final Provider<PageFactory> taxiRouterProvider;
   private final Provider<TimeAlertFactory> trafficRouterProvider;
   private final Provider<Feature2> tollRouterProvider;
   private final Provider<RouteCreator> railRouterProvider;

   /**
    * Private, so instances come only through create; it stores the providers without calling them.
    */
   private RequestRouterFactory(
      Provider<NavigationContext> settingsProvider,
      Provider<StyleBuilder> vehicleRouterProvider,
      Provider<TrafficIncidentHandler> walkRouterProvider,
      Provider<EtaRerouteCardPresenterFactory> transitRouterProvider,
      Provider<Optional<DestinationPanelFactory>> satelliteRouterProvider,
      Provider<Optional<PromptBuilder>> transitLegRouterProvider,
      Provider<Optional<RouteOptionsSource>> routeOptionsProvider,
      Provider<PromptHandler> fallbackRouterProvider,
      Provider<PopupPromptHandler> ferryRouterProvider,
      Provider<PageFactory> taxiRouterProvider,
      Provider<TimeAlertFactory> trafficRouterProvider,
      Provider<Feature2> tollRouterProvider,
      Provider<RouteCreator> railRouterProvider
   ) {
      this.settingsProvider = settingsProvider;
      this.vehicleRouterProvider = vehicleRouterProvider;
      this.walkRouterProvider = walkRouterProvider;
      this.transitRouterProvider = transitRouterProvider;
      this.satelliteRouterProvider = satelliteRouterProvider;
      this.transitLegRouterProvider = transitLegRouterProvider;
      this.routeOptionsProvider = routeOptionsProvider;
      this.fallbackRouterProvider = fallbackRouterProvider;
      this.ferryRouterProvider = ferryRouterProvider;
      this.taxiRouterProvider = taxiRouterProvider;
      this.trafficRouterProvider = trafficRouterProvider;
      this.tollRouterProvider = tollRouterProvider;
      this.railRouterProvider = railRouterProvider;
   }

   /**
    * Turns already-resolved values into a router, passing each one straight to the RequestRouter
    * constructor in the same order.
    */
   private static RequestRouter newRequestRouter(
      NavigationContext settings,
      StyleBuilder vehicleRouter,
      TrafficIncidentHandler walkRouter,
      EtaRerouteCardPresenterFactory transitRouter,
      Optional<DestinationPanelFactory> satelliteRouter,
      Optional<PromptBuilder> transitLegRouter,
      Optional<RouteOptionsSource> routeOptions,
      PromptHandler fallbackRouter,
      PopupPromptHandler ferryRouter,
      PageFactory taxiRouter,
      TimeAlertFactory trafficRouter,
      Feature2 tollRouter,
      RouteCreator railRouter
   ) {
      return new RequestRouter(
         settings,
         vehicleRouter,
         walkRouter,
         transitRouter,
         satelliteRouter,
         transitLegRouter,
         routeOptions,
         fallbackRouter,
         ferryRouter,
         taxiRouter,
         trafficRouter,
         tollRouter,
         railRouter
      );
   }

   /**
    * Does not check the providers; a null provider surfaces only as a NullPointerException once
    * get calls it.
    */
   public static RequestRouterFactory create(
      Provider<NavigationContext> settingsProvider,
      Provider<StyleBuilder> vehicleRouterProvider,
      Provider<TrafficIncidentHandler> walkRouterProvider,
      Provider<EtaRerouteCardPresenterFactory> transitRouterProvider,
      Provider<Optional<DestinationPanelFactory>> satelliteRouterProvider,
      Provider<Optional<PromptBuilder>> transitLegRouterProvider,
      Provider<Optional<RouteOptionsSource>> routeOptionsProvider,
      Provider<PromptHandler> fallbackRouterProvider,
      Provider<PopupPromptHandler> ferryRouterProvider,
      Provider<PageFactory> taxiRouterProvider,
      Provider<TimeAlertFactory> trafficRouterProvider,
      Provider<Feature2> tollRouterProvider,
      Provider<RouteCreator> railRouterProvider
   ) {
      return new RequestRouterFactory(
         settingsProvider,
         vehicleRouterProvider,
         walkRouterProvider,
         transitRouterProvider,
         satelliteRouterProvider,
         transitLegRouterProvider,
         routeOptionsProvider,
         fallbackRouterProvider,
         ferryRouterProvider,
         taxiRouterProvider,
         trafficRouterProvider,
         tollRouterProvider,
         railRouterProvider
      );
   }

   /**
    * There is no caching. Two get calls build two routers and query every provider twice, so
    * whether those routers share handlers depends on the providers.
    */
   @Override
   public final Object get() {
      return this.createRouter();
   }

   /**
    * Providers are queried in parameter order, settings first. A provider that throws aborts the
    * build before any router exists.
    */
   private RequestRouter createRouter() {
      return newRequestRouter(
         this.settingsProvider.get(),
         this.vehicleRouterProvider.get(),
         this.walkRouterProvider.get(),
         this.transitRouterProvider.get(),
         this.satelliteRouterProvider.get(),
         this.transitLegRouterProvider.get(),
         this.routeOptionsProvider.get(),
         this.fallbackRouterProvider.get(),
         this.ferryRouterProvider.get(),
         this.taxiRouterProvider.get(),
         this.trafficRouterProvider.get(),
         this.tollRouterProvider.get(),
         this.railRouterProvider.get()
      );
   }
}
