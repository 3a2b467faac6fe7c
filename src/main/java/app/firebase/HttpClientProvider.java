/*
 * Derives a new HTTP client on each get() from the injected OkHttpClient. It adds the version
 * header interceptor, a whole-call timeout and the FirebaseAuthenticator as an application
 * interceptor.
 */
package app.firebase;

import com.veltavik.data.FirebaseAuthenticator;

import version.header.VersionHeaderInterceptor;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public final class HttpClientProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<OkHttpClient> okHttpClientProvider;
    public final javax.inject.Provider<FirebaseAuthenticator> authenticatorProvider;
    public final javax.inject.Provider<VersionHeaderInterceptor> headersInterceptorProvider;

    public HttpClientProvider(javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<FirebaseAuthenticator> authenticatorProvider, javax.inject.Provider<VersionHeaderInterceptor> headersInterceptorProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.headersInterceptorProvider = headersInterceptorProvider;
    }

    @Override
    public final Object get() {
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        FirebaseAuthenticator fireFunctionAuthenticator = this.authenticatorProvider.get();
        VersionHeaderInterceptor defaultHeadersInterceptor = this.headersInterceptorProvider.get();
        // newBuilder copies the base client's settings and shares its connection pool and
        // dispatcher, so the base client itself is left unchanged.
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        builder.addInterceptor(defaultHeadersInterceptor);
        // callTimeout spans the whole call, including retries and reading the response body.
        TimeUnit unit = TimeUnit.SECONDS;
        // 20 second timeout
        builder.callTimeout(20L, unit);
        // Interceptors run in the order they are added, so the version headers are applied before
        // the authenticator sees the request.
        builder.addInterceptor(fireFunctionAuthenticator);
        return builder.build();
    }
}
