/*
 * Supplies a new SubscriptionStateMapper each time get() is called; having no state, the factory
 * is used through the single instance in InstanceHolder.
 */
package app.di5;

import app.firestore.mapper.SubscriptionStateMapper;

/** The subscription state names' mapper (stateless, one per request). */
public final class SubscriptionStateMapperFactory implements dagger.internal.Factory<SubscriptionStateMapper> {

  public static final class InstanceHolder {
    public static final SubscriptionStateMapperFactory INSTANCE = new SubscriptionStateMapperFactory();
  }

  @Override
  public SubscriptionStateMapper get() {
    return new SubscriptionStateMapper();
  }
}
