package app.firebase;

import ep.t_2;
import network.api.FireFunctionsService;

/**
 * Creates the functions API from the shared Retrofit instance on each call.
 */
public final class FireFunctionsServiceProvider implements zi.c_2 {

    public final fk.a_2<t_2> retrofitProvider;

    public FireFunctionsServiceProvider(fk.a_2<t_2> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        t_2 retrofit = this.retrofitProvider.get();
        Object service = retrofit.b(FireFunctionsService.class);
        return (FireFunctionsService) service;
    }
}
