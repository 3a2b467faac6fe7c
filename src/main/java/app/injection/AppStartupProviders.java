/*
 * Bundles sixteen javax.inject providers needed by startup-related code into one object and
 * exposes them as public final fields; it resolves nothing itself. The constructor only stores
 * each provider, so no dependency is created until a caller invokes get on a field, and each such
 * call follows whatever scoping the injected provider has. Field names do not always match their
 * element types (for example routeListenerProvider yields AppUpdatesEventFlow and
 * analyticsProvider yields RouteUpdater), so wiring must follow the generic types and the
 * constructor's parameter order.
 */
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
import com.veltavik.ui.home.AppUpdatesEventFlow;
import com.veltavik.ui.home.SyncSettingsEventFlow;
import com.veltavik.ui.home.UserStateValidator;
import com.veltavik.utils.DeepLinkManager;
import com.veltavik.utils.UserSessionManager;

import javax.inject.Provider;

public final class AppStartupProviders {
  public final Provider<SyncSettingsEventFlow> settingsSyncProvider;

  public final Provider<AppUpdatesEventFlow> routeListenerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<GetActiveRouteSnapshot> activeRouteSnapshotProvider;

  public final Provider<ImportSharedRoute> importSharedRouteProvider;

  public final Provider<AppPredicate> predicateProvider;

  /**
   * First of two EventDispatcher providers; it is the seventh constructor argument while
   * eventBusProvider is the fourteenth, and swapping them at a call site would still compile.
   */
  public final Provider<EventDispatcher> eventsProvider;

  /**
   * Queue of DeepLinkEvent items; DeepLinkManagerProvider takes a queue of DeepLinkAction instead,
   * so the two are distinct bindings.
   */
  public final Provider<EventQueue<DeepLinkEvent>> eventQueueProvider;

  public final Provider<RouteRepository> navigatorProvider;

  public final Provider<DeepLinkManager> deepLinkManagerProvider;

  public final Provider<UserStateValidator> userStateValidatorProvider;

  public final Provider<PermissionManager> permissionManagerProvider;

  public final Provider<RouteUpdater> analyticsProvider;

  public final Provider<EventDispatcher> eventBusProvider;

  public final Provider<UserUtils> userUtilsProvider;

  public final Provider<UserSessionManager> userSessionManagerProvider;

  /**
   * Stores the arguments without null checks or get calls, so a null provider only fails later,
   * when a consumer dereferences that field.
   */
  public AppStartupProviders(Provider<SyncSettingsEventFlow> settingsSyncProvider,
      Provider<AppUpdatesEventFlow> routeListenerProvider,
      Provider<Application> applicationProvider,
      Provider<GetActiveRouteSnapshot> activeRouteSnapshotProvider,
      Provider<ImportSharedRoute> importSharedRouteProvider,
      Provider<AppPredicate> predicateProvider, Provider<EventDispatcher> eventsProvider,
      Provider<EventQueue<DeepLinkEvent>> eventQueueProvider,
      Provider<RouteRepository> navigatorProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<UserStateValidator> userStateValidatorProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<RouteUpdater> analyticsProvider, Provider<EventDispatcher> eventBusProvider,
      Provider<UserUtils> userUtilsProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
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
