/*
 * The three providers feed whichever constructor the id selects, in first, second, third order, so
 * each caller must pass them in the parameter order of the class it wants.
 */
package app.di5;

import javax.inject.Provider;

/**
 * One provider class serving several bindings; the id fixed at construction picks which object
 * get() builds from the providers, and each call builds a new one. Each provider's value is
 * handed to the constructor as the type it declares.
 */
public final class ComposedMapperFactory implements dagger.internal.Factory {
  public final Provider first;
  public final Provider second;
  public final Provider third;
  public final int id;

  public ComposedMapperFactory(Provider first, Provider second, Provider third, int id) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.id = id;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
        return new app.firestore.mapper.AccountMapper(ProviderValues.get(first), ProviderValues.get(second), ProviderValues.get(third));
      case 1:
        return new com.veltavik.data.repository.FireTeamRepository(ProviderValues.get(first), ProviderValues.get(second), ProviderValues.get(third));
      case 2:
        return new com.veltavik.domain.interactors.DuplicateStop(ProviderValues.get(first), ProviderValues.get(second), ProviderValues.get(third));
      case 3:
        return new abtest.ABTestManager(ProviderValues.get(first), ProviderValues.get(second), ProviderValues.get(third));
      default:
        // An id outside 0 to 3 is caught only here, when get() runs, as an AssertionError carrying
        // the id; building the factory with it succeeds, so id 4, for example, fails on the first
        // get().
        throw new AssertionError(id);
    }
  }
}
