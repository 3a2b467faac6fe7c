/*
 * Bundles the four providers that ViewModelFactory reads when its kind is 0 to build a
 * CancelSubscriptionViewModel, and resolves none of them itself. Names and types differ: session
 * supplies the EventDispatcher and tracker supplies the IntentSource, and the view model receives
 * them in field order.
 */
package app.billing.di;

import analytics.EventDispatcher;
import com.veltavik.billing.SubscriptionManager;
import com.veltavik.domain.interactors.CancelSubscription;
import app.intents.IntentSource;

public final class CancelSubscriptionDependencies {
  public final javax.inject.Provider<CancelSubscription> cancelSubscription;
  public final javax.inject.Provider<EventDispatcher> session;
  public final javax.inject.Provider<IntentSource> tracker;
  public final javax.inject.Provider<SubscriptionManager> subscriptionManager;

  public CancelSubscriptionDependencies(javax.inject.Provider<CancelSubscription> cancelSubscription,
      javax.inject.Provider<EventDispatcher> session, javax.inject.Provider<IntentSource> tracker,
      javax.inject.Provider<SubscriptionManager> subscriptionManager) {
    this.cancelSubscription = cancelSubscription;
    this.session = session;
    this.tracker = tracker;
    this.subscriptionManager = subscriptionManager;
  }
}
