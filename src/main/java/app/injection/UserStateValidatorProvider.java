/*
 * Builds a new UserStateValidator on each get call from nine injected providers covering
 * active-route validation, authentication, permissions, event dispatch, subscriptions, location, a
 * user interactor and a predicate. Nothing is resolved at construction; the constructor only keeps
 * the providers for later use.
 */
package app.injection;

import app.di2.UserInteractor;
import app.location.LocationSource;
import com.veltavik.billing.TeamsSubscriptionManager;

import com.veltavik.auth.AuthManager;
import com.veltavik.components.AppPredicate;
import com.veltavik.domain.interactors.GetSubscriptionInfo;
import com.veltavik.domain.interactors.ValidateActiveRoute;
import com.veltavik.kit.permission.PermissionManager;
import com.veltavik.ui.home.UserStateValidator;

import analytics.EventDispatcher;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class UserStateValidatorProvider implements Factory {
  public final Provider<ValidateActiveRoute> activeRouteValidatorProvider;

  public final Provider<AuthManager> authManagerProvider;

  public final Provider<PermissionManager> permissionManagerProvider;

  public final Provider<EventDispatcher> eventsProvider;

  /**
   * Yields a TeamsSubscriptionManager; the field name does not reflect that type, so match by
   * generic type when editing.
   */
  public final Provider<TeamsSubscriptionManager> storageProvider;

  /**
   * Yields a LocationSource, passed sixth to UserStateValidator.
   */
  public final Provider<LocationSource> remoteConfigProvider;

  public final Provider<GetSubscriptionInfo> subscriptionInfoProvider;

  /**
   * Yields a UserInteractor, passed eighth, just before the predicate.
   */
  public final Provider<UserInteractor> featureFlagsProvider;

  public final Provider<AppPredicate> predicateProvider;

  public UserStateValidatorProvider(Provider<ValidateActiveRoute> activeRouteValidatorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<EventDispatcher> eventsProvider, Provider<TeamsSubscriptionManager> storageProvider,
      Provider<LocationSource> remoteConfigProvider,
      Provider<GetSubscriptionInfo> subscriptionInfoProvider,
      Provider<UserInteractor> featureFlagsProvider, Provider<AppPredicate> predicateProvider) {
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

  /**
   * Each provider is queried once per call, in the order UserStateValidator's constructor expects;
   * whether the returned objects are shared between validators depends on each provider's scope.
   */
  @Override
  public final Object get() {
    return new UserStateValidator(activeRouteValidatorProvider.get(), authManagerProvider.get(), permissionManagerProvider.get(), eventsProvider.get(), storageProvider.get(), remoteConfigProvider.get(), subscriptionInfoProvider.get(), featureFlagsProvider.get(), predicateProvider.get());
  }
}
