/*
 * Builds one activity's objects from the app-wide providers. The constructor sets up cached
 * providers for the dialog factory, permission manager and UI formatters, and a
 * MapViewModelFactory whose map gives each view model class a provider of its creator.
 * fragmentFactory maps each fragment class to a provider that builds it, mostly handing it that
 * single view model factory. Private helpers assemble the larger graphs (home, login, planning,
 * driving, printing, speech) only when the matching entry is requested. inject then copies the
 * factory, auth manager and logger into MainActivity.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import com.veltavik.ui.create.RouteCreateFragment;
import com.veltavik.ui.create.RouteCreateViewModel;
import app.routecreate.di.RouteCreateDependencies;
import app.routecreate.di.RouteCreateViewModelFactory;
import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.common.collect.ImmutableMap;
import com.veltavik.CircuitApp;
import com.veltavik.components.dialog.DialogFactory;
import com.veltavik.kit.EventQueue;
import com.veltavik.kit.permission.PermissionManager;
import com.veltavik.kit.utils.BitmapUtils;
import com.veltavik.ui.MainActivity;
import com.veltavik.ui.home.HomeFragment;
import com.veltavik.ui.home.AppUpdatesEventFlow;
import com.veltavik.ui.home.HomeViewModel;
import com.veltavik.ui.home.SyncSettingsEventFlow;
import com.veltavik.ui.login.LoginFragment;
import com.veltavik.ui.login.LoginViewModel;
import com.veltavik.ui.MainViewModel;
import com.veltavik.ui.billing.cancel.CancelSubscriptionFragment;
import com.veltavik.ui.billing.cancel.CancelSubscriptionViewModel;
import com.veltavik.ui.billing.subscription.SubscriptionFragment;
import com.veltavik.ui.billing.subscription.SubscriptionViewModel;
import com.veltavik.ui.delivery.DeliveryEpoxyController;
import com.veltavik.ui.delivery.DeliveryFragment;
import com.veltavik.ui.delivery.DeliveryViewModel;
import com.veltavik.ui.edit.EditStopBottomSheetFragment;
import com.veltavik.ui.edit.EditStopFragment;
import com.veltavik.ui.edit.EditStopViewModel;
import com.veltavik.ui.search.AddressPickerFragment;
import com.veltavik.ui.search.SearchViewModel;
import com.veltavik.ui.loading.LoadVehicleFragment;
import com.veltavik.ui.feedback.FeedbackFragment;
import com.veltavik.ui.feedback.FeedbackViewModel;
import com.veltavik.ui.settings.SettingsFragment;
import com.veltavik.ui.setup.MelmeVanFragment;
import com.veltavik.ui.setup.MelmeVanViewModel;
import com.veltavik.ui.loading.LoadVehicleViewModel;
import com.veltavik.ui.referral.ReferralFragment;
import com.veltavik.ui.referral.ReferralViewModel;
import com.veltavik.components.stops.details.StopChipFormatter;
import app.intents.IntentSource;
import app.links.AutoOpenPreferences;
import app.loadvehicle.SearchDependencies;
import app.preferences.KeyValueStore;
import app.proof.ProofUriProvider;
import app.referral.ReferralViewModelDependencies;
import app.referral.ReferralViewModelFactory;

import javax.inject.Provider;

import app.di.viewmodel.DependencyViewModelFactory;
import app.di5.SessionComponentImpl;
import app.ui.ScreenHost;
import app.ui.dependencies.DialogDependencies;
import app.ui.text.ActivityUiFormatters;
import app.ui.text.ApplicationUiFormatters;
import com.veltavik.kit.analytics.refer.PlayStoreReferManager;
import com.veltavik.ui.home.drawer.DrawerViewModel;
import com.veltavik.ui.home.drawer.RoutesDrawerFactory;
import app.di5.ActivityComponent;
import app.di5.AppComponent;
import app.di5.DaggerAppComponent;
import app.di5.MapFragmentFactory;
import app.di5.MapViewModelFactory;
import app.injection.AppStartupProviders;
import app.injection.HomeFragmentProvider;
import app.injection.UserStateValidatorProvider;
import app.login.LoginDependencies;
import dagger.internal.DoubleCheck;
import ui.viewmodel.ViewModelCreator;

/**
 * An activity's part of the graph over the app's component (AppUtils.createActivityComponent):
 * the fragments the activity's fragment factory builds with their arguments, and the view models
 * the screens get from the MapViewModelFactory, each from the app's providers.
 */
public final class ActivityComponentImpl implements ActivityComponent {
  /**
   * The app component seen through its interface. Each provider used below is read from whichever
   * of appModule and appComponent declares it, so moving a provider between the two means changing
   * every read here.
   */
  public final AppComponent appModule;

  /**
   * Holds most of the use-case, repository and formatter providers used below.
   */
  public final DaggerAppComponent appComponent;

  public final ActivityModule activityModule;

  /**
   * Everything activity-scoped below is made from this activity or its application: the dialog
   * factory, permission manager, formatters, printer, fragments and the session lookups.
   */
  public final Activity activity;

  public final Provider<Application> applicationProvider;

  public final Provider<DialogFactory> dialogFactoryProvider;

  public final Provider<PermissionManager> permissionManagerProvider;

  /**
   * A raw Provider, so its value is cast where it is used, for example to UserSessionManager for
   * SettingsFragment.
   */
  public final Provider userSessionManagerProvider;

  /**
   * Cached, so MainActivity and every fragment built by fragmentFactory receive the same
   * MapViewModelFactory instance.
   */
  public final Provider<MapViewModelFactory> viewModelFactoryProvider;

  /**
   * Cached per component and shared by the planning, driving, edit-stop, settings and
   * address-picker fragments, the delivery controller and the routes drawer.
   */
  public final Provider<ActivityUiFormatters> activityUiFormattersProvider;

  /**
   * Only stores its arguments and wraps providers. None of the DoubleCheck providers builds
   * anything before its first get().
   */
  public ActivityComponentImpl(AppComponent appModule, DaggerAppComponent appComponent,
      ActivityModule activityModule, Activity activity) {
    this.appModule = appModule;
    this.appComponent = appComponent;
    this.activityModule = activityModule;
    this.activity = activity;
    this.applicationProvider = appModule.applicationProvider;
    // DoubleCheck.provider keeps the first result, so every dialog in this activity shares one
    // DialogFactory over one BitmapUtils built from the activity.
    this.dialogFactoryProvider = DoubleCheck.provider(() -> new DialogFactory(new BitmapUtils(activity)));
    // Built from the application rather than the activity, but still cached once per component.
    this.permissionManagerProvider = DoubleCheck.provider(() -> new PermissionManager(activity.getApplication()));
    // Not cached: every get() asks the application for its session manager again. The cast throws
    // ClassCastException if the application is not a CircuitApp.
    this.userSessionManagerProvider = () -> ((CircuitApp) activity.getApplication()).getUserSessionManager();
    // Combines the app's time, date and day formatters with the settings repository. The casts
    // narrow raw providers and would throw ClassCastException if a provider yielded another type.
    this.activityUiFormattersProvider = DoubleCheck.provider(() -> new ActivityUiFormatters(activity,
        (org.threeten.bp.format.DateTimeFormatter) appComponent.timeFormatterProvider.get(),
        (org.threeten.bp.format.DateTimeFormatter) appComponent.dateFormatterProvider.get(),
        (org.threeten.bp.format.DateTimeFormatter) appComponent.dayFormatterProvider.get(),
        (app.settings.SettingsRepository) appModule.appSettingsProvider.get()));
    // Maps each view model class to a provider of its creator. Entries written as handle -> new
    // ... build the model straight from the SavedStateHandle, with providers read at that moment.
    // The others return a factory object given dependency providers and a trailing number.
    // ImmutableMap.of and the builder reject a repeated key with IllegalArgumentException, so
    // listing a class twice makes the first get() of this provider throw. Since the map holds
    // providers, no screen's graph is built until its class is requested.
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> new MapViewModelFactory(ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModelCreator<?>>>builder().putAll(ImmutableMap.of(
        MainViewModel.class, () -> (ViewModelCreator) handle -> new MainViewModel(handle,
            appComponent.deepLinkManagerProvider.get(), appComponent.authManagerProvider.get(),
            sessionComponent().abTestRegistryProvider.get(), appComponent.updateSettingsProvider.get()),
        LoginViewModel.class, () -> new DependencyViewModelFactory(loginDependencies(), 2),
        HomeViewModel.class, () -> (ViewModelCreator) handle -> homeViewModel(handle, startupProviders()),
        DrawerViewModel.class, () -> new app.billing.di.ViewModelFactory(new app.ui.dependencies.ViewModelDependencies(applicationProvider,
            appComponent.userInteractorProvider, appComponent.getPagedRoutesProvider,
            appComponent.deleteRouteProvider, appComponent.routeTitleGeneratorProvider,
            appComponent.getSubscriptionInfoProvider, appComponent.teamSettingsInteractorProvider,
            appComponent.eventDispatcherProvider, appComponent.userPrivilegesManagerProvider,
            appComponent.routeTimeFormatterProvider, () -> ProcessLifecycleOwner.get().getLifecycle(),
            appComponent.getFeaturesProvider, new ServiceFactory2(appModule.placeLookupProvider, 6),
            () -> new com.veltavik.data.repository.FireTeamRepository(
                (com.google.firebase.firestore.CollectionReference) appComponent.teamsCollectionProvider.get(),
                (app.firestore.mapper.AccountMapper) appModule.teamMapperProvider.get(),
                appComponent.fireRepositoryManagerProvider.get())), 1),
        LoadVehicleViewModel.class, () -> new DependencyViewModelFactory(new SearchDependencies(appComponent.getActiveRouteSnapshotProvider,
            (Provider) appModule.pushSourceProvider, appComponent.updateStopsAndResetRouteProvider,
            () -> new AutoOpenPreferences((KeyValueStore) appModule.contextFactory.get()), appComponent.eventDispatcherProvider,
            new SessionServiceFactory(appModule.stopStoreProvider, appComponent.appPredicateProvider, appComponent.routeTimeFormatterProvider, 5),
            () -> new StopChipFormatter(applicationProvider.get())), 1),
        SubscriptionViewModel.class, () -> (ViewModelCreator) handle -> new SubscriptionViewModel(handle, applicationProvider.get(),
            appComponent.subscriptionManagerProvider.get(), appComponent.eventDispatcherProvider.get(),
            appModule.logBroadcasterProvider.get(), (ApplicationUiFormatters) appComponent.routeTimeFormatterProvider.get()),
        DeliveryViewModel.class, () -> (ViewModelCreator) handle -> new DeliveryViewModel(handle, applicationProvider.get(),
            new ProofUriProvider(applicationProvider.get()), appComponent.markAsDoneProvider.get(), appComponent.locationSourceProvider.get(),
            appComponent.deepLinkManagerProvider.get(), appComponent.stopFetcherProvider.get(),
            new AutoOpenPreferences((KeyValueStore) appModule.contextFactory.get()), appComponent.eventDispatcherProvider.get()),
        CancelSubscriptionViewModel.class, () -> new app.billing.di.ViewModelFactory(new app.billing.di.CancelSubscriptionDependencies(
            appComponent.cancelSubscriptionProvider, appComponent.eventDispatcherProvider,
            (Provider) appModule.linkModuleFactory, appComponent.subscriptionManagerProvider), 0),
        ReferralViewModel.class, () -> new ReferralViewModelFactory(new ReferralViewModelDependencies((Provider) appComponent.deepLinkParserFactory,
            (Provider) appComponent.shareLinkBuilderProvider, appComponent.eventDispatcherProvider, (Provider) appModule.linkModuleFactory))))
        .put(com.veltavik.ui.home.editroute.EditRouteViewModel.class, () -> (ViewModelCreator) this::editRouteViewModel)
        .put(com.veltavik.ui.home.navigate.NavigateViewModel.class, () -> (ViewModelCreator) this::navigateViewModel)
        .put(com.veltavik.ui.home.editroute.components.detailsheet.StopDetailSheetViewModel.class, this::stopDetailSheetViewModelFactory)
        .put(com.veltavik.ui.home.editroute.components.detailsheet.breaks.BreakDetailSheetViewModel.class, () -> (ViewModelCreator) handle ->
          new com.veltavik.ui.home.editroute.components.detailsheet.breaks.BreakDetailSheetViewModel(handle, appComponent.breakRepositoryProvider.get(),
              applicationProvider.get(), (com.veltavik.components.formatters.UiFormatters) appComponent.routeTimeFormatterProvider.get()))
        .put(RouteCreateViewModel.class, () -> new RouteCreateViewModelFactory(new RouteCreateDependencies(appComponent.eventDispatcherProvider,
            appComponent.routeRepositoryProvider, (Provider) appComponent.routeTimeFormatterProvider, (Provider) appModule.placeLookupProvider,
            appComponent.createRouteProvider, appComponent.updateRouteProvider, appComponent.duplicateRouteProvider,
            appComponent.userUtilsProvider, appComponent.appPredicateProvider, appModule.logBroadcasterProvider)))
        .put(FeedbackViewModel.class, () -> (ViewModelCreator) handle -> new FeedbackViewModel(handle, appComponent.submitFeedbackProvider.get()))
        .put(com.veltavik.ui.teams.invite.TeamInviteViewModel.class, () -> (ViewModelCreator) handle -> new com.veltavik.ui.teams.invite.TeamInviteViewModel(handle,
            applicationProvider.get(), new settings.Preferences((KeyValueStore) appModule.contextFactory.get()),
            new usecases.AcceptTeamInvite(((com.google.firebase.firestore.FirebaseFirestore) appModule.firestoreProvider.get()).collection("teamInvites"),
                (Provider) appComponent.userDocumentProvider),
            appComponent.userInteractorProvider.get(), new logging.Logger(appModule.logBroadcasterProvider.get())))
        .put(com.veltavik.ui.billing.compare.ComparePlansViewModel.class, () -> (ViewModelCreator) handle -> new com.veltavik.ui.billing.compare.ComparePlansViewModel(handle,
            appComponent.subscriptionManagerProvider.get(), (ApplicationUiFormatters) appComponent.routeTimeFormatterProvider.get(),
            appModule.logBroadcasterProvider.get()))
        .put(com.veltavik.ui.tutorial.TutorialViewModel.class, () -> new app.billing.di.ViewModelFactory(appComponent, 3))
        .put(com.veltavik.ui.include_stops.IncludeStopsViewModel.class, () -> (ViewModelCreator) handle -> new com.veltavik.ui.include_stops.IncludeStopsViewModel(handle,
            appComponent.getActiveRouteSnapshotProvider.get(), appComponent.includeSkippedStopsProvider.get(),
            appComponent.eventDispatcherProvider.get(), (ApplicationUiFormatters) appComponent.routeTimeFormatterProvider.get()))
        .put(MelmeVanViewModel.class, () -> (ViewModelCreator) handle -> new MelmeVanViewModel(handle, appComponent.appPredicateProvider.get(),
            appComponent.getActiveRouteSnapshotProvider.get(), applicationProvider.get(),
            (ApplicationUiFormatters) appComponent.routeTimeFormatterProvider.get(), appComponent.updateSettingsProvider.get(),
            appComponent.applySettingsToActiveRouteProvider.get(), (app.settings.SettingsRepository) appModule.appSettingsProvider.get(),
            appComponent.eventDispatcherProvider.get(), (places.PlaceManager) appComponent.geocodingServiceProvider.get()))
        .put(EditStopViewModel.class, () -> (ViewModelCreator) handle -> new EditStopViewModel(handle, appComponent.stopFetcherProvider.get(),
            appComponent.stopRepositoryProvider.get(), applicationProvider.get(), appComponent.updateStopsAndResetRouteProvider.get(),
            appComponent.deleteStopProvider.get(), appComponent.eventDispatcherProvider.get(),
            new AutoOpenPreferences((KeyValueStore) appModule.contextFactory.get()), appComponent.appPredicateProvider.get(),
            (app.stop.detail.StopPropertiesFactory) new SessionServiceFactory(appModule.stopStoreProvider, appComponent.appPredicateProvider,
                appComponent.routeTimeFormatterProvider, 5).get(),
            (places.PlaceManager) appComponent.geocodingServiceProvider.get(), appComponent.duplicateStopProvider.get(),
            (EventQueue) appModule.deepLinkQueueProvider.get()))
        .put(com.veltavik.ui.notes.NotesViewModel.class, () -> (ViewModelCreator) handle -> new com.veltavik.ui.notes.NotesViewModel(
            handle, appComponent.stopFetcherProvider.get(), appComponent.updateStopsAndResetRouteProvider.get()))
        .put(SearchViewModel.class, () -> new app.billing.di.ViewModelFactory(new app.ui.dependencies.ViewModelDependencies(
            appModule.pushSourceProvider, appComponent.createStopProvider,
            appComponent.getActiveRouteSnapshotProvider, appComponent.deleteStopProvider,
            appComponent.geocodingServiceProvider, appComponent.locationSourceProvider,
            appComponent.eventDispatcherProvider, appComponent.geocodeStopProvider, appComponent.duplicateStopProvider,
            () -> new AutoOpenPreferences((KeyValueStore) appModule.contextFactory.get()), () -> ProcessLifecycleOwner.get().getLifecycle(),
            new SessionServiceFactory(appModule.stopStoreProvider, appComponent.appPredicateProvider,
                appComponent.routeTimeFormatterProvider, 5),
            () -> new StopChipFormatter(applicationProvider.get())), 2))
        .put(com.veltavik.ui.profileswitcher.dialog.ProfileSwitcherViewModel.class, () -> (ViewModelCreator) handle -> new com.veltavik.ui.profileswitcher.dialog.ProfileSwitcherViewModel(handle,
            appComponent.userInteractorProvider.get(), new com.veltavik.data.repository.FireTeamRepository(
                (com.google.firebase.firestore.CollectionReference) appComponent.teamsCollectionProvider.get(),
                (app.firestore.mapper.AccountMapper) appModule.teamMapperProvider.get(),
                appComponent.fireRepositoryManagerProvider.get()),
            updateUserProfile()))
        .put(com.veltavik.ui.copy.CopyStopsViewModel.class, () -> (ViewModelCreator) handle -> new com.veltavik.ui.copy.CopyStopsViewModel(handle,
            new com.veltavik.ui.copy.CopyStopsStateHolder(new com.veltavik.ui.copy.RouteTitleFormatter((ApplicationUiFormatters) appComponent.routeTimeFormatterProvider.get())),
            appComponent.getPagedRoutesProvider.get(), appComponent.getActiveRouteProvider.get(), appComponent.stopRepositoryProvider.get(),
            appComponent.createRouteProvider.get(), appComponent.copyStopsProvider.get(), appComponent.fireRepositoryManagerProvider.get()))
        .put(com.veltavik.ui.wizard.WizardViewModel.class, () -> (ViewModelCreator) handle -> new com.veltavik.ui.wizard.WizardViewModel(handle,
            appComponent.updateSettingsProvider.get(), (ApplicationUiFormatters) appComponent.routeTimeFormatterProvider.get(),
            appEventQueue, appComponent.appPredicateProvider.get(),
            (com.veltavik.kit.analytics.tracking.EventTracking) appComponent.eventDispatcherProvider.get()))
        .put(com.veltavik.ui.scanner.LabelScannerViewModel.class, () -> (ViewModelCreator) handle -> new com.veltavik.ui.scanner.LabelScannerViewModel(handle,
            appComponent.getActiveRouteSnapshotProvider.get(), (places.PlaceManager) appComponent.geocodingServiceProvider.get(),
            appComponent.createStopProvider.get(),
            new com.veltavik.ui.scanner.AddressTextExtractor(new logging.Logger(appModule.logBroadcasterProvider.get())))).build()));
  }

  /** Stores the profile the user picks in the profile switcher. */
  public com.veltavik.domain.interactors.UpdateUserProfile updateUserProfile() {
    // Builds a fresh UpdateUserProfile on each call. It runs when the ProfileSwitcherViewModel
    // creator runs, so each such view model gets its own instance, with an UpdateLastSeen over a
    // LastSeenManager on the teams collection and the app clock.
    return new com.veltavik.domain.interactors.UpdateUserProfile(appComponent.settingsRepositoryProvider.get(),
        appComponent.validateActiveRouteProvider.get(),
        new com.veltavik.domain.interactors.UpdateLastSeen(appComponent.userInteractorProvider.get(),
            new lastseen.LastSeenManager((com.google.firebase.firestore.CollectionReference) appComponent.teamsCollectionProvider.get(),
                (org.threeten.bp.Clock) appComponent.clockProvider.get())),
        (com.veltavik.kit.analytics.tracking.EventTracking) appComponent.eventDispatcherProvider.get());
  }

  /** What the login screen's view model is built from. */
  public LoginDependencies loginDependencies() {
    // A ProviderFactory over the application. It is read only when the lambda below builds
    // PlayStoreReferManager, which happens after the login view model asks for it.
    Provider referrer = new app.factory2.ProviderFactory(applicationProvider, 3);
    // The sign-in handler factory is wrapped in DoubleCheck here, so one handler is shared within
    // this LoginDependencies. Each call to loginDependencies() starts a new cache, and the
    // LoginViewModel entry calls it every time that entry is got.
    return new LoginDependencies(appComponent.eventDispatcherProvider, applicationProvider,
        appComponent.settingsRepositoryProvider, DoubleCheck.provider(appComponent.signInHandlerFactory),
        new ServiceFactory(appModule.logBroadcasterProvider, 8), appComponent.appPredicateProvider,
        appComponent.deepLinkManagerProvider,
        () -> new PlayStoreReferManager(referrer, appModule.logBroadcasterProvider.get()),
        userSessionManagerProvider, appModule.logBroadcasterProvider);
  }

  /** What the dialogs and the routes drawer of the activity's screens are built from. */
  public DialogDependencies dialogDependencies() {
    // The screen host is the activity, cast only when that provider is got, and the cast fails if
    // the activity is not a ScreenHost. The A/B test registry provider comes from the session
    // component current when this method runs, which is when the drawer factory lambda in
    // fragmentFactory calls it.
    return new DialogDependencies(() -> (ScreenHost) activity, dialogFactoryProvider,
        appComponent.eventDispatcherProvider, sessionComponent().abTestRegistryProvider,
        activityUiFormattersProvider, (Provider) appComponent.cacheProvider);
  }

  private SessionComponentImpl sessionComponent() {
    // Asks for the session component on every call without caching it, so each caller gets the one
    // belonging to the session current at that moment. Either cast throws ClassCastException if
    // the application or the component is of another type.
    return (SessionComponentImpl) ((CircuitApp) activity.getApplication()).getUserSessionManager().getSessionComponent();
  }

  /** What the home screen's view model is built from, in its constructor's order. */
  public AppStartupProviders startupProviders() {
    // settingsSync and appUpdates are raw providers that run only when homeViewModel calls get().
    // Each get builds a new flow bound to the process lifecycle, not to the activity's.
    Provider settingsSync = () -> new SyncSettingsEventFlow(appComponent.syncSettingsProvider.get(),
        new app.init.NightModeController((app.settings.SettingsRepository) appModule.appSettingsProvider.get()), applicationProvider.get(), ProcessLifecycleOwner.get().getLifecycle());
    Provider appUpdates = () -> new AppUpdatesEventFlow(appComponent.getAppUpdatesProvider.get(),
        appComponent.appPredicateProvider.get(), (app.intents.IntentSource) appModule.linkModuleFactory.get(), ProcessLifecycleOwner.get().getLifecycle());
    // teamsSubscriptionManagerProvider() is called now but only returns a provider, so the team
    // lookup is built only when the validator itself is built.
    Provider userStateValidator = new UserStateValidatorProvider(appComponent.validateActiveRouteProvider,
        appComponent.authManagerProvider, permissionManagerProvider, appComponent.eventDispatcherProvider,
        teamsSubscriptionManagerProvider(), appComponent.locationSourceProvider, appComponent.getSubscriptionInfoProvider,
        appComponent.userInteractorProvider, appComponent.appPredicateProvider);
    // Arguments are positional and many are raw Provider, so the compiler cannot catch two swapped
    // slots. eventDispatcherProvider is passed twice and fills two separate slots, and the order
    // must follow AppStartupProviders' constructor.
    return new AppStartupProviders(settingsSync, appUpdates, applicationProvider,
        appComponent.getActiveRouteSnapshotProvider, appComponent.importSharedRouteProvider,
        appComponent.appPredicateProvider, appComponent.eventDispatcherProvider,
        (Provider) appModule.deepLinkQueueProvider, appComponent.routeRepositoryProvider,
        appComponent.deepLinkManagerProvider, userStateValidator, permissionManagerProvider,
        (Provider) appComponent.routeTitleGeneratorProvider, appComponent.eventDispatcherProvider,
        appComponent.userUtilsProvider, userSessionManagerProvider);
  }

  /** Whether the user's team pays: the active team, read from Firestore, and the persisted flag. */
  private Provider teamsSubscriptionManagerProvider() {
    // Nothing is cached: each get() builds a new manager, its own GetActiveTeam on the app
    // dispatcher scope, and a FireTeamRepository separate from the ones the drawer and the profile
    // switcher create.
    return () -> new com.veltavik.billing.TeamsSubscriptionManager(
        new com.veltavik.domain.interactors.GetActiveTeam((kotlinx.coroutines.CoroutineScope) appModule.dispatcherProvider.get(),
            appComponent.userInteractorProvider.get(),
            new com.veltavik.data.repository.FireTeamRepository(
                (com.google.firebase.firestore.CollectionReference) appComponent.teamsCollectionProvider.get(),
                (app.firestore.mapper.AccountMapper) appModule.teamMapperProvider.get(),
                appComponent.fireRepositoryManagerProvider.get())),
        new com.veltavik.billing.providers.SubscriptionPersister((app.preferences.KeyValueStore) appModule.contextFactory.get()));
  }

  /**
   * Static, so it reads only from p and handle, never from this component's fields.
   */
  private static HomeViewModel homeViewModel(androidx.lifecycle.SavedStateHandle handle, AppStartupProviders p) {
    // Calls get() on every startup provider at once, so the whole home graph is built when the
    // creator runs.
    return new HomeViewModel(handle, p.settingsSyncProvider.get(),
        p.routeListenerProvider.get(), p.applicationProvider.get(),
        p.activeRouteSnapshotProvider.get(), p.importSharedRouteProvider.get(), p.predicateProvider.get(),
        p.eventsProvider.get(), p.eventQueueProvider.get(), p.navigatorProvider.get(),
        p.deepLinkManagerProvider.get(), p.userStateValidatorProvider.get(), p.permissionManagerProvider.get(),
        p.analyticsProvider.get(), p.eventBusProvider.get(), p.userUtilsProvider.get(),
        p.userSessionManagerProvider.get());
  }


  /** The route-planning screen's fragment, built by EditRouteFragmentFactory. */
  private com.veltavik.ui.home.editroute.EditRouteFragment editRouteFragment() {
    // Registered in fragmentFactory as a method reference, so every instantiation of
    // EditRouteFragment goes through a new EditRouteFragmentFactory. routePrinter is passed as a
    // method reference too, so each get() on it makes a new printer.
    return (com.veltavik.ui.home.editroute.EditRouteFragment) new app.editroute.EditRouteFragmentFactory(
        viewModelFactoryProvider, this::routePrinter, appComponent.cacheProvider,
        appComponent.eventDispatcherProvider, dialogFactoryProvider, activityUiFormattersProvider,
        () -> new com.veltavik.core.device.DeviceUtils(activity),
        () -> new app.navmap.NavigationPools(() -> null, () -> null),
        () -> new com.google.android.gms.maps.model.MapStyleOptions("[]"),
        appComponent.internalNavigationManagerProvider,
        () -> (places.PlaceManager) appComponent.geocodingServiceProvider.get(),
        () -> new app.map.marker.MarkerIconRenderer(activity)).get();
  }

  /** The planning and driving screens' route printer: the route's HTML, printed through the activity's print manager. */
  private com.veltavik.utils.printing.HtmlRoutePrinter routePrinter() {
    // The print manager is obtained through PrintManagerProvider from this activity, so printing
    // goes through the activity, not the application.
    Provider printerService = () -> new com.veltavik.android.printing.AndroidHtmlPrinterService(activity,
        (android.print.PrintManager) new app.injection.PrintManagerProvider(() -> activity).get(), activity.getPackageManager());
    // Here SessionServiceFactory with 9 is cast to RouteHtmlAdapter, while the same class with 5
    // is cast to StopPropertiesFactory elsewhere, so a number and its cast go together. The
    // printer service passes through MiscProvider with a PrinterModule before its cast.
    return new com.veltavik.utils.printing.HtmlRoutePrinter(
        (com.veltavik.utils.printing.RouteHtmlAdapter) new SessionServiceFactory(applicationProvider,
            appComponent.routeTimeFormatterProvider, appModule.stopStoreProvider, 9).get(),
        (printer.HtmlPrinterService) new app.di2.MiscProvider(new app.di5.PrinterModule(), printerService).get());
  }

  /**
   * One queue for this component, handed to both the planning screen's view model and the
   * wizard's. The driving and edit-stop view models take deepLinkQueueProvider's queue instead. As
   * a field initializer it runs before the constructor body, so it is set before any creator
   * lambda can read it.
   */
  private final com.veltavik.kit.EventQueue appEventQueue = new com.veltavik.kit.EventQueue();

  /** The route-planning screen's view model, in its constructor's order. */
  private ViewModel editRouteViewModel(androidx.lifecycle.SavedStateHandle handle) {
    // Each value is fetched once here and reused below, so the view model, map controller and
    // formatters share one application, dispatcher, settings, snapshot and formatter instance.
    Application application = applicationProvider.get();
    analytics.EventDispatcher events = appComponent.eventDispatcherProvider.get();
    app.settings.SettingsRepository settings = (app.settings.SettingsRepository) appModule.appSettingsProvider.get();
    com.veltavik.components.AppPredicate predicate = appComponent.appPredicateProvider.get();
    com.veltavik.domain.interactors.GetActiveRouteSnapshot snapshot = appComponent.getActiveRouteSnapshotProvider.get();
    com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationManager navigation =
        appComponent.internalNavigationManagerProvider.get();
    app.ui.text.ApplicationUiFormatters uiFormatters =
        (app.ui.text.ApplicationUiFormatters) appComponent.routeTimeFormatterProvider.get();
    Provider stopStore = appModule.stopStoreProvider;
    // Wraps EditRouteObjectFactory with 0, with uiFormatters fixed to the instance read above. It
    // is got exactly once, on the next line.
    Provider formatters = () -> new app.editroute.EditRouteObjectFactory(() -> uiFormatters,
        new app.di.SessionServiceFactory(stopStore, appComponent.appPredicateProvider, () -> uiFormatters, 5),
        stopStore, () -> new com.veltavik.components.stops.details.StopChipFormatter(application),
        appComponent.appPredicateProvider, applicationProvider, appComponent.userPrivilegesManagerProvider, 0).get();
    com.veltavik.ui.home.editroute.EditRouteFormatters editRouteFormatters =
        (com.veltavik.ui.home.editroute.EditRouteFormatters) formatters.get();
    // The app dispatcher's scope, handed to the map controller as a lambda that always returns
    // this one instance.
    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) appModule.dispatcherProvider.get();
    // The map controller receives the same editRouteFormatters and uiFormatters that the view
    // model gets, through lambdas over the locals.
    Object mapController = new app.navmap.MapControllerFactory(appComponent.getActiveRouteSnapshotProvider,
        appComponent.locationSourceProvider, appComponent.eventDispatcherProvider, (Provider) appModule.appSettingsProvider,
        appComponent.internalNavigationManagerProvider, () -> scope, (Provider) appModule.eventsProviderFactory,
        () -> editRouteFormatters, () -> uiFormatters).get();
    // The same EditRouteObjectFactory class with 1 yields the navigation journey, cast below to
    // StartStopNavigationJourney, while 0 yields the formatters.
    Object journey = new app.editroute.EditRouteObjectFactory(appComponent.eventDispatcherProvider,
        appComponent.appPredicateProvider, appComponent.updateSettingsProvider, appModule.appSettingsProvider,
        () -> new overlay.OverlayPermissionChecker(application), appComponent.getFeaturesProvider,
        appComponent.internalNavigationManagerProvider, 1).get();
    app.repository.RouteRepository routes = (app.repository.RouteRepository) appComponent.routeRepositoryProvider.get();
    // A Lazy: the optimiser is built the first time the view model calls get() and reused after
    // that.
    dagger.Lazy optimize = optimizeActiveRoute(events, snapshot, settings, (routes.StopStore) stopStore.get());
    // Arguments are positional, and several are method references. events::dispatch is bound to
    // the dispatcher fetched above, and NavigateClicked::new acts as that event's factory.
    // FinishDrivingRoute and ShareRouteProgress share one RouteRepository. The paywall controller,
    // toast controller and break use cases are built together with the view model.
    return new com.veltavik.ui.home.editroute.EditRouteViewModel(handle, snapshot,
        appComponent.updateLastKnownLocationProvider.get(), appEventQueue, appComponent.getFeaturesProvider.get(),
        application, ProcessLifecycleOwner.get().getLifecycle(), kotlinx.coroutines.Dispatchers.getMain(), settings,
        optimize, appComponent.deepLinkManagerProvider.get(), appComponent.markAsDoneProvider.get(),
        appComponent.undoMarkAsDoneProvider.get(), appComponent.makeNextStopProvider.get(), appComponent.clearStopsProvider.get(),
        appComponent.startDrivingRouteProvider.get(), new com.veltavik.domain.interactors.FinishDrivingRoute(routes),
        events::dispatch, predicate, (com.veltavik.links.UrlIntentProvider) appComponent.deepLinkParserFactory.get(),
        appComponent.createSharedRouteProvider.get(), new com.veltavik.domain.interactors.ShareRouteProgress(routes),
        editRouteFormatters, appComponent.createStopProvider.get(), appComponent.deleteStopProvider.get(),
        appComponent.undoOptimizationProvider.get(), appComponent.undoCompletedRouteProvider.get(),
        new com.veltavik.ui.home.editroute.paywall.EditRoutePaywallController(snapshot, appComponent.userInteractorProvider.get(),
            appComponent.subscriptionManagerProvider.get(), events, uiFormatters),
        navigation, (com.veltavik.ui.home.editroute.map.MapController) mapController,
        (com.veltavik.ui.home.editroute.StartStopNavigationJourney) journey,
        com.veltavik.analytics.tracking.DriverEvents.NavigateClicked::new, appComponent.duplicateStopProvider.get(),
        new com.veltavik.ui.home.editroute.toasts.EditRouteToastController(),
        new com.veltavik.domain.interactors.MarkBreakAsDone(appComponent.breakRepositoryProvider.get(), appComponent.fireRepositoryManagerProvider.get(), events::dispatch),
        new com.veltavik.domain.interactors.UpdateBreakAndResetRoute(appComponent.breakRepositoryProvider.get(), appComponent.updateRouteProvider.get(),
            appComponent.fireRepositoryManagerProvider.get()),
        appComponent.breakRepositoryProvider.get(), appComponent.updateStopsAndResetRouteProvider.get());
  }

  /** Optimising the active route, made on first use: the planning and driving view models take it the same way. */
  private dagger.Lazy optimizeActiveRoute(analytics.EventDispatcher events,
      com.veltavik.domain.interactors.GetActiveRouteSnapshot snapshot, app.settings.SettingsRepository settings,
      routes.StopStore stopStore) {
    // Every call returns a new Lazy, so the planning and driving view models each get their own
    // OptimizeActiveRoute. Within one Lazy, DoubleCheck builds it once even under concurrent get()
    // calls. The RouteOptimized lambda closes over the settings passed in and adds them to every
    // event it makes.
    return dagger.internal.DoubleCheck.lazy((Provider) () -> new com.veltavik.domain.optimisation.OptimizeActiveRoute(
        events, snapshot, (app.optimize.RouteOptimizer) appComponent.optimizationManagerProvider.get(),
        appModule.logBroadcasterProvider.get(), appComponent.locationSourceProvider.get(), appComponent.settingsRepositoryProvider.get(),
        (route, stops, processing, waiting, difference) ->
            new com.veltavik.analytics.tracking.DriverEvents.RouteOptimized(route, stops, processing, waiting, difference, settings),
        new app.prefs2.OptimizationPrefs((app.preferences.KeyValueStore) appModule.contextFactory.get()),
        appComponent.getFeaturesProvider.get(), stopStore, appComponent.undoCompletedRouteProvider.get()));
  }

  /** The driving screen's fragment, built like the planning screen's. */
  private com.veltavik.ui.home.navigate.NavigateFragment navigateFragment() {
    // Unlike editRouteFragment, the printer is wrapped in DoubleCheck.lazy, so each fragment gets
    // one printer, built on first use. The remaining arguments are got eagerly.
    return new com.veltavik.ui.home.navigate.NavigateFragment(viewModelFactoryProvider.get(),
        dagger.internal.DoubleCheck.lazy((Provider) this::routePrinter), appComponent.cacheProvider.get(),
        appComponent.eventDispatcherProvider.get(), dialogFactoryProvider.get(), activityUiFormattersProvider.get(),
        new com.veltavik.core.device.DeviceUtils(activity));
  }

  /** The driving screen's view model, in its constructor's order. */
  private ViewModel navigateViewModel(androidx.lifecycle.SavedStateHandle handle) {
    // Mirrors editRouteViewModel: each value is fetched once and shared by the formatters, the
    // optimiser and the view model.
    Application application = applicationProvider.get();
    analytics.EventDispatcher events = appComponent.eventDispatcherProvider.get();
    app.settings.SettingsRepository settings = (app.settings.SettingsRepository) appModule.appSettingsProvider.get();
    com.veltavik.domain.interactors.GetActiveRouteSnapshot snapshot = appComponent.getActiveRouteSnapshotProvider.get();
    app.ui.text.ApplicationUiFormatters uiFormatters =
        (app.ui.text.ApplicationUiFormatters) appComponent.routeTimeFormatterProvider.get();
    // One StopStore instance reaches both the optimiser and NavigateFormatters.
    routes.StopStore stopStore = (routes.StopStore) appModule.stopStoreProvider.get();
    app.repository.RouteRepository routes = (app.repository.RouteRepository) appComponent.routeRepositoryProvider.get();
    dagger.Lazy optimize = optimizeActiveRoute(events, snapshot, settings, stopStore);
    com.veltavik.ui.home.navigate.NavigateFormatters formatters = new com.veltavik.ui.home.navigate.NavigateFormatters(uiFormatters,
        (app.stop.detail.StopPropertiesFactory) new SessionServiceFactory(appModule.stopStoreProvider, appComponent.appPredicateProvider,
            appComponent.routeTimeFormatterProvider, 5).get(),
        stopStore, new com.veltavik.components.stops.details.StopChipFormatter(application));
    // Takes the deep-link queue rather than appEventQueue. Its paywall controller gets
    // events::dispatch, where the planning screen's paywall controller gets the dispatcher object
    // itself.
    return new com.veltavik.ui.home.navigate.NavigateViewModel(handle, snapshot, appComponent.getFeaturesProvider.get(), (EventQueue) appModule.deepLinkQueueProvider.get(),
        appComponent.updateLastKnownLocationProvider.get(), application, ProcessLifecycleOwner.get().getLifecycle(),
        kotlinx.coroutines.Dispatchers.getMain(), settings, appComponent.updateSettingsProvider.get(), optimize,
        appComponent.deepLinkManagerProvider.get(), appComponent.markAsDoneProvider.get(), appComponent.undoMarkAsDoneProvider.get(),
        appComponent.makeNextStopProvider.get(), appComponent.clearStopsProvider.get(), appComponent.startDrivingRouteProvider.get(),
        new com.veltavik.domain.interactors.FinishDrivingRoute(routes), events::dispatch, appComponent.appPredicateProvider.get(),
        new overlay.OverlayPermissionChecker(application), appComponent.userPrivilegesManagerProvider.get(),
        (com.veltavik.links.UrlIntentProvider) appComponent.deepLinkParserFactory.get(), appComponent.createSharedRouteProvider.get(),
        new com.veltavik.domain.interactors.ShareRouteProgress(routes), formatters, appComponent.deleteStopProvider.get(),
        appComponent.undoOptimizationProvider.get(), appComponent.undoCompletedRouteProvider.get(),
        new com.veltavik.ui.home.navigate.paywall.NavigationPaywallController(snapshot, appComponent.userInteractorProvider.get(),
            appComponent.subscriptionManagerProvider.get(), events::dispatch, uiFormatters),
        appComponent.internalNavigationManagerProvider.get());
  }

  /** The planning screen's stop details sheet's view model: its creator, id 0. */
  private ViewModelCreator<?> stopDetailSheetViewModelFactory() {
    // Runs each time the map entry is got, so each call yields a new DependencyViewModelFactory
    // that captures the application and formatters read at that moment.
    Application application = applicationProvider.get();
    app.ui.text.ApplicationUiFormatters uiFormatters =
        (app.ui.text.ApplicationUiFormatters) appComponent.routeTimeFormatterProvider.get();
    // Unlike in editRouteViewModel, formatters stays a provider, so every get() builds a new
    // EditRouteObjectFactory and a new set of formatters.
    Provider formatters = () -> new app.editroute.EditRouteObjectFactory(() -> uiFormatters,
        new app.di.SessionServiceFactory(appModule.stopStoreProvider, appComponent.appPredicateProvider, () -> uiFormatters, 5),
        appModule.stopStoreProvider, () -> new StopChipFormatter(application),
        appComponent.appPredicateProvider, applicationProvider, appComponent.userPrivilegesManagerProvider, 0).get();
    // SessionServiceFactory with 5 is passed unresolved as a Provider here, whereas
    // EditStopViewModel and the driving screen call get() on it at once.
    return new DependencyViewModelFactory(new app.di.viewmodel.ViewModelDependencies(
        appComponent.getActiveRouteSnapshotProvider, (Provider) appModule.pushSourceProvider,
        (Provider) new SessionServiceFactory(appModule.stopStoreProvider, appComponent.appPredicateProvider,
            appComponent.routeTimeFormatterProvider, 5),
        () -> new StopChipFormatter(application), () -> uiFormatters, formatters, applicationProvider,
        () -> (com.veltavik.links.UrlIntentProvider) appComponent.deepLinkParserFactory.get(),
        () -> new navigation.NavigationIntentFactory((app.settings.SettingsRepository) appModule.appSettingsProvider.get(),
            (app.intents.IntentSource) appModule.linkModuleFactory.get(), (connection.ConnectionMonitor) appModule.eventsProviderFactory.get()),
        appComponent.getFeaturesProvider, appComponent.internalNavigationManagerProvider), 0);
  }

  @Override
  public FragmentFactory fragmentFactory() {
    // Builds a new map and MapFragmentFactory on every call. Entries are providers, so a fragment
    // is constructed only when that class is instantiated. Most entries take
    // viewModelFactoryProvider.get(), the single cached factory. A class listed twice makes
    // build() or ImmutableMap.of throw IllegalArgumentException.
    return new MapFragmentFactory(ImmutableMap.<Class<? extends Fragment>, Provider<Fragment>>builder()
        .put(FeedbackFragment.class, (Provider) () -> new FeedbackFragment(viewModelFactoryProvider.get()))
        .put(com.veltavik.ui.teams.invite.TeamInviteFragment.class, (Provider) () -> new com.veltavik.ui.teams.invite.TeamInviteFragment(viewModelFactoryProvider.get(), dialogFactoryProvider.get()))
        .put(com.veltavik.ui.billing.compare.ComparePlansFragment.class, (Provider) () -> new com.veltavik.ui.billing.compare.ComparePlansFragment(viewModelFactoryProvider.get()))
        .put(MelmeVanFragment.class, (Provider) () -> new MelmeVanFragment(viewModelFactoryProvider.get()))
        .put(com.veltavik.ui.tutorial.TutorialFragment.class, (Provider) () -> new com.veltavik.ui.tutorial.TutorialFragment(viewModelFactoryProvider.get()))
        .put(com.veltavik.ui.include_stops.IncludeStopsFragment.class, (Provider) () -> new com.veltavik.ui.include_stops.IncludeStopsFragment(viewModelFactoryProvider.get()))
        .put(com.veltavik.ui.scanner.LabelScannerFragment.class, (Provider) () -> new com.veltavik.ui.scanner.LabelScannerFragment(viewModelFactoryProvider.get()))
        .putAll((java.util.Map) ImmutableMap.of(
        LoginFragment.class, new app.factory2.ScreenProvider(viewModelFactoryProvider, dialogFactoryProvider, 3),
        HomeFragment.class, new HomeFragmentProvider(viewModelFactoryProvider, dialogFactoryProvider,
            appModule.linkModuleFactory,
            () -> new RoutesDrawerFactory(dialogDependencies(), viewModelFactoryProvider, (Provider) activityUiFormattersProvider),
            appComponent.eventDispatcherProvider, appComponent.appPredicateProvider),
        LoadVehicleFragment.class, new app.prefs2.SwitchingProvider(viewModelFactoryProvider, 12),
        SubscriptionFragment.class, (Provider) () -> new SubscriptionFragment(viewModelFactoryProvider.get(), appComponent.eventDispatcherProvider.get()),
        DeliveryFragment.class, (Provider) () -> new DeliveryFragment(viewModelFactoryProvider.get(),
            new DeliveryEpoxyController(activity, activityUiFormattersProvider.get())),
        CancelSubscriptionFragment.class, new app.di6.SwitchingProvider(viewModelFactoryProvider, dialogFactoryProvider, 6),
        ReferralFragment.class, new app.di3.SwitchingProvider(viewModelFactoryProvider, 8),
        RouteCreateFragment.class, new ServiceFactory(viewModelFactoryProvider, 9),
        com.veltavik.ui.home.editroute.EditRouteFragment.class, (Provider) this::editRouteFragment))
        .put(SettingsFragment.class, (Provider) () -> new SettingsFragment(appComponent.updateSettingsProvider.get(),
            (app.settings.SettingsRepository) appModule.appSettingsProvider.get(), appComponent.getFeaturesProvider.get(),
            (com.veltavik.utils.UserSessionManager) userSessionManagerProvider.get(), activityUiFormattersProvider.get()))
        .put(EditStopBottomSheetFragment.class, new app.di6.SwitchingProvider(viewModelFactoryProvider, appComponent.eventDispatcherProvider, 8))
        .put(EditStopFragment.class, (Provider) () -> new EditStopFragment(viewModelFactoryProvider.get(),
            activityUiFormattersProvider.get(), dialogFactoryProvider.get()))
        .put(AddressPickerFragment.class, new app.di6.SwitchingProvider(viewModelFactoryProvider, activityUiFormattersProvider, 11))
        .put(com.veltavik.ui.home.navigate.NavigateFragment.class, (Provider) this::navigateFragment)
        .put(com.veltavik.ui.edit.EditStopInlineFragment.class, (Provider) () -> new com.veltavik.ui.edit.EditStopInlineFragment(
            viewModelFactoryProvider.get(), appComponent.eventDispatcherProvider.get()))
        .put(com.veltavik.ui.dialogs.speech.SpeechInputFragment.class, speechInputFragmentProvider())
        // nav_main's notes and notes_dialog; ComponentProvider's last kind builds NotesFragment.
        .put(com.veltavik.ui.notes.NotesFragment.class, new app.analytics.ComponentProvider(viewModelFactoryProvider, 10))
        .put(com.veltavik.ui.copy.CopyStopsFragment.class, (Provider) () -> new com.veltavik.ui.copy.CopyStopsFragment(viewModelFactoryProvider.get()))
        .put(com.veltavik.ui.profileswitcher.dialog.ProfileSwitcherDialog.class, (Provider) () -> new com.veltavik.ui.profileswitcher.dialog.ProfileSwitcherDialog(viewModelFactoryProvider.get()))
        .put(com.veltavik.ui.notes.NotesDialogFragment.class, (Provider) () -> new com.veltavik.ui.notes.NotesDialogFragment(viewModelFactoryProvider.get()))
        .put(com.veltavik.ui.dialogs.package_id.PackageLabelIntroductionFragment.class,
            new app.di6.SwitchingProvider(appComponent.updateSettingsProvider, appComponent.eventDispatcherProvider, 7))
        .put(com.veltavik.ui.dialogs.package_id.PackageLabelInfoFragment.class, new ServiceFactory(appComponent.eventDispatcherProvider, 10))
        .put(com.veltavik.ui.dialogs.location.EnableLocationFragment.class,
            new app.factory2.ScreenProvider(appComponent.locationSourceProvider, dialogFactoryProvider, 2))
        .build());
  }

  /**
   * nav_main's open_speech: MultiProvider's speech kind over the switching factories that build its
   * recogniser (ComponentProvider 6), audio manager (ProviderFactory 1) and input language
   * (SessionServiceFactory 1).
   */
  private Provider<Fragment> speechInputFragmentProvider() {
    // Not cached: it is got inside the SpeechToText lambda and also passed whole to MultiProvider.
    Provider languageManager = new SessionServiceFactory(applicationProvider, appComponent.updateSettingsProvider,
        appModule.appSettingsProvider, 1);
    // Runs only when something calls get() on speechToText. The audio manager comes from
    // ProviderFactory with 1 over the application and is cast to AudioManager.
    Provider speechToText = () -> new com.veltavik.android.speech.SpeechToText(
        new app.analytics.ComponentProvider(applicationProvider, 6), (app.locale.LanguageManager) languageManager.get(),
        appModule.logBroadcasterProvider.get(),
        (android.media.AudioManager) new app.factory2.ProviderFactory((Provider) applicationProvider, 1).get(),
        new com.veltavik.android.speech.SpeechAddressCorrection());
    // The cast to a Provider of Fragment is unchecked, so a wrong result would surface only where
    // the fragment factory uses it.
    return (Provider) new app.di2.MultiProvider(speechToText, dialogFactoryProvider, languageManager,
        permissionManagerProvider, appComponent.eventDispatcherProvider, 2);
  }

  /**
   * Fills three MainActivity fields that hold nothing from this component until it runs, so it
   * must be called before the activity reads them.
   */
  @Override
  public void inject(MainActivity activity) {
    // The same cached MapViewModelFactory the fragments receive, so view models for the activity
    // and for its fragments come from one map.
    activity.androidFactory = viewModelFactoryProvider.get();
    activity.authManager = appComponent.authManagerProvider.get();
    activity.logger = appModule.logBroadcasterProvider.get();
  }
}
