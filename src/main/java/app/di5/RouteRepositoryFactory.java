/*
 * Creates a new FireRouteRepository on every get(), taking one value from each of eight providers:
 * Firestore, the user's document, the teams collection, the repository manager and four mappers.
 */
package app.di5;

import com.veltavik.data.repository.FireRouteRepository;

import javax.inject.Provider;

/** The routes in Firestore, under the user's document or the team's collection. */
public final class RouteRepositoryFactory implements dagger.internal.Factory<FireRouteRepository> {
  public final Provider firestoreProvider;
  public final Provider userDocumentProvider;
  public final Provider teamsCollectionProvider;
  public final Provider routeMapperProvider;
  public final Provider lastKnownLocationMapperProvider;
  public final Provider repositoryManagerProvider;
  public final Provider stopMapperProvider;
  public final Provider createdByRoleMapperProvider;

  /**
   * The providers are raw, so the constructor checks nothing about what each one yields.
   */
  public RouteRepositoryFactory(Provider firestoreProvider, Provider userDocumentProvider,
      Provider teamsCollectionProvider, Provider routeMapperProvider,
      Provider lastKnownLocationMapperProvider, Provider repositoryManagerProvider,
      Provider stopMapperProvider, Provider createdByRoleMapperProvider) {
    this.firestoreProvider = firestoreProvider;
    this.userDocumentProvider = userDocumentProvider;
    this.teamsCollectionProvider = teamsCollectionProvider;
    this.routeMapperProvider = routeMapperProvider;
    this.lastKnownLocationMapperProvider = lastKnownLocationMapperProvider;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.stopMapperProvider = stopMapperProvider;
    this.createdByRoleMapperProvider = createdByRoleMapperProvider;
  }

  @Override
  public FireRouteRepository get() {
    // Arguments go in field order, which must match the constructor's parameter order.
    // ProviderValues casts without checking, so swapped providers still compile and fail with a
    // ClassCastException only when this line runs.
    return new FireRouteRepository(ProviderValues.get(firestoreProvider), ProviderValues.get(userDocumentProvider),
        ProviderValues.get(teamsCollectionProvider), ProviderValues.get(routeMapperProvider),
        ProviderValues.get(lastKnownLocationMapperProvider), ProviderValues.get(repositoryManagerProvider),
        ProviderValues.get(stopMapperProvider), ProviderValues.get(createdByRoleMapperProvider));
  }
}
