package app.injection;

import app.di2.UserInteractor;
import app.location.LocationSource;
import app.storage.Storage;

import com.veltavik.auth.AuthManager;
import com.veltavik.components.AppPredicate;
import com.veltavik.domain.interactors.GetSubscriptionInfo;
import com.veltavik.domain.interactors.ValidateActiveRoute;
import com.veltavik.kit.permission.PermissionManager;
import com.veltavik.ui.home.UserStateValidator;

import analytics.EventDispatcher;
import fk.a_2;
import zi.c_2;

/**
 * Builds a fresh UserStateValidator on each get call, pulling all nine dependencies from their
 * providers at that time.
 */
public final class UserStateValidatorProvider implements c_2 {
  public final a_2<ValidateActiveRoute> activeRouteValidatorProvider;

  public final a_2<AuthManager> authManagerProvider;

  public final a_2<PermissionManager> permissionManagerProvider;

  public final a_2<EventDispatcher> eventsProvider;

  public final a_2<Storage> storageProvider;

  public final a_2<LocationSource> remoteConfigProvider;

  public final a_2<GetSubscriptionInfo> subscriptionInfoProvider;

  public final a_2<UserInteractor> featureFlagsProvider;

  public final a_2<AppPredicate> predicateProvider;

  /**
   * Parameter order is the order these dependencies reach the UserStateValidator constructor in
   * get, so both must change together.
   */
  public UserStateValidatorProvider(a_2<ValidateActiveRoute> activeRouteValidatorProvider,
      a_2<AuthManager> authManagerProvider,
      a_2<PermissionManager> permissionManagerProvider,
      a_2<EventDispatcher> eventsProvider, a_2<Storage> storageProvider,
      a_2<LocationSource> remoteConfigProvider,
      a_2<GetSubscriptionInfo> subscriptionInfoProvider,
      a_2<UserInteractor> featureFlagsProvider, a_2<AppPredicate> predicateProvider) {
    this.activeRouteValidatorProvider = activeRouteValidatorProvider;
    this.authManagerProvider = authManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.eventsProvider = eventsProvider;
    this.storageProvider = storageProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.subscriptionInfoProvider = subscriptionInfoProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.predicateProvider = predicateProvider;
  }

  @Override
  public final Object get() {
    // Each provider is asked once per call, in declared order; a provider that throws stops
    // construction before the later ones are read.
    return new UserStateValidator(activeRouteValidatorProvider.get(), authManagerProvider.get(), permissionManagerProvider.get(), eventsProvider.get(), storageProvider.get(), remoteConfigProvider.get(), subscriptionInfoProvider.get(), featureFlagsProvider.get(), predicateProvider.get());
  }
}
