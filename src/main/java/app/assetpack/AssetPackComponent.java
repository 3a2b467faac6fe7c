/*
 * Builds a fixed graph of providers from one LocalTestingConfig, wrapping each factory in
 * Providers.singleton and passing the resulting providers into later factories. Storage, session
 * store, executor and settings providers are shared by most factories, so every consumer gets them
 * from the same provider instance. Two DelegatingProviders stand in for providers that are built
 * only after their consumers. They are handed out empty and filled near the end, so no provider
 * that reaches them may be resolved before the constructor returns. The order of statements is
 * therefore the dependency order, and moving a factory above its inputs breaks the wiring.
 */
package app.assetpack;

import bindings.ConstantProviders;
import bindings.IndexedBinding;
import bindings.RequestBuilder;
import com.google.android.play.core.assetpacks.a_2;
import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.g_2;
import com.google.android.play.core.assetpacks.h_2;
import com.google.android.play.core.assetpacks.i_2;
import com.google.android.play.core.assetpacks.k;
import com.google.android.play.core.assetpacks.l_2;
import com.google.android.play.core.assetpacks.m_2;
import com.google.android.play.core.assetpacks.p_2;
import common.CoreSettings;
import concurrent.ExecutorProviders;
import extraction.SliceExtractors;
import handles.HandleFactory;
import internal.DelegatingProvider;
import javax.inject.Provider;
import internal.Providers;
import app.di4.AppModule;
import app.map.SharedMapSession;
import state.StateProviderFactory;
import statecheck.StateCheckFactory;
import versioning.AppVersionCacheFactory;

import java.util.concurrent.Executor;

public final class AssetPackComponent {
    /**
     * Kept only as the source for coreModule; nothing else in the graph reads it directly.
     */
    public final LocalTestingConfig appModule;
    public ContextProvider coreModule;
    public Provider<AppVersionCache> versionCacheProvider;
    public Provider<c_2> storageProvider;
    public Provider<PackSessionStore> sessionStoreProvider;
    public Provider<a_2> packAccessProvider;
    public Provider<String> localTestingConfigProvider;
    public DelegatingProvider serviceDelegate;
    public Provider<Executor> executorProvider;
    public Provider<i_2> extractorProvider;
    public DelegatingProvider extractorDelegate;
    public Provider<g_2> stateProvider;
    public Provider<p_2> stateCheckProvider;
    public Provider<k> extractorHolderProvider;
    public Provider<l_2> verifierProvider;
    public Provider<CoreSettings> settingsProvider;
    public Provider<m_2> assetPackProvider;
    public Provider<h_2> assetPackHandleProvider;
    public Provider<SliceExtractor> sliceProvider;
    public Provider<PackListener> listenerProvider;

    public AssetPackComponent(LocalTestingConfig appModule) {
        this.appModule = appModule;
        // Built first because most factories below take the context source, and every one of them
        // gets this same instance through coreModule.
        ContextProvider contextProvider = this.coreModule = new ContextProvider(appModule);
        // The same version-cache provider feeds both the storage factory on the next line and the
        // cache factory near the end.
        Provider versionCache = this.versionCacheProvider = Providers.singleton(new AppVersionCacheFactory(contextProvider));
        this.storageProvider = Providers.singleton(new AppModule(this.coreModule, versionCache));
        // The session store and the settings below come from static members of SharedMapSession,
        // so every factory that takes them shares that value.
        Provider sessionStore = this.sessionStoreProvider = Providers.singleton(SharedMapSession.cache);
        this.packAccessProvider = Providers.singleton(new PackAccessFactory(this.coreModule, sessionStore));
        this.localTestingConfigProvider = Providers.singleton(new LocalTestingConfigProvider(this.coreModule));
        // Handed empty to the extractor, state, verifier and asset-pack factories, and to others
        // below. Its target, the LocalTestingAwareFactory provider, is set only near the end of
        // the constructor, so those providers must not be resolved before that.
        this.serviceDelegate = new DelegatingProvider<>();
        Provider executor = this.executorProvider = Providers.singleton(ExecutorProviders.BACKGROUND);
        this.extractorProvider = Providers.singleton(new RequestBuilder(this.storageProvider, this.serviceDelegate, this.sessionStoreProvider, executor));
        // Left empty until the AssetPackManagerFactory2 provider exists. The state factory and the
        // cache and listener factories below read through this delegate.
        DelegatingProvider extractorDelegate = this.extractorDelegate = new DelegatingProvider<>();
        this.stateProvider = Providers.singleton(new StateProviderFactory(this.storageProvider, this.serviceDelegate, extractorDelegate, this.sessionStoreProvider));
        this.stateCheckProvider = Providers.singleton(new StateCheckFactory(this.storageProvider));
        // Index 1 makes IndexedProvider build its value from the resolved storage, while index 0
        // below wraps the service delegate lazily and index 2 wraps the context source.
        this.extractorHolderProvider = Providers.singleton(new IndexedProvider(this.storageProvider, 1));
        this.verifierProvider = Providers.singleton(new KeepAliveCallbackFactory(this.storageProvider, this.serviceDelegate, this.extractorProvider, this.executorProvider, this.sessionStoreProvider));
        Provider settings = this.settingsProvider = Providers.singleton(SharedMapSession.pool);
        this.assetPackProvider = Providers.singleton(new AssetPackServiceProvider(this.storageProvider, this.serviceDelegate, settings));
        // Resolving the service lazily here means the handle factory can be built while
        // serviceDelegate is still empty.
        Provider lazyServiceProvider = Providers.singleton(new IndexedProvider(this.serviceDelegate, 0));
        Provider handleProvider = Providers.singleton(new HandleFactory(this.extractorProvider, this.storageProvider, lazyServiceProvider));
        this.assetPackHandleProvider = Providers.singleton(new AssetPackHandleProvider(this.extractorProvider, this.serviceDelegate, this.stateProvider, this.stateCheckProvider, this.extractorHolderProvider, this.verifierProvider, this.assetPackProvider, handleProvider));
        this.sliceProvider = Providers.singleton(SliceExtractors.DEFAULT);
        Provider contractParameterProvider = Providers.singleton(ConstantProviders.DEFAULT);
        // Built only after all nine of its inputs exist, and before either delegate is bound, so
        // it can itself depend on the still-empty service delegate.
        Provider extractor = Providers.singleton(new AssetPackManagerFactory2(this.coreModule, this.extractorProvider, this.assetPackHandleProvider, this.serviceDelegate, this.sessionStoreProvider, this.sliceProvider, this.settingsProvider, this.executorProvider, contractParameterProvider));
        // The delegates close dependency cycles and may be bound only once.
        if (extractorDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        // From here on, every provider that was given extractorDelegate resolves to the
        // AssetPackManagerFactory2 provider.
        extractorDelegate.delegate = extractor;
        // This factory takes the now-bound extractorDelegate, and the service below depends on it.
        // That gives the chain service, cache, extractor, service, which only the delegates make
        // possible.
        Provider cacheProvider = Providers.singleton(new CacheFactory(this.localTestingConfigProvider, this.extractorDelegate, this.sessionStoreProvider, this.coreModule, this.versionCacheProvider, this.executorProvider));
        DelegatingProvider serviceTarget = this.serviceDelegate;
        Provider service = Providers.singleton(new LocalTestingAwareFactory(this.coreModule, this.packAccessProvider, cacheProvider));
        if (serviceTarget.delegate != null) {
            throw new IllegalStateException();
        }
        // Closes the last cycle. The extractor, state, verifier, asset-pack, handle and listener
        // providers all received this delegate before it had a target.
        serviceTarget.delegate = service;
        Provider contextHolderProvider = Providers.singleton(new IndexedProvider(this.coreModule, 2));
        Provider listener = this.listenerProvider = Providers.singleton(new AssetPackManagerFactory(this.storageProvider, this.serviceDelegate, this.extractorDelegate, contextHolderProvider, this.extractorProvider, this.sessionStoreProvider, this.sliceProvider, this.executorProvider));
        Providers.singleton(new IndexedBinding(listener, this.coreModule, 5));
    }
}
