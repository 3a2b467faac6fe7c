package app.firebase;

import retrofit2.Retrofit;
import network.api.AppApi;

/**
 * Creates the Cloud Functions API from the shared Retrofit instance on each call.
 */
public final class FireFunctionsServiceProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public FireFunctionsServiceProvider(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        Retrofit retrofit = this.retrofitProvider.get();
        return retrofit.create(AppApi.class);
    }
}
