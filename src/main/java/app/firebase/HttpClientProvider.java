package app.firebase;

import com.veltavik.data.FirebaseAuthenticator;

import version.header.VersionHeaderInterceptor;
import wn.t_2;

import java.util.concurrent.TimeUnit;

/**
 * Derives a client from the injected one via its builder, so the base client passed in is left as
 * it was.
 */
public final class HttpClientProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<t_2> okHttpClientProvider;
    public final javax.inject.Provider<FirebaseAuthenticator> authenticatorProvider;
    public final javax.inject.Provider<VersionHeaderInterceptor> headersInterceptorProvider;

    public HttpClientProvider(javax.inject.Provider<t_2> okHttpClientProvider, javax.inject.Provider<FirebaseAuthenticator> authenticatorProvider, javax.inject.Provider<VersionHeaderInterceptor> headersInterceptorProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.headersInterceptorProvider = headersInterceptorProvider;
    }

    @Override
    public final Object get() {
        t_2 okHttpClient = this.okHttpClientProvider.get();
        FirebaseAuthenticator fireFunctionAuthenticator = this.authenticatorProvider.get();
        VersionHeaderInterceptor defaultHeadersInterceptor = this.headersInterceptorProvider.get();
        t_2.a_2 builder = okHttpClient.b();
        // The header interceptor is added before the authenticator, and both are added to every
        // client this provider builds.
        builder.a(defaultHeadersInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // 20 second timeout
        builder.x = yn.c_2.b(20L, unit);
        builder.a(fireFunctionAuthenticator);
        // Each call builds a fresh client from the builder's current state.
        return new t_2(builder);
    }
}
