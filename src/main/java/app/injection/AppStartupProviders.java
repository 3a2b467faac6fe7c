package app.injection;

import app.di2.RouteUpdater;
import app.links.DeepLinkEvent;
import app.repository.RouteRepository;

import android.app.Application;

import analytics.EventDispatcher;

import com.veltavik.components.AppPredicate;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.domain.interactors.ImportSharedRoute;
import com.veltavik.domain.utils.UserUtils;
import com.veltavik.kit.EventQueue;
import com.veltavik.kit.permission.PermissionManager;
import com.veltavik.ui.home.UserStateValidator;
import com.veltavik.utils.DeepLinkManager;
import com.veltavik.utils.UserSessionManager;

import fk.a_2;

/**
 * Only holds the providers used at startup; nothing is fetched until a caller asks a provider for
 * a value.
 */
public final class AppStartupProviders {
  public final a_2<SettingsSyncDependencies> settingsSyncProvider;

  public final a_2<AppUpdateDependencies> routeListenerProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<GetActiveRouteSnapshot> activeRouteSnapshotProvider;

  public final a_2<ImportSharedRoute> importSharedRouteProvider;

  public final a_2<AppPredicate> predicateProvider;

  /**
   * Two separate EventDispatcher providers are kept; they are passed in as distinct arguments, so
   * callers must supply both in the declared order.
   */
  public final a_2<EventDispatcher> eventsProvider;

  public final a_2<EventQueue<DeepLinkEvent>> eventQueueProvider;

  public final a_2<RouteRepository> navigatorProvider;

  public final a_2<DeepLinkManager> deepLinkManagerProvider;

  public final a_2<UserStateValidator> userStateValidatorProvider;

  public final a_2<PermissionManager> permissionManagerProvider;

  public final a_2<RouteUpdater> analyticsProvider;

  public final a_2<EventDispatcher> eventBusProvider;

  public final a_2<UserUtils> userUtilsProvider;

  public final a_2<UserSessionManager> userSessionManagerProvider;

  /**
   * Sixteen providers in a fixed order; since two share the EventDispatcher type, swapping those
   * two compiles without error.
   */
  public AppStartupProviders(a_2<SettingsSyncDependencies> settingsSyncProvider,
      a_2<AppUpdateDependencies> routeListenerProvider,
      a_2<Application> applicationProvider,
      a_2<GetActiveRouteSnapshot> activeRouteSnapshotProvider,
      a_2<ImportSharedRoute> importSharedRouteProvider,
      a_2<AppPredicate> predicateProvider, a_2<EventDispatcher> eventsProvider,
      a_2<EventQueue<DeepLinkEvent>> eventQueueProvider,
      a_2<RouteRepository> navigatorProvider,
      a_2<DeepLinkManager> deepLinkManagerProvider,
      a_2<UserStateValidator> userStateValidatorProvider,
      a_2<PermissionManager> permissionManagerProvider,
      a_2<RouteUpdater> analyticsProvider, a_2<EventDispatcher> eventBusProvider,
      a_2<UserUtils> userUtilsProvider,
      a_2<UserSessionManager> userSessionManagerProvider) {
    this.settingsSyncProvider = settingsSyncProvider;
    this.routeListenerProvider = routeListenerProvider;
    this.applicationProvider = applicationProvider;
    this.activeRouteSnapshotProvider = activeRouteSnapshotProvider;
    this.importSharedRouteProvider = importSharedRouteProvider;
    this.predicateProvider = predicateProvider;
    this.eventsProvider = eventsProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.navigatorProvider = navigatorProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.userStateValidatorProvider = userStateValidatorProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventBusProvider = eventBusProvider;
    this.userUtilsProvider = userUtilsProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }
}
