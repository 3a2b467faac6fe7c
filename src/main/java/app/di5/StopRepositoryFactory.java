/*
 * Creates a new FireStopRepository on each get(), passing one value from each provider: stop
 * mapper, repository manager, route repository and dispatcher.
 */
package app.di5;

import com.veltavik.data.repository.FireStopRepository;

import javax.inject.Provider;

/** The stops in Firestore, under the routes of the route repository. */
public final class StopRepositoryFactory implements dagger.internal.Factory<FireStopRepository> {
  public final Provider stopMapperProvider;
  public final Provider repositoryManagerProvider;
  public final Provider routeRepositoryProvider;
  public final Provider dispatcherProvider;

  /**
   * The route repository arrives through a provider, so its value is taken only when get() runs.
   */
  public StopRepositoryFactory(Provider stopMapperProvider, Provider repositoryManagerProvider,
      Provider routeRepositoryProvider, Provider dispatcherProvider) {
    this.stopMapperProvider = stopMapperProvider;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FireStopRepository get() {
    // The order must follow the constructor's parameters. ProviderValues casts unchecked, so a
    // swap fails only here, with a ClassCastException.
    return new FireStopRepository(ProviderValues.get(stopMapperProvider), ProviderValues.get(repositoryManagerProvider),
        ProviderValues.get(routeRepositoryProvider), ProviderValues.get(dispatcherProvider));
  }
}
