/*
 * Builds the application's object graph by hand, as Dagger would: the constructor creates one
 * provider per service, in dependency order, covering repositories, interactors, analytics
 * trackers, networking, billing and location. Each provider is wired either to a provider from the
 * AppComponent module or to one created earlier in the same constructor. Most are wrapped in
 * DoubleCheck, so the first get() builds the object and every later get() returns it; SingleCheck
 * ones memoize without locking, and bare factories build a new object on each call. The inject,
 * handleMessage and onShare methods then read these providers to fill the fields of an activity, a
 * service, a receiver or the messaging service. analyticsPlugins, notificationFactory and
 * workerCreators assemble objects on request. Only the constructor assigns the provider fields in
 * the shown code, so it must finish before any other method runs.
 */
package app.di5;

import android.content.Context;
import android.location.LocationManager;

import androidx.work.ListenableWorker;

import com.veltavik.Secrets;
import com.veltavik.analytics.chat.IntercomChatTracker;
import com.veltavik.analytics.intents.ShareButtonBroadcastReceiver;
import com.veltavik.analytics.tracking.DriverEvents;
import com.veltavik.analytics.tracking.PackageStateDeps;
import com.veltavik.analytics.tracking.PackageStateEventFactory;
import com.veltavik.analytics.tracking.RouteEventDeps;
import com.veltavik.analytics.tracking.RouteEventFactory;
import com.veltavik.analytics.tracking.StartEndEventBuilder;
import com.veltavik.analytics.tracking.StartEndEventFactory;
import com.veltavik.api.navigation.CircuitInternalNavigationSessionManager;
import com.veltavik.api.optimize.CircuitOptimizationManager;
import com.veltavik.auth.AuthManager;
import com.veltavik.billing.ReferralManager;
import com.veltavik.billing.SubscriptionManager;
import com.veltavik.components.AppPredicate;
import com.veltavik.domain.interactors.ApplySettingsToActiveRoute;
import com.veltavik.domain.interactors.CancelSubscription;
import com.veltavik.domain.interactors.ClearStops;
import com.veltavik.domain.interactors.CreateRoute;
import com.veltavik.domain.interactors.CreateSharedRoute;
import com.veltavik.domain.interactors.CreateStop;
import com.veltavik.domain.interactors.CreateWholeRoute;
import com.veltavik.domain.interactors.DeleteRoute;
import com.veltavik.domain.interactors.DeleteStop;
import com.veltavik.domain.interactors.DuplicateRoute;
import com.veltavik.domain.interactors.DuplicateStop;
import com.veltavik.domain.interactors.GeocodeStop;
import com.veltavik.domain.interactors.GetActiveRoute;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.domain.interactors.GetAppUpdates;
import com.veltavik.domain.interactors.GetFeatures;
import com.veltavik.domain.interactors.GetPagedRoutes;
import com.veltavik.domain.interactors.GetSubscriptionInfo;
import com.veltavik.domain.interactors.ImportSharedRoute;
import com.veltavik.domain.interactors.IncludeSkippedStopsDueToTimeWindow;
import com.veltavik.domain.interactors.MakeNextStop;
import com.veltavik.domain.interactors.MarkAsDone;
import com.veltavik.domain.interactors.MarkRouteAsCompleted;
import com.veltavik.domain.interactors.StartDrivingRoute;
import com.veltavik.domain.interactors.StartInternalNavigationSession;
import com.veltavik.domain.interactors.SubmitFeedback;
import com.veltavik.domain.interactors.SyncSettings;
import com.veltavik.domain.interactors.UndoCompletedRoute;
import com.veltavik.domain.interactors.UndoMarkAsDone;
import com.veltavik.domain.interactors.UndoOptimization;
import com.veltavik.domain.interactors.UpdateLastKnownLocation;
import com.veltavik.domain.interactors.UpdateRoute;
import com.veltavik.domain.interactors.UpdateSettings;
import com.veltavik.domain.interactors.UpdateStartEndStop;
import com.veltavik.domain.interactors.UpdateStopsAndResetRoute;
import com.veltavik.domain.interactors.UploadProof;
import com.veltavik.domain.interactors.ValidateActiveRoute;
import com.veltavik.domain.privileges.UserPrivilegesManager;
import com.veltavik.domain.utils.UserUtils;
import com.veltavik.importer.ImportActivity;
import com.veltavik.importer.convert.Converter;
import com.veltavik.kit.fire.FireRepositoryManager;
import com.veltavik.kit.utils.BitmapUtils;
import com.veltavik.push.MessagingService;
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationManager;
import com.veltavik.utils.DeepLinkManager;
import com.veltavik.utils.NotificationFactory;
import com.facebook.appevents.AppEventsLogger;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;


import com.amplitude.api.AmplitudeClient;
import app.analytics2.AmplitudeTracker;
import analytics.EventDispatcher;
import app.network.RoutingApi;
import app.network.retrofit.ResultCallAdapterFactory;
import obvirix.ObviRixApi;
import crash.CrashReportingPlugin;
import app.common.constants.ThrottleConfigFactory;
import app.analytics.FacebookAnalytics;
import app.firebase.CurrentUserProvider;
import app.firebase.FireRepositoryManagerProvider;
import app.firebase.TeamsCollectionProvider;
import app.firebase.UserDocumentProvider;
import app.firebase.UsersCollectionProvider;
import app.importer.BearerAuthInterceptor;
import app.links.DeepLinkManagerProvider;
import app.links.providers.FirebaseUriProviderFactory;
import app.links.providers.UrlIntentProviderFactory;
import locating.LocatingFactory;
import app.location.LocationSource;
import app.error.logging.LogBroadcaster;
import network.ConverterModule;
import analytics.AnalyticsPlugin;
import pushhandling.CircuitPushIntegration;
import app.repository.ProofRepository;
import app.repository.RouteRepository;
import app.repository.SettingsRepository;
import app.repository.StopRepository;
import app.di3.SwitchingProvider;
import app.repository.TokenRepository;
import app.di2.CreateRouteProvider;
import app.di2.CreateStopProvider;
import app.di2.CreateWholeRouteProvider;
import app.di2.MarkAsDoneProvider;
import app.di2.StopFetcher;
import app.di2.TeamInteractor;
import app.di2.UpdateLastKnownLocationProvider;
import app.di2.UserInteractor;
import app.di2.ValidateActiveRouteProvider;
import app.di4.UploadProofWorkerFactory;
import app.di4.WorkerCreator;

public final class DaggerAppComponent implements AppComponentEntryPoints {
  public final DaggerAppComponent self = this;

  /**
   * Module that supplies the external bindings (application, Firestore, dispatcher, log
   * broadcaster, settings and so on); the constructor reads it, and so do the inject methods later
   * on each call.
   */
  public final AppComponent appModule;

  /**
   * Memoized MessengerApi built from the application and two Intercom providers; handleMessage
   * passes it as the first argument of every push integration it builds.
   */
  public javax.inject.Provider<app.di.MessengerApi> cacheProvider;

  public javax.inject.Provider<Context> contextProvider;

  /**
   * Raw, memoized provider that the share-link builder factory takes as its second input.
   */
  public javax.inject.Provider idGeneratorProvider;

  /**
   * Despite its name, it wraps UsersCollectionProvider over Firestore, and its consumer is the
   * settings repository factory.
   */
  public javax.inject.Provider analyticsProvider;

  public MapperFactory mapperFactory;

  /**
   * Combines mapperFactory, the role mapper and the module's settings-values mapper; the settings
   * repository factory is its only consumer here.
   */
  public CompositeMapperFactory routeMapperFactory;

  /**
   * Built over Firestore with selector 6 and handed to FireRepositoryManagerProvider; it is not
   * memoized, so each get() goes back to the SwitchingProvider.
   */
  public SwitchingProvider switchingProvider;

  /**
   * InstanceFactory over one RouteEventFactory, so every get() returns that same object.
   */
  public dagger.internal.Factory routeEventFactory;

  public javax.inject.Provider<AppEventsLogger> appEventsLoggerProvider;

  public javax.inject.Provider<FacebookAnalytics> facebookAnalyticsProvider;

  /**
   * Unmemoized tracker factory over the memoized FacebookAnalytics; it is one member of the
   * tracker set.
   */
  public app.analytics.ServiceProvider facebookTrackerFactory;

  public javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public SwitchingProvider firebaseTrackerSwitch;

  /**
   * Firebase tracker factory wrapped around firebaseTrackerSwitch; like the other tracker
   * factories it is not memoized by this component.
   */
  public app.factory2.ProviderFactory firebaseTrackerFactory;

  public javax.inject.Provider<AmplitudeClient> amplitudeClientProvider;

  public app.di.RepositoryServiceFactory amplitudeTrackerBinding;

  /**
   * Unmemoized factory; analyticsPlugins casts its result to AmplitudeTracker, so it must yield
   * that type.
   */
  public app.analytics.ServiceProvider amplitudeTrackerFactory;

  /**
   * Memoized Intercom tracker; it sits in the tracker set and also feeds
   * intercomChatTrackerProvider, so both see one instance.
   */
  public javax.inject.Provider intercomTrackerProvider;

  /**
   * A Dagger SetFactory: each get() calls every member provider and returns a new unmodifiable
   * set, and a null element makes get() throw.
   */
  public dagger.internal.SetFactory trackerSetFactory;

  public ThrottleConfigFactory throttleConfigFactory;

  /**
   * Selector 10 over throttleConfigFactory, which reads the module's remote config; the event
   * dispatcher takes it next to the tracker set.
   */
  public app.prefs2.SwitchingProvider throttlePreferencesFactory;

  /**
   * Central event sink, memoized; dozens of factories below take it, so it is assigned before all
   * of them.
   */
  public javax.inject.Provider<EventDispatcher> eventDispatcherProvider;

  /**
   * Despite its name, this is a FireTrackingLoggerProvider over route events and the dispatcher,
   * and it is passed into the FireRepositoryManager.
   */
  public app.firebase.FireTrackingLoggerProvider optimizationProvider;

  /**
   * Memoized manager that nearly every repository and write interactor below depends on; several
   * call sites cast it to a raw Provider.
   */
  public javax.inject.Provider<FireRepositoryManager> fireRepositoryManagerProvider;

  /**
   * Raw, unmemoized factory kept alongside the memoized settingsRepositoryProvider that wraps it.
   */
  public RepositoryFactory settingsRepositoryFactory;

  public javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  public javax.inject.Provider<UserInteractor> userInteractorProvider;

  public javax.inject.Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * Unmemoized factory over the application; the auth manager, the account sync and the sign-in
   * handler share it.
   */
  public SignInClientFactory signInClientFactory;

  /**
   * Yields whatever AppPackageNameFactory's singleton produces, the same object that also feeds
   * versionHeadersFactory.
   */
  public javax.inject.Provider<String> clientIdProvider;

  public app.prefs2.SwitchingProvider userMapperBinding;

  /**
   * Shared by the sign-in, sign-out, account sync, sign-in result and sign-in handler factories;
   * none of these memoize it.
   */
  public app.auth.InteractorFactory interactorFactory;

  public app.di.SessionServiceFactory signInInteractorFactory;

  public ApiFactory signInApiFactory;

  public app.di.SessionServiceFactory signOutInteractorFactory;

  public app.di.interactors.InteractorFactory accountSyncFactory;

  public app.auth2.FireAuthManagerFactory authManagerFactory;

  /**
   * SingleCheck-memoized auth manager; the share link, deep links, REST headers, navigation
   * sessions, optimization and account wiring read it.
   */
  public javax.inject.Provider<AuthManager> authManagerProvider;

  public FirebaseUriProviderFactory shareLinkBuilderFactory;

  /**
   * Memoized share-link builder from the application, the id generator, the user interactor and
   * the auth manager, so all four are assigned first.
   */
  public javax.inject.Provider shareLinkBuilderProvider;

  public UrlIntentProviderFactory deepLinkParserFactory;

  public app.analytics.ComponentProvider deepLinkEventsFactory;

  public javax.inject.Provider<DeepLinkManager> deepLinkManagerProvider;

  public javax.inject.Provider<FirebaseUser> firebaseUserProvider;

  /**
   * Memoized user document that sits on top of firebaseUserProvider, which is itself memoized.
   */
  public javax.inject.Provider userDocumentProvider;

  public javax.inject.Provider teamsCollectionProvider;

  public app.prefs2.SwitchingProvider stopMapperBinding;

  /**
   * Raw route repository factory; the stop repository factory takes this raw form, while
   * routeRepositoryProvider memoizes the same factory object.
   */
  public RouteRepositoryFactory routeRepositoryFactory;

  public StopRepositoryFactory stopRepositoryFactory;

  public javax.inject.Provider<StopRepository> stopRepositoryProvider;
  /**
   * Built lazily by a lambda that reads its fields at first get(); it requires the route
   * repository instance to be a FireRouteRepository.
   */
  public javax.inject.Provider<repositories.BreakRepository> breakRepositoryProvider;

  public javax.inject.Provider<RouteRepository> routeRepositoryProvider;

  public javax.inject.Provider routeTitleGeneratorProvider;

  public ApiFactory teamRepositoryFactory;

  public javax.inject.Provider teamRepositoryProvider;

  /**
   * Declared as UserDataHolder; it is built from the user interactor and the team repository and
   * is consumed by route creation.
   */
  public javax.inject.Provider<app.di2.UserDataHolder> teamInteractorProvider;

  public javax.inject.Provider<UpdateRoute> updateRouteProvider;

  public javax.inject.Provider<Moshi> moshiProvider;

  /**
   * SwitchingProvider with selector 7 over the log broadcaster; the REST client takes it among its
   * inputs.
   */
  public SwitchingProvider loggingSwitch;

  public ApiFactory versionHeadersFactory;

  public app.analytics.ComponentProvider authHeaderFactory;

  public app.di.ServiceFactory2 appIdFactory;

  public app.di.RepositoryServiceFactory configRepositoryFactory;

  public javax.inject.Provider configRepositoryProvider;

  public ApiFactory configHeadersFactory;

  public app.di6.SwitchingProvider tokenRepositoryFactory;

  /**
   * Memoized token repository, built from the module's FirebaseAuth provider rather than this
   * component's firebaseAuthProvider.
   */
  public javax.inject.Provider<TokenRepository> tokenRepositoryProvider;

  public app.analytics.ServiceProvider tokenInterceptorFactory;

  /**
   * Memoized REST client; its seven inputs are bound once, when it is first built.
   */
  public javax.inject.Provider restClientProvider;

  public javax.inject.Provider<RoutingApi> routingApiProvider;

  public ConverterFactory geocodeConverterFactory;

  public app.factory2.ProviderFactory geocodeResultFactory;

  public SwitchingProvider geocodeMapperSwitch;

  public GeocodingServiceFactory geocodingServiceFactory;

  /**
   * Memoized geocoding service; createStop, geocodeStop and the ImportActivity geocoder all go
   * through it.
   */
  public javax.inject.Provider geocodingServiceProvider;

  public javax.inject.Provider<CreateStop> createStopProvider;

  public ComposedMapperFactory teamSettingsMapperFactory;

  public ComposedMapperFactory teamSettingsRepositoryFactory;

  public javax.inject.Provider teamSettingsRepositoryProvider;

  public javax.inject.Provider teamSettingsInteractorProvider;

  public javax.inject.Provider<SyncSettings> syncSettingsProvider;

  public javax.inject.Provider<UpdateSettings> updateSettingsProvider;

  public javax.inject.Provider<UserUtils> userUtilsProvider;

  public javax.inject.Provider<CreateRoute> createRouteProvider;

  public javax.inject.Provider<CreateWholeRoute> createWholeRouteProvider;
  /**
   * Plain lambda with no memoization, so each get() returns a new CopyStops object with a new
   * label generator and a new photo repository.
   */
  public javax.inject.Provider<com.veltavik.domain.interactors.CopyStops> copyStopsProvider;

  public app.di.RepositoryServiceFactory routeImporterFactory;

  public app.di.ServiceFactory2 geocoderFactory;

  /**
   * SingleCheck clock, shared by navigation sessions and subscription handling.
   */
  public javax.inject.Provider clockProvider;

  public javax.inject.Provider<CircuitInternalNavigationSessionManager> navigationSessionManagerProvider;

  public javax.inject.Provider<StartInternalNavigationSession> startInternalNavigationSessionProvider;

  public javax.inject.Provider<LocationManager> locationManagerProvider;

  public javax.inject.Provider locationClientProvider;

  public app.di.ServiceFactory2 locationSettingsFactory;

  public LocatingFactory locationSourceFactory;

  public javax.inject.Provider<LocationSource> locationSourceProvider;

  /**
   * Memoized location wrapper over locationSourceProvider and the navigation preferences; callers
   * cast it to a raw Provider.
   */
  public javax.inject.Provider simulatableLocationProvider;

  public app.di.ServiceFactory2 navigationNotificationFactory;

  public javax.inject.Provider<InternalNavigationManager> internalNavigationManagerProvider;

  public ConverterFactory proofFileConverterFactory;

  public ApiFactory proofRepositoryFactory;

  public javax.inject.Provider<ProofRepository> proofRepositoryProvider;

  public javax.inject.Provider<StopFetcher> stopFetcherProvider;

  public javax.inject.Provider<UpdateStopsAndResetRoute> updateStopsAndResetRouteProvider;

  public javax.inject.Provider<UploadProof> uploadProofProvider;

  /**
   * Constant factory holding one UploadProofWorkerFactory; workerCreators exposes it.
   */
  public dagger.internal.Factory uploadProofWorkerCreator;

  public app.di.ServiceFactory deviceInfoFactory;

  public javax.inject.Provider deviceInfoProvider;

  public javax.inject.Provider featureOverridesProvider;

  public ComposedMapperFactory featureFlagsFactory;

  public javax.inject.Provider featureFlagsProvider;

  public dagger.internal.Factory startEndEventFactory;

  public javax.inject.Provider<IntercomChatTracker> intercomChatTrackerProvider;

  public javax.inject.Provider<GetAppUpdates> getAppUpdatesProvider;

  public app.prefs2.SwitchingProvider appInstallFactory;

  public javax.inject.Provider appPreferencesProvider;

  /**
   * Built by LocatingFactory with selector 0, the same class that builds the location source with
   * selector 1.
   */
  public javax.inject.Provider playInAppBillingProvider;

  public app.di6.SwitchingProvider subscriptionClockFactory;

  public javax.inject.Provider<ReferralManager> referralManagerProvider;

  public javax.inject.Provider<SubscriptionManager> subscriptionManagerProvider;

  public javax.inject.Provider<AppPredicate> appPredicateProvider;

  public javax.inject.Provider<GetPagedRoutes> getPagedRoutesProvider;

  public javax.inject.Provider<ValidateActiveRoute> validateActiveRouteProvider;

  public javax.inject.Provider<GetActiveRoute> getActiveRouteProvider;

  /**
   * Unmemoized mapper factory, selector 3, for the active-route snapshot interactor.
   */
  public app.firebase.ServiceFactory snapshotMapperFactory;

  public javax.inject.Provider<UndoOptimization> undoOptimizationProvider;

  public javax.inject.Provider<GetActiveRouteSnapshot> getActiveRouteSnapshotProvider;

  public javax.inject.Provider<ImportSharedRoute> importSharedRouteProvider;

  public javax.inject.Provider<GetSubscriptionInfo> getSubscriptionInfoProvider;

  public javax.inject.Provider<DeleteRoute> deleteRouteProvider;

  public javax.inject.Provider<UserPrivilegesManager> userPrivilegesManagerProvider;

  public javax.inject.Provider timeFormatterProvider;

  public javax.inject.Provider dateFormatterProvider;

  public javax.inject.Provider dayFormatterProvider;

  public javax.inject.Provider routeTimeFormatterProvider;

  public javax.inject.Provider<GetFeatures> getFeaturesProvider;

  public javax.inject.Provider<UpdateLastKnownLocation> updateLastKnownLocationProvider;

  public app.di.ServiceFactory optimizationConfigBinding;

  public app.factory2.ScreenProvider optimizationTrackerFactory;

  public javax.inject.Provider<CircuitOptimizationManager> optimizationManagerProvider;

  public javax.inject.Provider<UndoCompletedRoute> undoCompletedRouteProvider;

  public dagger.internal.Factory packageStateEventFactory;

  public javax.inject.Provider<MarkAsDone> markAsDoneProvider;

  public javax.inject.Provider<UndoMarkAsDone> undoMarkAsDoneProvider;

  public javax.inject.Provider<MakeNextStop> makeNextStopProvider;

  public javax.inject.Provider<ClearStops> clearStopsProvider;

  public javax.inject.Provider<StartDrivingRoute> startDrivingRouteProvider;

  public javax.inject.Provider<MarkRouteAsCompleted> markRouteAsCompletedProvider;

  public javax.inject.Provider routeShareInteractorProvider;

  public javax.inject.Provider<CreateSharedRoute> createSharedRouteProvider;

  public javax.inject.Provider<DeleteStop> deleteStopProvider;

  public javax.inject.Provider<DuplicateStop> duplicateStopProvider;

  public javax.inject.Provider linkRouterProvider;

  /**
   * Unmemoized sign-in result factory; the sign-in handler factory takes it.
   */
  public ActiveRouteFactory signInResultFactory;

  public app.auth.AuthServiceFactory signInHandlerFactory;

  public AccountFactory accountRepositoryFactory;

  public javax.inject.Provider accountRepositoryProvider;

  public javax.inject.Provider<CancelSubscription> cancelSubscriptionProvider;

  public javax.inject.Provider<SubmitFeedback> submitFeedbackProvider;

  public javax.inject.Provider<GeocodeStop> geocodeStopProvider;

  public javax.inject.Provider<UpdateStartEndStop> updateStartEndStopProvider;

  public javax.inject.Provider<ApplySettingsToActiveRoute> applySettingsToActiveRouteProvider;

  public javax.inject.Provider<DuplicateRoute> duplicateRouteProvider;

  public javax.inject.Provider<IncludeSkippedStopsDueToTimeWindow> includeSkippedStopsProvider;

  public app.di.SessionServiceFactory settingsSyncFactory;

  /**
   * Memoized, built from settingsSyncFactory with selector 1.
   */
  public javax.inject.Provider settingsApplierProvider;

  /**
   * Order is load-bearing: each new factory stores the Provider references it is given at this
   * moment, so a field read before its own assignment would be stored as null. For example, the
   * event dispatcher must exist before optimizationProvider, which feeds the
   * FireRepositoryManager, on which most later repositories depend. The same factory class is
   * built with different trailing integers for providers of unrelated types (SessionServiceFactory
   * with 0 for the messenger API and 2 for the navigation session manager), so each integer must
   * stay paired with its field.
   */
  public DaggerAppComponent(AppComponent module) {
    this.appModule = module;
    this.cacheProvider = dagger.internal.DoubleCheck.provider(new app.di.SessionServiceFactory(module.applicationProvider, module.intercomProvider, module.intercomPushClientProvider, 0));
    // SingleCheck memoizes without locking: threads racing on the first get() may each build a
    // value, and after that the stored one is returned.
    this.contextProvider = dagger.internal.SingleCheck.provider(new SwitchingProvider(module.applicationInstance, 2));
    this.idGeneratorProvider = dagger.internal.DoubleCheck.provider(app.links.providers.FirebaseInstanceProvider.InstanceHolder.instance);
    this.analyticsProvider = dagger.internal.DoubleCheck.provider(new UsersCollectionProvider(module.firestoreProvider));
    // These two mapper singletons are reused later, the first for stopMapperBinding and the team
    // settings mapper, the second for the team settings mapper.
    InstantMapperFactory stopMapperFactory = InstantMapperFactory.InstanceHolder.INSTANCE;
    SubscriptionStateMapperFactory placeMapperFactory = SubscriptionStateMapperFactory.InstanceHolder.INSTANCE;
    this.mapperFactory = new MapperFactory(stopMapperFactory, placeMapperFactory, 1);
    RoleMapperFactory settingsMapperFactory = RoleMapperFactory.InstanceHolder.INSTANCE;
    // The trailing 0 here and the 1 in mapperFactory select different constructions of the mapper
    // classes.
    this.routeMapperFactory = new CompositeMapperFactory(this.mapperFactory, settingsMapperFactory, module.settingsValuesMapperProvider, 0);
    this.switchingProvider = new SwitchingProvider(module.firestoreProvider, 6);
    RouteEventDeps routeEventDeps = new RouteEventDeps(module.contextFactory);
    // InstanceFactory.create rejects a null instance, so this RouteEventFactory must be built
    // before it is wrapped.
    this.routeEventFactory = dagger.internal.InstanceFactory.create(new RouteEventFactory(routeEventDeps));
    this.appEventsLoggerProvider = dagger.internal.SingleCheck.provider(new app.di.ServiceFactory(module.applicationProvider, 1));
    // The Facebook chain goes from a SingleCheck logger to a memoized FacebookAnalytics to an
    // unmemoized tracker factory; analyticsPlugins reads the middle link directly.
    this.facebookAnalyticsProvider = dagger.internal.DoubleCheck.provider(new app.analytics.ComponentProvider(this.appEventsLoggerProvider, 0));
    this.facebookTrackerFactory = new app.analytics.ServiceProvider(this.facebookAnalyticsProvider, 0);
    // The raw cast lets the untyped ServiceFactory2 with selector 8 fill the
    // FirebaseAnalytics-typed field.
    this.firebaseAnalyticsProvider = dagger.internal.SingleCheck.provider((javax.inject.Provider) new app.di.ServiceFactory2(module.applicationProvider, 8));
    this.firebaseTrackerSwitch = new SwitchingProvider(this.firebaseAnalyticsProvider, 5);
    this.firebaseTrackerFactory = new app.factory2.ProviderFactory(this.firebaseTrackerSwitch, 4);
    this.amplitudeClientProvider = dagger.internal.SingleCheck.provider(app.analytics2.CacheProvider.Holder.INSTANCE);
    AmplitudeKeyFactory amplitudeKeyFactory = AmplitudeKeyFactory.InstanceHolder.INSTANCE;
    // The Amplitude tracker binding takes the client, the key factory singleton and the
    // application; the tracker factory with selector 4 wraps it.
    this.amplitudeTrackerBinding = new app.di.RepositoryServiceFactory(this.amplitudeClientProvider, amplitudeKeyFactory, module.applicationProvider, 4);
    this.amplitudeTrackerFactory = new app.analytics.ServiceProvider(this.amplitudeTrackerBinding, 4);
    this.intercomTrackerProvider = dagger.internal.DoubleCheck.provider(new app.di.ServiceFactory2(module.intercomProvider, 0));
    // The value read here is not used by the tracker set built below.
    // Every analytics tracker that events are fanned out to
    dagger.internal.SetFactory.Builder trackers = dagger.internal.SetFactory.builder(6, 0);
    // The module's base tracker joins the set first, followed by Facebook, Firebase, Amplitude,
    // the analytics2 singleton and Intercom.
    trackers.addProvider(module.baseTrackerProvider);
    trackers.addProvider(this.facebookTrackerFactory);
    trackers.addProvider(this.firebaseTrackerFactory);
    trackers.addProvider(this.amplitudeTrackerFactory);
    trackers.addProvider(app.analytics2.ServiceProvider.Holder.INSTANCE);
    trackers.addProvider(this.intercomTrackerProvider);
    this.trackerSetFactory = trackers.build();
    this.throttleConfigFactory = new ThrottleConfigFactory((javax.inject.Provider) module.remoteConfigFactory);
    this.throttlePreferencesFactory = new app.prefs2.SwitchingProvider(this.throttleConfigFactory, 10);
    // The dispatcher takes the tracker set and throttle settings; being memoized, it calls their
    // providers only while it is first built.
    this.eventDispatcherProvider = dagger.internal.DoubleCheck.provider(new app.common.constants.PluginSetFactory(this.trackerSetFactory, this.throttlePreferencesFactory));
    this.optimizationProvider = new app.firebase.FireTrackingLoggerProvider(this.routeEventFactory, this.eventDispatcherProvider);
    // It takes Firestore, selector 6, the log broadcaster, the remote flags and the route-event
    // logger, so all five are assigned above.
    this.fireRepositoryManagerProvider = dagger.internal.DoubleCheck.provider(new FireRepositoryManagerProvider(module.firestoreProvider, this.switchingProvider, module.logBroadcasterProvider, module.remoteFlagsProvider, this.optimizationProvider));
    // The assignment inside the call stores the raw factory in settingsRepositoryFactory and wraps
    // the same object in DoubleCheck for settingsRepositoryProvider.
    this.settingsRepositoryProvider = dagger.internal.DoubleCheck.provider(this.settingsRepositoryFactory = new RepositoryFactory(module.firebaseAuthProvider, module.firestoreProvider, this.analyticsProvider, this.routeMapperFactory, this.fireRepositoryManagerProvider, module.settingsValuesMapperProvider, 1));
    this.userInteractorProvider = dagger.internal.DoubleCheck.provider(new app.di6.SwitchingProvider(module.dispatcherProvider, this.settingsRepositoryProvider, 4));
    // This component's FirebaseAuth provider feeds the auth factories, while the settings and
    // token repositories take the module's own FirebaseAuth provider.
    this.firebaseAuthProvider = dagger.internal.SingleCheck.provider(FirebaseAuthFactory.InstanceHolder.INSTANCE);
    this.signInClientFactory = new SignInClientFactory(module.applicationProvider);
    this.clientIdProvider = dagger.internal.SingleCheck.provider(AppPackageNameFactory.InstanceHolder.INSTANCE);
    ProviderInfoMapperFactory userMapperFactory = ProviderInfoMapperFactory.InstanceHolder.INSTANCE;
    this.userMapperBinding = new app.prefs2.SwitchingProvider(userMapperFactory, 3);
    SignInTypeMapperFactory providerMapperFactory = SignInTypeMapperFactory.InstanceHolder.INSTANCE;
    // Takes FirebaseAuth, the dispatcher, the sign-in type mapper singleton and userMapperBinding;
    // five auth-related factories below share it.
    this.interactorFactory = new app.auth.InteractorFactory(this.firebaseAuthProvider, this.eventDispatcherProvider, providerMapperFactory, this.userMapperBinding, 0);
    this.signInInteractorFactory = new app.di.SessionServiceFactory(this.firebaseAuthProvider, this.interactorFactory, this.eventDispatcherProvider, 3);
    this.signInApiFactory = new ApiFactory(module.dispatcherProvider, this.interactorFactory, this.eventDispatcherProvider, 1);
    // Sign-out wiring takes signInApiFactory, so that factory must be built first.
    this.signOutInteractorFactory = new app.di.SessionServiceFactory(this.firebaseAuthProvider, this.eventDispatcherProvider, this.signInApiFactory, 4);
    this.accountSyncFactory = new app.di.interactors.InteractorFactory(this.signInClientFactory, this.interactorFactory, this.eventDispatcherProvider, module.applicationProvider, 0);
    // The auth manager needs both sign-in and sign-out interactor factories and account sync,
    // which is why these three are built just before it.
    this.authManagerProvider = dagger.internal.SingleCheck.provider(this.authManagerFactory = new app.auth2.FireAuthManagerFactory(this.firebaseAuthProvider, this.signInClientFactory, module.logBroadcasterProvider, this.clientIdProvider, this.userMapperBinding, this.signInInteractorFactory, this.signOutInteractorFactory, this.accountSyncFactory));
    this.shareLinkBuilderProvider = dagger.internal.DoubleCheck.provider(this.shareLinkBuilderFactory = new FirebaseUriProviderFactory(module.applicationProvider, this.idGeneratorProvider, this.userInteractorProvider, this.authManagerProvider));
    this.deepLinkParserFactory = new UrlIntentProviderFactory(module.applicationProvider, this.shareLinkBuilderProvider, module.linkModuleFactory);
    this.deepLinkEventsFactory = new app.analytics.ComponentProvider(module.contextFactory, 2);
    // The deep link manager combines the URL parser, the module's deep-link queue, the dispatcher,
    // the deep-link events and the auth manager.
    this.deepLinkManagerProvider = dagger.internal.DoubleCheck.provider(new DeepLinkManagerProvider(module.applicationProvider, this.deepLinkParserFactory, module.deepLinkQueueProvider, this.eventDispatcherProvider, this.deepLinkEventsFactory, this.authManagerProvider));
    // Whatever CurrentUserProvider returns on the first get() is kept, and every later get() and
    // the user document provider see that same value.
    this.firebaseUserProvider = dagger.internal.DoubleCheck.provider(CurrentUserProvider.InstanceHolder.instance);
    this.userDocumentProvider = dagger.internal.DoubleCheck.provider(new UserDocumentProvider(module.firestoreProvider, this.firebaseUserProvider));
    this.teamsCollectionProvider = dagger.internal.DoubleCheck.provider(new TeamsCollectionProvider(module.firestoreProvider));
    this.stopMapperBinding = new app.prefs2.SwitchingProvider(stopMapperFactory, 5);
    // Eight inputs: Firestore, the user document, the teams collection, three module mappers, the
    // stop mapper and the repository manager.
    this.routeRepositoryFactory = new RouteRepositoryFactory(module.firestoreProvider, this.userDocumentProvider, this.teamsCollectionProvider, module.routeStopMapperProvider, this.stopMapperBinding, this.fireRepositoryManagerProvider, module.routeDataMapperProvider, module.routeStateMapperProvider);
    this.stopRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) (this.stopRepositoryFactory = new StopRepositoryFactory(module.routeDataMapperProvider, this.fireRepositoryManagerProvider, this.routeRepositoryFactory, module.remoteFlagsProvider)));
    this.routeRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) this.routeRepositoryFactory);
    // The lambda runs on first get(), so it reads fireRepositoryManagerProvider and
    // routeRepositoryProvider then; a non-Fire route repository would throw ClassCastException
    // here.
    this.breakRepositoryProvider = dagger.internal.DoubleCheck.provider(() -> new com.veltavik.data.repository.FireBreakRepository(
        this.fireRepositoryManagerProvider.get(), (com.veltavik.data.repository.FireRouteRepository) this.routeRepositoryProvider.get()));
    // Selector 9 over the memoized route repository; route creation, validation, import,
    // duplication and the shared routes use it.
    this.routeTitleGeneratorProvider = dagger.internal.DoubleCheck.provider(new app.prefs2.SwitchingProvider(this.routeRepositoryProvider, 9));
    this.teamRepositoryProvider = dagger.internal.DoubleCheck.provider(this.teamRepositoryFactory = new ApiFactory(this.teamsCollectionProvider, this.fireRepositoryManagerProvider, module.teamMapperProvider, 2));
    this.teamInteractorProvider = dagger.internal.DoubleCheck.provider(new app.firebase.ServiceFactory(this.userInteractorProvider, this.teamRepositoryProvider, 2));
    // Selector 4 of ApiFactory; here it combines the route, repository manager and stop providers
    // into the shared UpdateRoute.
    this.updateRouteProvider = dagger.internal.DoubleCheck.provider(new ApiFactory(this.routeRepositoryProvider, this.fireRepositoryManagerProvider, this.stopRepositoryProvider, 4));
    this.moshiProvider = dagger.internal.DoubleCheck.provider(JsonParserFactory.InstanceHolder.INSTANCE);
    this.loggingSwitch = new SwitchingProvider(module.logBroadcasterProvider, 7);
    AppPackageNameFactory appPackageNameFactory = AppPackageNameFactory.InstanceHolder.INSTANCE;
    VersionCodeProvider versionCodeFactory = VersionCodeProvider.InstanceHolder.INSTANCE;
    VersionNameProvider versionNameFactory = VersionNameProvider.InstanceHolder.INSTANCE;
    // Selector 5 of ApiFactory builds version headers from the package name, version code and
    // version name singletons.
    this.versionHeadersFactory = new ApiFactory(appPackageNameFactory, versionCodeFactory, versionNameFactory, 5);
    this.authHeaderFactory = new app.analytics.ComponentProvider(this.authManagerProvider, 1);
    this.appIdFactory = new app.di.ServiceFactory2(module.appIdProvider, 3);
    // Config repository, selector 1, from the app id, the repository manager and the module's
    // config collection; the headers, geocoding, app updates and features read it.
    this.configRepositoryProvider = dagger.internal.DoubleCheck.provider(this.configRepositoryFactory = new app.di.RepositoryServiceFactory(this.appIdFactory, this.fireRepositoryManagerProvider, module.configCollectionProvider, 1));
    BaseUrlFactory baseUrlFactory = BaseUrlFactory.InstanceHolder.INSTANCE;
    EngineBaseUrlFactory engineBaseUrlFactory = EngineBaseUrlFactory.InstanceHolder.INSTANCE;
    this.configHeadersFactory = new ApiFactory(this.configRepositoryProvider, baseUrlFactory, engineBaseUrlFactory, 0);
    this.tokenRepositoryProvider = dagger.internal.DoubleCheck.provider(this.tokenRepositoryFactory = new app.di6.SwitchingProvider(module.firebaseAuthProvider, module.logBroadcasterProvider, 3));
    this.tokenInterceptorFactory = new app.analytics.ServiceProvider(this.tokenRepositoryProvider, 1);
    // Interceptor inputs are the version headers, the auth header, the config headers and the
    // token interceptor; they are fixed when the client is first built.
    this.restClientProvider = dagger.internal.DoubleCheck.provider(new RestClientFactory(module.httpClientProvider, this.moshiProvider, this.loggingSwitch, this.versionHeadersFactory, this.authHeaderFactory, this.configHeadersFactory, this.tokenInterceptorFactory));
    this.routingApiProvider = dagger.internal.DoubleCheck.provider(new RoutingApiFactory(this.restClientProvider));
    // One place-type mapper singleton feeds three different wrappers, selected by 1, 0 and 1, for
    // the converter, the result and the mapper switch.
    PlaceTypeMapperFactory placeConverterFactory = PlaceTypeMapperFactory.InstanceHolder.INSTANCE;
    this.geocodeConverterFactory = new ConverterFactory(placeConverterFactory, 1);
    this.geocodeResultFactory = new app.factory2.ProviderFactory(placeConverterFactory, 0);
    this.geocodeMapperSwitch = new SwitchingProvider(placeConverterFactory, 1);
    // Geocoding needs the routing API, so the REST client and routingApiProvider must come first.
    this.geocodingServiceProvider = dagger.internal.DoubleCheck.provider(this.geocodingServiceFactory = new GeocodingServiceFactory(this.routingApiProvider, this.geocodeConverterFactory, this.geocodeResultFactory, this.geocodeMapperSwitch, module.logBroadcasterProvider, module.appSettingsProvider, this.configRepositoryProvider));
    // CreateStop pulls together the stop repository, UpdateRoute, geocoding, the dispatcher, the
    // repository manager, the route repository and the log broadcaster.
    this.createStopProvider = dagger.internal.DoubleCheck.provider(new CreateStopProvider(this.stopRepositoryProvider, this.updateRouteProvider, this.geocodingServiceProvider, this.eventDispatcherProvider, (javax.inject.Provider) this.fireRepositoryManagerProvider, this.routeRepositoryProvider, module.logBroadcasterProvider));
    this.teamSettingsMapperFactory = new ComposedMapperFactory(stopMapperFactory, placeMapperFactory, module.settingsValuesMapperProvider, 0);
    this.teamSettingsRepositoryProvider = dagger.internal.DoubleCheck.provider(this.teamSettingsRepositoryFactory = new ComposedMapperFactory(this.teamsCollectionProvider, this.teamSettingsMapperFactory, this.fireRepositoryManagerProvider, 1));
    this.teamSettingsInteractorProvider = dagger.internal.DoubleCheck.provider(new app.di.SessionServiceFactory(module.dispatcherProvider, this.userInteractorProvider, this.teamSettingsRepositoryProvider, 7));
    // SyncSettings reads the team settings interactor, which itself depends on the team settings
    // repository built just above.
    this.syncSettingsProvider = dagger.internal.DoubleCheck.provider(new app.di.interactors.InteractorFactory(module.dispatcherProvider, this.userInteractorProvider, this.teamSettingsInteractorProvider, module.appSettingsProvider, 3));
    this.updateSettingsProvider = dagger.internal.DoubleCheck.provider(new AccountFactory(this.userInteractorProvider, this.settingsRepositoryProvider, this.syncSettingsProvider, module.logBroadcasterProvider, this.eventDispatcherProvider, 1));
    this.userUtilsProvider = dagger.internal.DoubleCheck.provider(new RouteFactory(this.settingsRepositoryProvider, this.authManagerProvider, this.userInteractorProvider, 4));
    // Ten inputs, including createStop and updateSettings, so both must be assigned before this
    // line.
    this.createRouteProvider = dagger.internal.DoubleCheck.provider(new CreateRouteProvider(this.routeTitleGeneratorProvider, this.teamInteractorProvider, this.routeRepositoryProvider, (javax.inject.Provider) this.fireRepositoryManagerProvider, module.appSettingsProvider, this.createStopProvider, this.updateSettingsProvider, this.userUtilsProvider, module.placeLookupProvider, this.eventDispatcherProvider));
    this.createWholeRouteProvider = dagger.internal.DoubleCheck.provider(new CreateWholeRouteProvider(this.stopRepositoryProvider, this.createRouteProvider, (javax.inject.Provider) this.fireRepositoryManagerProvider));
    // Unmemoized importer factory; ImportActivity wraps it in its own lazy holder on each
    // injection.
    this.routeImporterFactory = new app.di.RepositoryServiceFactory(this.createWholeRouteProvider, this.eventDispatcherProvider, module.dispatcherProvider, 3);
    // Each get() calls routeRepositoryProvider.get() twice; both calls return the one memoized
    // repository. It also reads the application at call time.
    this.copyStopsProvider = () -> new com.veltavik.domain.interactors.CopyStops(new app.di2.RouteUpdater(this.routeRepositoryProvider.get()),
        this.stopRepositoryProvider.get(), this.updateRouteProvider.get(), this.fireRepositoryManagerProvider.get(), new labels.PackageLabelGenerator(),
        this.routeRepositoryProvider.get(), new s5.PackagePhotoRepository(module.applicationProvider.get()));
    this.geocoderFactory = new app.di.ServiceFactory2(this.geocodingServiceProvider, 7);
    this.clockProvider = dagger.internal.SingleCheck.provider(ClockFactory.InstanceHolder.INSTANCE);
    // Navigation sessions take the routing API, the auth manager and the clock;
    // startInternalNavigationSession, selector 5, builds on them.
    this.navigationSessionManagerProvider = dagger.internal.DoubleCheck.provider(new app.di.SessionServiceFactory(this.routingApiProvider, this.authManagerProvider, this.clockProvider, 2));
    this.startInternalNavigationSessionProvider = dagger.internal.DoubleCheck.provider(new app.di6.SwitchingProvider(this.stopRepositoryProvider, this.navigationSessionManagerProvider, 5));
    this.locationManagerProvider = dagger.internal.SingleCheck.provider(new LocationManagerFactory(module.applicationProvider));
    this.locationClientProvider = dagger.internal.SingleCheck.provider(new app.prefs2.SwitchingProvider(module.applicationProvider, 6));
    this.locationSettingsFactory = new app.di.ServiceFactory2(module.applicationProvider, 9);
    // The location source takes the context, the platform LocationManager, the location client,
    // the settings factory and the dispatcher; the trailing 1 distinguishes it from the billing
    // use of LocatingFactory.
    this.locationSourceProvider = dagger.internal.DoubleCheck.provider(this.locationSourceFactory = new LocatingFactory(this.contextProvider, this.locationManagerProvider, this.locationClientProvider, this.locationSettingsFactory, this.eventDispatcherProvider, 1));
    this.simulatableLocationProvider = dagger.internal.DoubleCheck.provider(new app.di2.MiscProvider(this.locationSourceProvider, module.navigationPreferencesProvider, 3));
    this.navigationNotificationFactory = new app.di.ServiceFactory2(module.contextFactory, 10);
    // Thirteen inputs, including the session starter and the simulatable location, so those are
    // assigned above.
    this.internalNavigationManagerProvider = dagger.internal.DoubleCheck.provider(new InternalNavigationManagerFactory(module.applicationProvider,
        this.startInternalNavigationSessionProvider, module.supportModuleFactory, module.appSettingsProvider, module.navigationPreferencesProvider, module.dispatcherProvider, module.remoteFlagsProvider,
        module.eventsProviderFactory, module.logBroadcasterProvider, this.simulatableLocationProvider, this.navigationNotificationFactory, this.eventDispatcherProvider,
        module.appCloseIntentionManagerProvider));
    this.proofFileConverterFactory = new ConverterFactory(this.contextProvider, 8);
    // The proof repository, selector 3, combines module storage with the file converter and the
    // module upload factory.
    this.proofRepositoryProvider = dagger.internal.DoubleCheck.provider(this.proofRepositoryFactory = new ApiFactory(module.storageProvider, this.proofFileConverterFactory, module.uploadModuleFactory, 3));
    this.stopFetcherProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this.stopRepositoryProvider, 3));
    // The same navigation.InteractorFactory class is built again with selectors 4, 3 and 2 for
    // undo-completed, make-next-stop and delete-stop.
    this.updateStopsAndResetRouteProvider = dagger.internal.DoubleCheck.provider(new navigation.InteractorFactory(this.stopRepositoryProvider,
        this.updateRouteProvider, this.fireRepositoryManagerProvider, 5));
    // UploadProof needs the proof repository, the stop fetcher and the reset interactor, in that
    // argument order.
    this.uploadProofProvider = dagger.internal.DoubleCheck.provider(new app.di2.ProofAndUpdatesProvider(this.proofRepositoryProvider, this.stopFetcherProvider, this.updateStopsAndResetRouteProvider, module.uploadModuleFactory, 0));
    // The worker factory holds the memoized UploadProof provider and the log broadcaster;
    // workerCreators wraps it as a constant.
    UploadProofWorkerFactory uploadProofWorkerFactory = new UploadProofWorkerFactory(this.uploadProofProvider, module.logBroadcasterProvider);
    this.uploadProofWorkerCreator = dagger.internal.InstanceFactory.create(uploadProofWorkerFactory);
    this.deviceInfoProvider = dagger.internal.DoubleCheck.provider(this.deviceInfoFactory = new app.di.ServiceFactory(module.logBroadcasterProvider, 8));
    this.featureOverridesProvider = dagger.internal.DoubleCheck.provider(app.di3.ModuleProvider.InstanceHolder.INSTANCE);
    // Feature flags, selector 3, are built from the context, the dispatcher and the memoized
    // overrides singleton.
    this.featureFlagsFactory = new ComposedMapperFactory(module.contextFactory,
        this.eventDispatcherProvider, this.featureOverridesProvider, 3);
    this.featureFlagsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this.featureFlagsFactory, 0));
    StartEndEventBuilder startEndEventBuilder = new StartEndEventBuilder();
    this.startEndEventFactory = dagger.internal.InstanceFactory.create(new StartEndEventFactory(startEndEventBuilder));
    // The chat tracker shares the memoized Intercom tracker with the tracker set.
    this.intercomChatTrackerProvider = dagger.internal.DoubleCheck.provider(new app.di.RepositoryServiceFactory(module.intercomProvider,
        this.eventDispatcherProvider, this.intercomTrackerProvider, 0));
    // App updates compare config data against versionCodeFactory, the singleton also used for the
    // version headers.
    this.getAppUpdatesProvider = dagger.internal.DoubleCheck.provider(new app.di.RepositoryServiceFactory(module.dispatcherProvider,
        this.configRepositoryProvider, versionCodeFactory, 2));
    this.appInstallFactory = new app.prefs2.SwitchingProvider(module.applicationProvider, 4);
    this.appPreferencesProvider = dagger.internal.DoubleCheck.provider(new app.prefs2.SwitchingProvider(module.contextFactory, 0));
    this.playInAppBillingProvider = dagger.internal.DoubleCheck.provider(new LocatingFactory(module.remoteFlagsProvider,
        module.applicationProvider, module.logBroadcasterProvider, this.eventDispatcherProvider, module.billingConnectionProvider, 0));
    this.subscriptionClockFactory = new app.di6.SwitchingProvider(module.contextFactory, this.clockProvider, 1);
    this.referralManagerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) new app.di.ServiceFactory2(this.userInteractorProvider, 2));
    // The subscription manager takes billing, the subscription clock, settings, the dispatcher,
    // referrals, logging and the clock.
    this.subscriptionManagerProvider = dagger.internal.DoubleCheck.provider(new SubscriptionManagerFactory(module.contextFactory,
        (javax.inject.Provider) this.playInAppBillingProvider, this.subscriptionClockFactory, this.settingsRepositoryProvider, this.eventDispatcherProvider, this.referralManagerProvider, module.logBroadcasterProvider, this.clockProvider));
    // AppPredicate depends on the subscription manager and referrals, so it comes after both.
    this.appPredicateProvider = dagger.internal.DoubleCheck.provider(new AppPredicateFactory(module.contextFactory,
        module.appSettingsProvider, this.appInstallFactory, module.billingConnectionProvider, this.appPreferencesProvider, this.subscriptionManagerProvider, this.referralManagerProvider, 0));
    this.getPagedRoutesProvider = dagger.internal.DoubleCheck.provider(new RouteFactory(module.dispatcherProvider, this.routeRepositoryProvider,
        this.userUtilsProvider, 2));
    // Validation takes createRouteProvider and paged routes, which places it after route creation.
    this.validateActiveRouteProvider = dagger.internal.DoubleCheck.provider(new ValidateActiveRouteProvider(this.userInteractorProvider,
        this.getPagedRoutesProvider, this.routeTitleGeneratorProvider, this.createRouteProvider, this.routeRepositoryProvider, module.applicationProvider));
    this.getActiveRouteProvider = dagger.internal.DoubleCheck.provider(new ActiveRouteFactory(module.dispatcherProvider,
        this.userInteractorProvider, this.routeRepositoryProvider, module.logBroadcasterProvider, this.validateActiveRouteProvider, 1));
    app.factory.DefaultProvider routeSnapshotMapperFactory = app.factory.DefaultProvider.DefaultProviderHolder.INSTANCE;
    app.factory.ResultProvider stopSnapshotMapperFactory = app.factory.ResultProvider.ResultProviderHolder.INSTANCE;
    // StopComparators takes the added-order comparator (ResultProvider's) first, then the
    // optimized-order one (DefaultProvider's).
    this.snapshotMapperFactory = new app.firebase.ServiceFactory(stopSnapshotMapperFactory, routeSnapshotMapperFactory, 3);
    // FormattingFactory with selector 4 wraps UpdateRoute and the context.
    this.undoOptimizationProvider = dagger.internal.DoubleCheck.provider(new FormattingFactory(this.updateRouteProvider, module.contextFactory, 4));
    // The snapshot interactor needs the active-route getter, the stop repository, the snapshot
    // mappers, the remote flags and undo optimization.
    this.getActiveRouteSnapshotProvider = dagger.internal.DoubleCheck.provider(new RepositoryFactory(module.dispatcherProvider,
        this.getActiveRouteProvider, this.stopRepositoryProvider, this.snapshotMapperFactory, module.remoteFlagsProvider, this.undoOptimizationProvider, 2));
    this.importSharedRouteProvider = dagger.internal.DoubleCheck.provider(new app.di.SessionServiceFactory(this.routeRepositoryProvider, this.routeTitleGeneratorProvider,
        this.userUtilsProvider, 8));
    this.getSubscriptionInfoProvider = dagger.internal.DoubleCheck.provider(new CompositeMapperFactory(module.dispatcherProvider, this.userInteractorProvider,
        this.subscriptionManagerProvider, 2));
    this.deleteRouteProvider = dagger.internal.DoubleCheck.provider(new app.di.interactors.InteractorFactory(this.validateActiveRouteProvider,
        this.fireRepositoryManagerProvider, this.routeRepositoryProvider, this.stopRepositoryProvider, 1));
    this.userPrivilegesManagerProvider = dagger.internal.DoubleCheck.provider(new app.factory2.ScreenProvider(this.getPagedRoutesProvider,
        this.subscriptionManagerProvider, 1));
    this.timeFormatterProvider = dagger.internal.SingleCheck.provider(app.providers.IsoDateFormatter.InstanceHolder.instance);
    this.dateFormatterProvider = dagger.internal.SingleCheck.provider(app.providers.DateFormatter.InstanceHolder.instance);
    this.dayFormatterProvider = dagger.internal.SingleCheck.provider(app.providers.DayNameFormatter.InstanceHolder.instance);
    // Route time formatting combines the three SingleCheck formatter singletons with the
    // application and the app settings.
    this.routeTimeFormatterProvider = dagger.internal.DoubleCheck.provider(new FormatterFactory(module.applicationProvider,
        this.timeFormatterProvider, this.dateFormatterProvider, this.dayFormatterProvider, module.appSettingsProvider, 1));
    // Features are assembled from team settings, the feature flags, the subscription manager and
    // the config repository.
    this.getFeaturesProvider = dagger.internal.DoubleCheck.provider(new app.di2.MultiProvider(module.dispatcherProvider, this.teamSettingsInteractorProvider,
        this.featureFlagsProvider, this.subscriptionManagerProvider, this.configRepositoryProvider, 1));
    this.updateLastKnownLocationProvider = dagger.internal.DoubleCheck.provider(new UpdateLastKnownLocationProvider(this.routeRepositoryProvider, this.getActiveRouteProvider, (javax.inject.Provider) this.simulatableLocationProvider));
    // The config factory, selector 6, is given null as its input and is then wrapped by a
    // ServiceFactory with selector 3.
    app.di.ServiceFactory optimizationConfigFactory = new app.di.ServiceFactory(null, 6);
    this.optimizationConfigBinding = new app.di.ServiceFactory(optimizationConfigFactory, 3);
    this.optimizationTrackerFactory = new app.factory2.ScreenProvider(this.eventDispatcherProvider, module.logBroadcasterProvider, 0);
    // The optimization manager gets the route repository, the routing API, auth, the config, the
    // tracker, the dispatcher, logging, the repository manager and the module events.
    this.optimizationManagerProvider = dagger.internal.DoubleCheck.provider(new OptimizationManagerFactory(this.routeRepositoryProvider,
        this.routingApiProvider, this.authManagerProvider, this.optimizationConfigBinding, this.optimizationTrackerFactory, this.eventDispatcherProvider, module.logBroadcasterProvider, (javax.inject.Provider) this.fireRepositoryManagerProvider, module.eventsProviderFactory));
    // undoCompletedRoute must exist before markAsDone and undoMarkAsDone, which both take it.
    this.undoCompletedRouteProvider = dagger.internal.DoubleCheck.provider(new navigation.InteractorFactory(this.updateRouteProvider, this.stopRepositoryProvider, this.fireRepositoryManagerProvider, 4));
    PackageStateDeps packageStateDeps = new PackageStateDeps(module.packageStateStoreProvider);
    // The untyped result is kept as a local because markAsDoneProvider takes it directly, while
    // the field keeps the same factory.
    dagger.internal.Factory packageStateEvents = dagger.internal.InstanceFactory.create(new PackageStateEventFactory(packageStateDeps));
    this.packageStateEventFactory = packageStateEvents;
    // markAsDone also reads the snapshot provider and the simulatable location; the raw casts fit
    // them to the factory's untyped parameters.
    this.markAsDoneProvider = dagger.internal.DoubleCheck.provider(new MarkAsDoneProvider(this.eventDispatcherProvider,
        this.getActiveRouteSnapshotProvider, module.preferencesFactory, this.stopRepositoryProvider,
        (javax.inject.Provider) this.fireRepositoryManagerProvider, packageStateEvents, (javax.inject.Provider) this.simulatableLocationProvider, this.undoCompletedRouteProvider));
    // Built by app.di2.UndoCompletedRouteProvider despite that class name; it takes
    // undoCompletedRouteProvider as its last input.
    this.undoMarkAsDoneProvider = dagger.internal.DoubleCheck.provider(new app.di2.UndoCompletedRouteProvider(this.proofRepositoryProvider, module.logBroadcasterProvider,
        module.preferencesFactory, this.stopRepositoryProvider, (javax.inject.Provider) this.fireRepositoryManagerProvider, this.undoCompletedRouteProvider));
    this.makeNextStopProvider = dagger.internal.DoubleCheck.provider(new navigation.InteractorFactory(this.stopRepositoryProvider, this.updateRouteProvider, this.fireRepositoryManagerProvider, 3));
    this.clearStopsProvider = dagger.internal.DoubleCheck.provider(new app.auth.InteractorFactory(this.stopRepositoryProvider, this.updateRouteProvider, this.eventDispatcherProvider, this.fireRepositoryManagerProvider, 1));
    this.startDrivingRouteProvider = dagger.internal.DoubleCheck.provider(new app.di.ServiceFactory(this.routeRepositoryProvider, 7));
    this.markRouteAsCompletedProvider = dagger.internal.DoubleCheck.provider(new RouteFactory(this.routeRepositoryProvider, this.stopRepositoryProvider, this.fireRepositoryManagerProvider, 3));
    this.routeShareInteractorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this.routeRepositoryProvider, 4));
    // Shared route creation uses routeShareInteractorProvider, selector 4 over the route
    // repository.
    this.createSharedRouteProvider = dagger.internal.DoubleCheck.provider(new app.firebase.ServiceFactory(this.routeShareInteractorProvider, this.routeRepositoryProvider, 1));
    this.deleteStopProvider = dagger.internal.DoubleCheck.provider(
        new navigation.InteractorFactory(this.stopRepositoryProvider, this.updateRouteProvider, this.fireRepositoryManagerProvider, 2));
    // DuplicateStop reuses createStop, the stop fetcher and the route repository.
    this.duplicateStopProvider = dagger.internal.DoubleCheck.provider(new ComposedMapperFactory(this.createStopProvider, this.stopFetcherProvider, this.routeRepositoryProvider, 2));
    this.linkRouterProvider = dagger.internal.DoubleCheck.provider(new app.factory2.ProviderFactory(module.contextFactory, 6));
    this.signInResultFactory = new ActiveRouteFactory(this.firebaseAuthProvider, this.interactorFactory, this.eventDispatcherProvider, module.applicationProvider, module.logBroadcasterProvider, 0);
    // The sign-in handler takes seven inputs, all factories or providers defined above; it is not
    // memoized.
    this.signInHandlerFactory = new app.auth.AuthServiceFactory(this.firebaseAuthProvider, this.interactorFactory, this.signOutInteractorFactory, this.accountSyncFactory, this.signInResultFactory, this.signInInteractorFactory, this.eventDispatcherProvider);
    // The account repository takes the module's account API, the memoized Firebase user, the
    // settings, auth and logging.
    this.accountRepositoryProvider = dagger.internal.DoubleCheck.provider(this.accountRepositoryFactory = new AccountFactory(module.accountApiProvider, this.firebaseUserProvider, this.settingsRepositoryProvider, this.authManagerProvider, module.logBroadcasterProvider, 0));
    // MapperFactory with selector 2 here, compared with 1 for mapperFactory, yields
    // CancelSubscription from the account repository.
    this.cancelSubscriptionProvider = dagger.internal.DoubleCheck.provider(new MapperFactory(this.accountRepositoryProvider, this.eventDispatcherProvider, 2));
    this.submitFeedbackProvider = dagger.internal.DoubleCheck.provider(new app.di2.MiscProvider(this.accountRepositoryProvider, this.eventDispatcherProvider, 0));
    this.geocodeStopProvider = dagger.internal.DoubleCheck.provider(new CompositeMapperFactory(this.stopFetcherProvider, this.updateStopsAndResetRouteProvider, this.geocodingServiceProvider, 1));
    // Start and end stops are updated by deleting and creating stops, so both of those providers
    // come first.
    this.updateStartEndStopProvider = dagger.internal.DoubleCheck.provider(new app.di.interactors.InteractorFactory(this.stopRepositoryProvider, this.deleteStopProvider, this.createStopProvider, this.fireRepositoryManagerProvider, 4));
    // Applying settings needs updateStartEndStop, which is why it follows that line.
    this.applySettingsToActiveRouteProvider = dagger.internal.DoubleCheck.provider(new app.di2.MultiProvider(this.getActiveRouteSnapshotProvider, this.updateRouteProvider, this.deleteStopProvider, this.updateStartEndStopProvider, this.updateStopsAndResetRouteProvider, 0));
    this.duplicateRouteProvider = dagger.internal.DoubleCheck.provider(new RouteFactory(this.routeRepositoryProvider, this.routeTitleGeneratorProvider, this.eventDispatcherProvider, 1));
    this.includeSkippedStopsProvider = dagger.internal.DoubleCheck.provider(new app.di.interactors.InteractorFactory(this.updateRouteProvider, this.stopRepositoryProvider, this.fireRepositoryManagerProvider, this.getActiveRouteSnapshotProvider, 2));
    this.settingsSyncFactory = new app.di.SessionServiceFactory(module.applicationProvider, this.updateSettingsProvider, module.appSettingsProvider, 1);
    // The settings applier wraps settingsSyncFactory, which combines the application,
    // updateSettings and the app settings.
    this.settingsApplierProvider = dagger.internal.DoubleCheck.provider(new app.di.ServiceFactory2(this.settingsSyncFactory, 1));
  }

  @Override
  public final void inject(ImportActivity activity) {
    // DoubleCheck.lazy makes a new Lazy for each injection; its first get() calls the unmemoized
    // importer factory once, so each activity holds its own importer.
    activity.routeImporter = dagger.internal.DoubleCheck.lazy(routeImporterFactory);
    activity.geocoder = dagger.internal.DoubleCheck.lazy((javax.inject.Provider) geocoderFactory);
    // The auth manager is resolved now, at injection time, rather than lazily.
    activity.authManager = authManagerProvider.get();
    // The converter gets this client unchanged; the second read below serves only as the base of
    // the conversion client.
    okhttp3.OkHttpClient httpClient = (okhttp3.OkHttpClient) appModule.httpClientProvider.get();
    okhttp3.OkHttpClient baseClient = (okhttp3.OkHttpClient) appModule.httpClientProvider.get();
    // A new Moshi with no custom adapters, separate from moshiProvider.
    Moshi.Builder moshiBuilder = new Moshi.Builder();
    Moshi moshi = moshiBuilder.build();
    LogBroadcaster logBroadcaster = appModule.logBroadcasterProvider.get();
    ResultCallAdapterFactory callAdapterFactory = new ResultCallAdapterFactory(logBroadcaster);
    retrofit2.Retrofit.Builder restBuilder = new retrofit2.Retrofit.Builder();
    // OkHttp's newBuilder shares the base client's connection pool and dispatcher, but
    // interceptors and timeouts set on this builder do not affect the base client.
    okhttp3.OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
    ConverterModule converterModule = ConverterModule.INSTANCE;
    // The Cloud Convert client carries its own API key and long timeouts
    String obviRixKey = new Secrets().getObviRixKey("com.veltavik");
    clientBuilder.addInterceptor(new BearerAuthInterceptor(obviRixKey));
    clientBuilder.followRedirects(true);
    clientBuilder.followSslRedirects(true);
    TimeUnit unit = TimeUnit.SECONDS;
    // Connect, read and write timeouts are each 100 seconds; a read that stalls for longer fails
    // the call.
    clientBuilder.connectTimeout(100L, unit);
    clientBuilder.readTimeout(100L, unit);
    clientBuilder.writeTimeout(100L, unit);
    // A null cache turns off HTTP response caching for this client only.
    clientBuilder.cache(null);
    restBuilder.client(clientBuilder.build());
    restBuilder.addCallAdapterFactory(callAdapterFactory);
    restBuilder.addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(moshi));
    // A system property can replace the default base URL; Retrofit rejects a base URL that does
    // not end with '/', so any override must keep that form.
    restBuilder.baseUrl(System.getProperty("obvirix.api.url", "https://api.obvirix.com/v2/"));
    // Retrofit builds a dynamic proxy implementing ObviRixApi, backed by the client, the adapter
    // and the converter set above.
    Object service = restBuilder.build().create(ObviRixApi.class);
    ObviRixApi obviRixService = (ObviRixApi) service;
    activity.converter = new Converter(httpClient, obviRixService);
    // The log broadcaster is read again here, separately from the one handed to the call adapter.
    activity.logBroadcaster = appModule.logBroadcasterProvider.get();
  }

  @Override
  public final void handleMessage(MessagingService service) {
    // Each call builds a new push integration; the messenger API, the dispatcher, the deep links
    // and the settings are the memoized instances, while the notification factory is new. The two
    // casts throw ClassCastException if the module providers return other types.
    service.pushIntegration = new CircuitPushIntegration(
        cacheProvider.get(),
        new app.links.AppStartupHandler(
            (lifecycle.ForegroundLifecycle) appModule.pushSourceProvider.get(),
            notificationFactory(),
            (com.veltavik.kit.EventQueue) appModule.pushSettingsProvider.get(),
            eventDispatcherProvider.get(),
            deepLinkManagerProvider.get()),
        new pushhandling.PushMessageParser(),
        settingsRepositoryProvider.get()
    );
  }

  @Override
  public final void onShare(ShareButtonBroadcastReceiver receiver) {
    // Only the shared event dispatcher is injected into the receiver.
    receiver.eventDispatcher = eventDispatcherProvider.get();
    // The receiver holds no session tracker (the install source that analyticsPlugins() reads):
    // receiver.sessionTracker = AppComponent.sessionTracker(appModule);
  }

  /**
   * Returns five plugins in insertion order; Guava's ImmutableSet.of throws on a null element and
   * keeps a single copy of equal ones.
   */
  public final Set<Object> analyticsPlugins() {
    CrashReportingPlugin crashReportingPlugin = appModule.crashReportingPlugin();
    FacebookAnalytics facebookAnalytics = facebookAnalyticsProvider.get();
    // amplitudeTrackerFactory is not memoized here, so whether each call returns a new tracker
    // depends on its factory.
    AmplitudeTracker amplitudeTracker = (AmplitudeTracker) amplitudeTrackerFactory.get();
    // The app's start and install events; the install source is the module's session tracker.
    int versionCode = VersionCodeProvider.InstanceHolder.INSTANCE.get();
    String versionName = VersionNameProvider.InstanceHolder.INSTANCE.get();
    // The initializer gets the application, the dispatcher, the auth manager, the module's session
    // tracker and the event-building lambda.
    app.init.AppAnalyticsInitializer startEndEventListener = new app.init.AppAnalyticsInitializer(appModule.applicationProvider.get(), eventDispatcherProvider.get(), authManagerProvider.get(), AppComponent.sessionTracker(appModule),
        installer -> new DriverEvents.AppInstalled(installer, versionCode, versionName));
    // The same memoized chat tracker that intercomChatTrackerProvider returns to every caller.
    AnalyticsPlugin chatTracker = intercomChatTrackerProvider.get();
    return ImmutableSet.of(crashReportingPlugin, facebookAnalytics, amplitudeTracker, startEndEventListener, chatTracker);
  }

  /** Sets the navigation service's members; its onCreate calls this first. */
  public final void inject(com.veltavik.background.navigation.NavigationService service) {
    android.app.Application application = appModule.applicationProvider.get();
    // settings and connectionMonitor are read once and shared by the navigation intent factory and
    // the navigated-to-stop lambda below, so both see the same objects.
    app.settings.SettingsRepository settings = (app.settings.SettingsRepository) appModule.appSettingsProvider.get();
    connection.ConnectionMonitor connectionMonitor = (connection.ConnectionMonitor) appModule.eventsProviderFactory.get();
    // The intent factory also takes the module's link module, cast to IntentSource.
    service.navigationProvider = new navigation.NavigationIntentFactory(settings,
        (app.intents.IntentSource) appModule.linkModuleFactory.get(), connectionMonitor);
    // The bubble's card is a Material view: it is inflated in the driver theme, as the notification is.
    service.springboardProvider = () -> new com.veltavik.components.bubble.navigation.ExternalNavigationSpringboardManager(
        new overlay.OverlayPermissionChecker(application), app.util.AppUtilsTypeSystem.Companion.withDriverTheme(application),
        (android.view.WindowManager) application.getSystemService(Context.WINDOW_SERVICE));
    // A new NotificationFactory, separate from any that handleMessage builds.
    service.notificationFactory = notificationFactory();
    service.notificationManager = appModule.notificationManagerProvider.get();
    service.authManager = authManagerProvider.get();
    // Each event built by this lambda carries the settings and connection monitor captured above
    // with the stops and stop passed in.
    service.navigationToStopEvent = (stops, stop) -> new DriverEvents.NavigatedToStop(stops, stop, settings, connectionMonitor);
    service.predicate = appPredicateProvider.get();
    // The dispatcher is cast to EventTracking, so the memoized dispatcher must implement that
    // type.
    service.eventTracking = (com.veltavik.kit.analytics.tracking.EventTracking) eventDispatcherProvider.get();
    service.deepLinkManager = deepLinkManagerProvider.get();
    service.getActiveStops = getActiveRouteSnapshotProvider.get();
    service.markAsDone = markAsDoneProvider.get();
    // ProcessLifecycleOwner provides the lifecycle of the whole app process, not of this service.
    service.processLifecycle = androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
    service.updateLastKnownLocation = updateLastKnownLocationProvider.get();
    service.markRouteAsCompleted = markRouteAsCompletedProvider.get();
    // A new Logger is built on each injection around the shared log broadcaster.
    service.logger = new logging.Logger(appModule.logBroadcasterProvider.get());
    service.getFeatures = getFeaturesProvider.get();
    service.locationProvider = locationSourceProvider.get();
    service.getStop = stopFetcherProvider.get();
    app.ui.text.ApplicationUiFormatters formatters = (app.ui.text.ApplicationUiFormatters) routeTimeFormatterProvider.get();
    service.uiFormatters = formatters;
    service.userPrivilegesManager = userPrivilegesManagerProvider.get();
    // A new SessionServiceFactory with selector 5 is built and read at once, so each injection
    // gets its own stop properties formatter; it takes the predicate and formatter providers, not
    // their values.
    service.stopPropertiesFormatter = (app.stop.detail.StopPropertiesFactory) new app.di.SessionServiceFactory(
        appModule.stopStoreProvider, appPredicateProvider, routeTimeFormatterProvider, 5).get();
    service.stopChipFormatter = new com.veltavik.components.stops.details.StopChipFormatter(application);
  }

  /**
   * Builds a new factory on each call from the application, a new BitmapUtils over the context,
   * the notification manager and the deep link manager.
   */
  public final NotificationFactory notificationFactory() {
    return new NotificationFactory(
        appModule.applicationProvider.get(),
        new BitmapUtils(contextProvider.get()),
        appModule.notificationManagerProvider.get(),
        deepLinkManagerProvider.get()
    );
  }

  @Override
  public final Map<Class<? extends ListenableWorker>, javax.inject.Provider<WorkerCreator<?>>> workerCreators() {
    // One entry maps UploadProofWorker to its creator; the raw cast lets the constant factory fit
    // the map's generic value type.
    return ImmutableMap.of(com.veltavik.android.work.UploadProofWorker.class, (javax.inject.Provider) uploadProofWorkerCreator);
  }
}
