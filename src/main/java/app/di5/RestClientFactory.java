/*
 * Assembles the app API's Retrofit each time get() is called. It extends the shared OkHttp client
 * with four interceptors, points it at the base URL from BaseUrlFactory, and wires in the injected
 * call adapter factory and a Moshi converter. Nothing is cached here, so whether callers share one
 * Retrofit depends on how this binding is scoped.
 */
package app.di5;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The app API's Retrofit: the shared HTTP client with the version, auth, API-selection and token
 * interceptors, results adapted through the logging call adapter, JSON through the shared Moshi.
 */
public final class RestClientFactory implements dagger.internal.Factory<Retrofit> {
  public final Provider httpClientProvider;
  public final Provider moshiProvider;
  public final Provider callAdapterProvider;
  public final Provider versionHeadersProvider;
  public final Provider authHeaderProvider;
  public final Provider apiSelectionProvider;
  public final Provider tokenInterceptorProvider;

  public RestClientFactory(Provider httpClientProvider, Provider moshiProvider, Provider callAdapterProvider,
      Provider versionHeadersProvider, Provider authHeaderProvider, Provider apiSelectionProvider,
      Provider tokenInterceptorProvider) {
    this.httpClientProvider = httpClientProvider;
    this.moshiProvider = moshiProvider;
    this.callAdapterProvider = callAdapterProvider;
    this.versionHeadersProvider = versionHeadersProvider;
    this.authHeaderProvider = authHeaderProvider;
    this.apiSelectionProvider = apiSelectionProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // newBuilder keeps the shared client's settings and connection pool. The four interceptors are
    // appended after any that the shared client already has, and they run in this order on every
    // request.
    OkHttpClient.Builder client = ((OkHttpClient) httpClientProvider.get()).newBuilder()
        .addInterceptor((Interceptor) versionHeadersProvider.get())
        .addInterceptor((Interceptor) authHeaderProvider.get())
        .addInterceptor((Interceptor) apiSelectionProvider.get())
        .addInterceptor((Interceptor) tokenInterceptorProvider.get());
    // The base URL comes from the shared BaseUrlFactory instance, not from an injected provider.
    return new Retrofit.Builder()
        .client(client.build())
        .baseUrl(BaseUrlFactory.InstanceHolder.INSTANCE.get())
        .addCallAdapterFactory((CallAdapter.Factory) callAdapterProvider.get())
        .addConverterFactory(MoshiConverterFactory.create((Moshi) moshiProvider.get()))
        .build();
  }
}
