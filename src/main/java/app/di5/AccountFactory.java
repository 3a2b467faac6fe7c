/*
 * Builds either a FireFunctions or an UpdateSettings, depending on the id. In both cases the five
 * providers are read first through fifth, matching the order of that constructor's parameters.
 */
package app.di5;

import javax.inject.Provider;

/**
 * One provider class serving several bindings; the id fixed at construction picks which object
 * get() builds from the providers, and each call builds a new one. Each provider's value is
 * handed to the constructor as the type it declares.
 */
public final class AccountFactory implements dagger.internal.Factory {
  public final Provider first;
  public final Provider second;
  public final Provider third;
  public final Provider fourth;
  public final Provider fifth;
  public final int id;

  /**
   * Stores the providers without reading them, so nothing is built until get() runs.
   */
  public AccountFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int id) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.id = id;
  }

  @Override
  public Object get() {
    // The constructor accepts any id, so a value other than 0 or 1 only surfaces at the first
    // get(), as an AssertionError carrying the id.
    switch (id) {
      case 0:
        return new com.veltavik.data.functions.FireFunctions(ProviderValues.get(first), ProviderValues.get(second), ProviderValues.get(third), ProviderValues.get(fourth), ProviderValues.get(fifth));
      case 1:
        return new com.veltavik.domain.interactors.UpdateSettings(ProviderValues.get(first), ProviderValues.get(second), ProviderValues.get(third), ProviderValues.get(fourth), ProviderValues.get(fifth));
      default:
        throw new AssertionError(id);
    }
  }
}
