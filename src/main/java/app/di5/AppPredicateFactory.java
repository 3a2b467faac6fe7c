/*
 * Each get() builds a new AppPredicate from seven providers and passes their values in the order
 * the constructor stored them.
 */
package app.di5;

import com.veltavik.components.AppPredicate;

import javax.inject.Provider;

/**
 * The app predicate, from the providers in its constructor's order. The component asks for id 0
 * only.
 */
public final class AppPredicateFactory implements dagger.internal.Factory<AppPredicate> {
  public final Provider preferencesProvider;
  public final Provider settingsProvider;
  public final Provider overlayPermissionProvider;
  public final Provider deviceUtilsProvider;
  public final Provider userStatsProvider;
  public final Provider subscriptionManagerProvider;
  public final Provider referralManagerProvider;
  public final int id;

  /**
   * All parameters are raw Providers, so a swapped pair still compiles; the order here must match
   * the AppPredicate constructor, with preferences first and the referral manager last.
   */
  public AppPredicateFactory(Provider preferencesProvider, Provider settingsProvider,
      Provider overlayPermissionProvider, Provider deviceUtilsProvider, Provider userStatsProvider,
      Provider subscriptionManagerProvider, Provider referralManagerProvider, int id) {
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
    this.overlayPermissionProvider = overlayPermissionProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.userStatsProvider = userStatsProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.referralManagerProvider = referralManagerProvider;
    this.id = id;
  }

  @Override
  public AppPredicate get() {
    // Values are taken left to right when get() runs, so nothing is fetched while the factory is
    // built; an exception from one provider stops the later ones from being asked, and no
    // predicate is returned.
    return new AppPredicate(ProviderValues.get(preferencesProvider), ProviderValues.get(settingsProvider),
        ProviderValues.get(overlayPermissionProvider), ProviderValues.get(deviceUtilsProvider),
        ProviderValues.get(userStatsProvider), ProviderValues.get(subscriptionManagerProvider),
        ProviderValues.get(referralManagerProvider));
  }
}
