/*
 * Ids 1 and 2 are handled, each passing first and then second to the chosen constructor; any other
 * id, 0 included, is accepted here and throws AssertionError from get().
 */
package app.di5;

import javax.inject.Provider;

/**
 * One provider class serving several bindings; the id fixed at construction picks which object
 * get() builds from the providers, and each call builds a new one. Each provider's value is
 * handed to the constructor as the type it declares.
 */
public final class MapperFactory implements dagger.internal.Factory {
  public final Provider first;
  public final Provider second;
  public final int id;

  /**
   * The providers are raw, so their order must match the parameter order of the class the id
   * selects.
   */
  public MapperFactory(Provider first, Provider second, int id) {
    this.first = first;
    this.second = second;
    this.id = id;
  }

  @Override
  public Object get() {
    switch (id) {
      case 1:
        return new app.firestore.mapper.UniversalSubscriptionMapper(ProviderValues.get(first), ProviderValues.get(second));
      case 2:
        return new com.veltavik.domain.interactors.CancelSubscription(ProviderValues.get(first), ProviderValues.get(second));
      default:
        throw new AssertionError(id);
    }
  }
}
