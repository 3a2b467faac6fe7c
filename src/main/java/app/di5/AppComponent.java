/*
 * Wires the application's long-lived objects from the Application alone: the constructor assigns
 * every provider, and nearly all are wrapped in DoubleCheck, so each object is built at its first
 * get() and that same object is returned afterwards. Providers reach one another through get()
 * calls inside their lambdas, so building one can build others it needs. Because the fields are
 * final, Java only lets a lambda read a field assigned above it, which fixes the order of the
 * constructor. None of the bound objects is built during construction; Firebase, WorkManager and
 * system-service lookups all wait for a first get().
 */
package app.di5;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.veltavik.core.logs.InternalLogger;
import com.veltavik.kit.network.AndroidConnectionHelper;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Provider;

import app.dispatch.DefaultDispatcherProvider;
import app.error.logging.LogBroadcaster;
import app.error.logging.LogSink;
import app.preferences.KeyValueStore;
import app.preferences2.PreferencesStore;
import crashlytics.CrashlyticsLogger;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import devsettings.DevSettings;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import storage.AppFileStorage;

/**
 * The module of the app component: the bindings that DaggerAppComponent reads from the
 * application rather than building itself. Each field is named as DaggerAppComponent reads it and
 * holds what the classes it is handed to take (their constructors decide where two readers name
 * it differently). Values are built on first use and kept, like Dagger's scoped bindings.
 */
public final class AppComponent {
  /**
   * Always hands back the Application passed to the constructor; applicationProvider is this same
   * object, under the Provider type that the other factories take.
   */
  public final dagger.internal.Factory<Application> applicationInstance;
  public final Provider<Application> applicationProvider;
  /** The app's default preferences (a KeyValueStore), as route events and the predicate read them. */
  public final Provider contextFactory;
  /** Opens a preferences file by name (KeyValueStore.Factory). */
  public final Provider remoteConfigFactory;
  /** The application's coroutine scope. */
  public final Provider dispatcherProvider;
  /** The coroutine dispatchers (DispatcherProvider). */
  public final Provider remoteFlagsProvider;
  public final Provider<LogBroadcaster> logBroadcasterProvider;
  public final Provider firestoreProvider;
  public final Provider firebaseAuthProvider;
  public final Provider storageProvider;
  public final Provider httpClientProvider;
  public final Provider<NotificationManager> notificationManagerProvider;
  /** Network state (ConnectionMonitor). */
  public final Provider eventsProviderFactory;
  /** Developer settings (DevSettings). */
  public final Provider supportModuleFactory;
  /** The app's files (FileStorage). */
  public final Provider uploadModuleFactory;
  public final Provider intercomProvider;
  public final Provider intercomPushClientProvider;
  /** Deep links waiting for a screen to take them (EventQueue of DeepLinkAction). */
  public final Provider deepLinkQueueProvider;
  /** Package states to and from their stored names. */
  public final Provider packageStateStoreProvider;
  /** Who created a route, to and from its stored name. */
  public final Provider routeStateMapperProvider;
  /** Routes to and from their stored fields. */
  public final Provider routeStopMapperProvider;
  /** The tracker every event goes to first: the app's own log. */
  public final Provider baseTrackerProvider;
  /** The date ranges a new route's date is picked from. */
  public final Provider placeLookupProvider;
  /** The navigation terms and the navigator behind them (TermsRepository). */
  public final Provider navigationPreferencesProvider;
  /** What in-app navigation does when the app is closed while it runs. */
  public final Provider appCloseIntentionManagerProvider;
  public final Provider appIdProvider;
  public final Provider settingsValuesMapperProvider;
  public final Provider appSettingsProvider;
  public final Provider billingConnectionProvider;
  public final Provider configCollectionProvider;
  public final Provider linkModuleFactory;
  public final Provider pushSourceProvider;
  public final Provider pushSettingsProvider;
  public final Provider teamMapperProvider;
  public final Provider accountApiProvider;
  public final Provider routeDataMapperProvider;
  public final Provider preferencesFactory;
  public final Provider stopStoreProvider;

  public AppComponent(Application application) {
    applicationInstance = InstanceFactory.create(application);
    applicationProvider = applicationInstance;
    // Built once; contextFactory opens the default preferences through this same cached factory.
    remoteConfigFactory = DoubleCheck.provider(() -> new PreferencesStore.PreferencesStoreFactory(application));
    // The name is the package name plus "_preferences": for a package a.b that gives
    // "a.b_preferences", the name Android uses for an app's default shared preferences.
    contextFactory = DoubleCheck.provider(() ->
        ((KeyValueStore.Factory) remoteConfigFactory.get()).forPrefix(application.getPackageName() + "_preferences"));
    // A SupervisorJob with no parent makes this a root scope in which one failed child coroutine
    // does not cancel the scope or its siblings. Work launched in it runs on the main dispatcher
    // unless it switches.
    dispatcherProvider = DoubleCheck.provider(() ->
        CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain())));
    // One dispatcher provider for the app; the file storage and the internal log sink both take
    // this cached instance.
    remoteFlagsProvider = DoubleCheck.provider(DefaultDispatcherProvider::new);
    // The sinks are gathered only when the broadcaster is first requested, which is also when the
    // Crashlytics lookup happens and the internal logger is created.
    logBroadcasterProvider = DoubleCheck.provider(() -> new LogBroadcaster(logSinks(application)));
    // These three Firebase singletons are fetched at first get(), so that call must come after
    // Firebase's default app is initialised.
    firestoreProvider = DoubleCheck.provider(FirebaseFirestore::getInstance);
    firebaseAuthProvider = DoubleCheck.provider(FirebaseAuth::getInstance);
    storageProvider = DoubleCheck.provider(FirebaseStorage::getInstance);
    // One OkHttpClient with default settings, shared by whatever reads this provider, including
    // the Retrofit client for the account functions.
    httpClientProvider = DoubleCheck.provider(okhttp3.OkHttpClient::new);
    notificationManagerProvider = DoubleCheck.provider(() ->
        (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE));
    // The connectivity service is looked up from the application at first get() and then handed to
    // the connection helper.
    eventsProviderFactory = DoubleCheck.provider(() ->
        new AndroidConnectionHelper((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)));
    // Developer settings live in the default preferences, so they read and write the same store
    // that contextFactory gives out.
    supportModuleFactory = DoubleCheck.provider(() -> new DevSettings((KeyValueStore) contextFactory.get()));
    uploadModuleFactory = DoubleCheck.provider(() ->
        new AppFileStorage(application, (app.dispatch.DispatcherProvider) remoteFlagsProvider.get()));
    intercomProvider = DoubleCheck.provider(new app.di.ServiceFactory(applicationProvider, 0));
    intercomPushClientProvider = DoubleCheck.provider(io.intercom.android.sdk.push.IntercomPushClient::new);
    deepLinkQueueProvider = DoubleCheck.provider(com.veltavik.kit.EventQueue::new);
    packageStateStoreProvider = DoubleCheck.provider(app.firestore.mapper.PackageStateMapper::new);
    routeStateMapperProvider = DoubleCheck.provider(app.firestore.mapper.CreatedByRoleMapper::new);
    // Builds the route mapper and its parts once. A single InstantMapper serves both
    // RouteStateMapper and RouteMapper, and the role mapper is the cached instance from
    // routeStateMapperProvider, assigned just above.
    routeStopMapperProvider = DoubleCheck.provider(() -> {
      app.firestore.mapper.InstantMapper instantMapper = new app.firestore.mapper.InstantMapper();
      return new app.firestore.mapper.RouteMapper(new app.firestore.mapper.RouteStateMapper(instantMapper),
          instantMapper, new app.duration.DurationConverter(), new app.firestore.mapper.LocalTimeMapper(),
          new app.firestore.mapper.OptimizationFlagsMapper(),
          (app.firestore.mapper.CreatedByRoleMapper) routeStateMapperProvider.get());
    });
    baseTrackerProvider = DoubleCheck.provider(app.analytics2.LocalLogTracker::new);
    placeLookupProvider = DoubleCheck.provider(app.config.DateRanges::new);
    navigationPreferencesProvider = DoubleCheck.provider(() -> new navigation.terms.TermsManager(application));
    appCloseIntentionManagerProvider = DoubleCheck.provider(new app.factory2.ProviderFactory<>((Provider) applicationProvider, 5));
    // The key of this app's entry in the client configuration document.
    appIdProvider = DoubleCheck.provider(application::getPackageName);
    // Assembled once from fresh mappers; the settings store and the account mapper both take this
    // cached instance, so they convert settings the same way.
    settingsValuesMapperProvider = DoubleCheck.provider(() -> new com.veltavik.data.mapper.SettingsValuesMapper(
        new app.firestore.mapper.VehicleTypeMapper(), new app.firestore.mapper.MapTypeMapper(),
        new app.firestore.mapper.NavigationAppMapper(), new app.firestore.mapper.RoadSideMapper(),
        new app.firestore.mapper.DistanceUnitSystemMapper(), new app.firestore.mapper.AppThemeMapper(),
        new app.firestore.mapper.TimeWindowMapper(new app.firestore.mapper.LocalTimeMapper(),
            new app.firestore.mapper.AddressMapper(new app.firestore.mapper.PlaceTypeMapper()))));
    // The device's own settings, kept as JSON in the app's preferences.
    appSettingsProvider = DoubleCheck.provider(() -> new app.settings.SettingsStore(
        (app.convert.BidirectionalConverter) settingsValuesMapperProvider.get(), (KeyValueStore) contextFactory.get()));
    billingConnectionProvider = DoubleCheck.provider(() -> new com.veltavik.core.device.DeviceUtils(application));
    // Only a reference to the "client" document in the "config" collection; creating the reference
    // reads nothing from the server.
    configCollectionProvider = DoubleCheck.provider(() ->
        ((FirebaseFirestore) firestoreProvider.get()).collection("config").document("client"));
    // sessionTracker returns this same cached object as an IntentSource, so both views share one
    // instance.
    linkModuleFactory = DoubleCheck.provider(() ->
        new app.di6.PackageQueries(application, application.getPackageManager()));
    // Follows the lifecycle of the whole process, not of any one activity;
    // ProcessLifecycleOwner.get() is first called when this provider is first read.
    pushSourceProvider = DoubleCheck.provider(() ->
        new lifecycle.LifecycleForegroundState(ProcessLifecycleOwner.get().getLifecycle()));
    // Opened pushes go on the same queue as the app's other deep links.
    pushSettingsProvider = deepLinkQueueProvider;
    // The account mapper gets its own InstantMapper but reuses the cached settings mapper built
    // above.
    teamMapperProvider = DoubleCheck.provider(() -> new app.firestore.mapper.AccountMapper(
        new app.firestore.mapper.InstantMapper(), new app.firestore.mapper.SubscriptionStateMapper(),
        (com.veltavik.data.mapper.SettingsValuesMapper) settingsValuesMapperProvider.get()));
    // Proof uploads wait for WorkManager (set up by CircuitApp) to run them.
    preferencesFactory = DoubleCheck.provider(() ->
        new app.di4.ProofUploadScheduler(androidx.work.WorkManager.getInstance(application)));
    // Stop arrival estimates in the device's zone.
    stopStoreProvider = DoubleCheck.provider(() -> new routes.StopStore(org.threeten.bp.ZoneId.systemDefault()));
    // A stop's Firestore document to a Stop and back.
    routeDataMapperProvider = DoubleCheck.provider(() -> {
      // One InstantMapper is shared by the snapshot mapper, the attempt mapper and the
      // navigated-task mapper, so those three convert instants through one object.
      app.firestore.mapper.InstantMapper instantMapper = new app.firestore.mapper.InstantMapper();
      return new com.veltavik.data.mapper.StopSnapshotMapper(instantMapper,
          new app.firestore.mapper.AttemptMapper(instantMapper, new app.firestore.mapper.PackageStateMapper()),
          new app.firestore.mapper.RecipientMapper(), new app.duration.DurationConverter(),
          new app.firestore.mapper.LocalTimeMapper(),
          new app.firestore.mapper.AddressMapper(new app.firestore.mapper.PlaceTypeMapper()),
          new app.firestore.mapper.PlaceInVehicleMapper(), new app.firestore.mapper.OrderInfoMapper(),
          new com.veltavik.data.mapper.OptimizationOrderAndPriorityMapper(),
          new app.firestore.mapper.TimeWindowExpansionMapper(),
          new app.firestore.mapper.NavigatedTaskMapper(instantMapper));
    });
    // The account functions on the backend's REST client (its base URL is the app's API setting).
    accountApiProvider = DoubleCheck.provider(new app.firebase.FireFunctionsServiceProvider(() ->
        new retrofit2.Retrofit.Builder()
            .baseUrl(app.di5.BaseUrlFactory.InstanceHolder.INSTANCE.get())
            .client((okhttp3.OkHttpClient) httpClientProvider.get())
            .addCallAdapterFactory(new app.network.retrofit.ResultCallAdapterFactory(logBroadcasterProvider.get()))
            .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create())
            .build()));
  }

  /** A new crash-report plugin for the analytics plugins of DaggerAppComponent. */
  /** Where the app was installed from (the session label its install event carries). */
  public static app.intents.IntentSource sessionTracker(AppComponent module) {
    // Hands out the cached PackageQueries from linkModuleFactory, so PackageQueries must implement
    // IntentSource for this cast to hold.
    return (app.intents.IntentSource) module.linkModuleFactory.get();
  }

  /**
   * Not cached: each call wraps the Crashlytics singleton in a new plugin.
   */
  public crash.CrashReportingPlugin crashReportingPlugin() {
    return new crash.CrashReportingPlugin(FirebaseCrashlytics.getInstance());
  }

  /** Where logged errors and messages go: crash reports and the log file kept on the device. */
  private Set<LogSink> logSinks(Application application) {
    // A LinkedHashSet keeps insertion order, so iterating over it yields the Crashlytics sink
    // before the internal logger.
    Set<LogSink> sinks = new LinkedHashSet<>();
    sinks.add(new CrashlyticsLogger(FirebaseCrashlytics.getInstance()));
    // The internal logger follows the process lifecycle and uses the cached dispatcher provider,
    // which is assigned before the broadcaster that calls this method.
    sinks.add(new InternalLogger(application, ProcessLifecycleOwner.get().getLifecycle(),
        (app.dispatch.DispatcherProvider) remoteFlagsProvider.get()));
    // Each call builds a new set, but logBroadcasterProvider caches its broadcaster, so through
    // that provider the set is built at most once.
    return sinks;
  }
}
