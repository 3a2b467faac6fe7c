package app.firebase;

import app.error.logging.LogBroadcaster;
import app.network.retrofit.ResultCallAdapterFactory;
import wn.t_2;

/**
 * Each call builds a new Retrofit on the given client, wrapping calls through the result adapter
 * that reports to the logger.
 */
public final class RetrofitProvider implements zi.c_2 {

    public final fk.a_2<t_2> okHttpClientProvider;
    public final fk.a_2<LogBroadcaster> loggerProvider;

    public RetrofitProvider(fk.a_2<t_2> okHttpClientProvider, fk.a_2<LogBroadcaster> loggerProvider) {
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
        builder.c("https://cloud-functions.example/");
        return builder.d();
    }
}
