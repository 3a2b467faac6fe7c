package app.firebase;

import app.error.logging.LogBroadcaster;
import app.network.retrofit.ResultCallAdapterFactory;
import wn.t_2;

/**
 * Each call builds a new Retrofit on the given client, wrapping calls through the result adapter
 * that reports to the logger.
 */
public final class RetrofitProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<t_2> okHttpClientProvider;
    public final javax.inject.Provider<LogBroadcaster> loggerProvider;

    public RetrofitProvider(javax.inject.Provider<t_2> okHttpClientProvider, javax.inject.Provider<LogBroadcaster> loggerProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        t_2 okHttpClient = this.okHttpClientProvider.get();
        LogBroadcaster logger = this.loggerProvider.get();
        ep.t_2.b_2 builder = new ep.t_2.b_2();
        builder.b = okHttpClient;
        builder.a(new ResultCallAdapterFactory(logger));
        // Every service from this Retrofit resolves its relative paths against this base URL.
        builder.c(System.getProperty("app.api.url", "https://cloud-functions.example/"));
        return builder.d();
    }
}
