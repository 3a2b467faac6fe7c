/*
 * Factory that builds a new t_2 from a freshly configured t_2.a_2 builder on each get call. The
 * injected RequestLogger is added through b. When the flag e.u0 is set, an HttpLoggingInterceptor
 * at level BODY is added the same way, after the logger.
 */
package app.providers;

import java.util.concurrent.TimeUnit;

import app.network.RequestLogger;
import fh.e;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;
import wn.t_2;

public final class HttpClientProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<RequestLogger> loggerProvider;

    public HttpClientProvider(javax.inject.Provider<RequestLogger> provider) {
        this.loggerProvider = provider;
    }

    @Override
    public final Object get() {
        // A null logger from the provider fails the Kotlin null check and throws before any
        // builder is made.
        RequestLogger logger = loggerProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logger, "logger");
        t_2.a_2 builder = new t_2.a_2();
        builder.k = null;
        TimeUnit unit = TimeUnit.SECONDS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
        // The value 60 with TimeUnit.SECONDS is converted by yn.c_2.b before it is stored in the
        // builder's x field.
        builder.x = yn.c_2.b(60L, unit);
        builder.d(gc.e.s(Protocol.HTTP_1_1));
        builder.b(logger);
        if (e.u0) {
            HttpLoggingInterceptor interceptor =
                    new HttpLoggingInterceptor(null, 1, null);
            interceptor.b = HttpLoggingInterceptor.Level.BODY;
            builder.b(interceptor);
        }
        return new t_2(builder);
    }
}
