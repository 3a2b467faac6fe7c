package app.firebase;

import ep.t_2;
import network.api.FireFunctionsService;

/**
 * Creates the functions API from the shared Retrofit instance on each call.
 */
public final class FireFunctionsServiceProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<t_2> retrofitProvider;

    public FireFunctionsServiceProvider(javax.inject.Provider<t_2> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        t_2 retrofit = this.retrofitProvider.get();
        Object service = retrofit.b(FireFunctionsService.class);
        return (FireFunctionsService) service;
    }
}
