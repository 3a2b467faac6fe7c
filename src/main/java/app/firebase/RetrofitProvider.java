/*
 * Builds a new Retrofit instance on each get() over the injected OkHttpClient. It uses a
 * ResultCallAdapterFactory that receives the logger, and a base URL from the shared
 * BaseUrlFactory.
 */
package app.firebase;

import app.error.logging.LogBroadcaster;
import app.network.retrofit.ResultCallAdapterFactory;
import app.di5.BaseUrlFactory;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<OkHttpClient> okHttpClientProvider;
    public final javax.inject.Provider<LogBroadcaster> loggerProvider;

    public RetrofitProvider(javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<LogBroadcaster> loggerProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        LogBroadcaster logger = this.loggerProvider.get();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        builder.addCallAdapterFactory(new ResultCallAdapterFactory(logger));
        // Retrofit.Builder.build() throws IllegalStateException without a base URL, so this step
        // must come before it, and baseUrl rejects a URL whose path lacks a trailing slash.
        builder.baseUrl(BaseUrlFactory.InstanceHolder.INSTANCE.get());
        return builder.build();
    }
}
