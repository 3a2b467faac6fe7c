/*
 * Turns the app API's Retrofit into a RoutingApi proxy with Retrofit.create.
 */
package app.di5;

import app.network.RoutingApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

/** The routing and functions API over the app API's Retrofit. */
public final class RoutingApiFactory implements dagger.internal.Factory<RoutingApi> {
  public final Provider<Retrofit> restClientProvider;

  public RoutingApiFactory(Provider restClientProvider) {
    this.restClientProvider = restClientProvider;
  }

  @Override
  public RoutingApi get() {
    // Each call fetches the Retrofit again and creates a new proxy over it.
    return restClientProvider.get().create(RoutingApi.class);
  }
}
