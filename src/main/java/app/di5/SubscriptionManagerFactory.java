/*
 * Creates a new SubscriptionManager on every get() from eight providers, each read once per build:
 * preferences, billing, subscription store, settings repository, tracker, referral manager, logger
 * and clock.
 */
package app.di5;

import com.veltavik.billing.SubscriptionManager;

import javax.inject.Provider;

/** The subscription manager, from the providers in its constructor's order. */
public final class SubscriptionManagerFactory implements dagger.internal.Factory<SubscriptionManager> {
  public final Provider preferencesProvider;
  public final Provider billingProvider;
  public final Provider subscriptionStoreProvider;
  public final Provider settingsRepositoryProvider;
  public final Provider trackerProvider;
  public final Provider referralManagerProvider;
  public final Provider loggerProvider;
  public final Provider clockProvider;

  /**
   * The providers are raw, so nothing checks their value types when the factory is made. Each
   * provider must be passed in the position its field name gives.
   */
  public SubscriptionManagerFactory(Provider preferencesProvider, Provider billingProvider,
      Provider subscriptionStoreProvider, Provider settingsRepositoryProvider, Provider trackerProvider,
      Provider referralManagerProvider, Provider loggerProvider, Provider clockProvider) {
    this.preferencesProvider = preferencesProvider;
    this.billingProvider = billingProvider;
    this.subscriptionStoreProvider = subscriptionStoreProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.referralManagerProvider = referralManagerProvider;
    this.loggerProvider = loggerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SubscriptionManager get() {
    // The values follow the constructor's parameter order. A provider in the wrong place still
    // compiles and, when the types differ, fails here with a ClassCastException.
    return new SubscriptionManager(ProviderValues.get(preferencesProvider), ProviderValues.get(billingProvider),
        ProviderValues.get(subscriptionStoreProvider), ProviderValues.get(settingsRepositoryProvider),
        ProviderValues.get(trackerProvider), ProviderValues.get(referralManagerProvider),
        ProviderValues.get(loggerProvider), ProviderValues.get(clockProvider));
  }
}
