package app.billing.di;

import analytics.EventDispatcher;
import com.veltavik.billing.SubscriptionManager;
import com.veltavik.domain.interactors.CancelSubscription;
import app.intents.IntentSource;

/**
 * Holds providers for CancelSubscriptionViewModel. Values are fetched only when the view model is
 * created, so each creation reads them fresh.
 */
public final class CancelSubscriptionDependencies {
  public final fk.a_2<CancelSubscription> cancelSubscription;
  public final fk.a_2<EventDispatcher> session;
  public final fk.a_2<IntentSource> tracker;
  public final fk.a_2<SubscriptionManager> subscriptionManager;

  public CancelSubscriptionDependencies(fk.a_2<CancelSubscription> cancelSubscription,
      fk.a_2<EventDispatcher> session, fk.a_2<IntentSource> tracker,
      fk.a_2<SubscriptionManager> subscriptionManager) {
    this.cancelSubscription = cancelSubscription;
    this.session = session;
    this.tracker = tracker;
    this.subscriptionManager = subscriptionManager;
  }
}
