/*
 * Builds one h_2 from eight dependencies each time get() is called. Seven of them are resolved
 * immediately, and the service is wrapped so that it is resolved only on first use.
 */
package app.assetpack;

import com.google.android.play.core.assetpacks.g_2;
import com.google.android.play.core.assetpacks.h_2;
import com.google.android.play.core.assetpacks.i_2;
import com.google.android.play.core.assetpacks.j_2;
import com.google.android.play.core.assetpacks.k;
import com.google.android.play.core.assetpacks.l_2;
import com.google.android.play.core.assetpacks.m_2;
import com.google.android.play.core.assetpacks.p_2;
import dagger.Lazy;
import javax.inject.Provider;
import internal.Providers;

public final class AssetPackHandleProvider implements Provider {
    public final Provider<i_2> extractorProvider;
    public final Provider<PackService> serviceProvider;
    public final Provider<g_2> stateProvider;
    public final Provider<p_2> stateCheckProvider;
    public final Provider<k> extractorHolderProvider;
    public final Provider<l_2> verifierProvider;
    public final Provider<m_2> assetPackProvider;
    public final Provider<j_2> handleProvider;

    public AssetPackHandleProvider(Provider<i_2> extractorProvider, Provider<PackService> serviceProvider, Provider<g_2> stateProvider, Provider<p_2> stateCheckProvider, Provider<k> extractorHolderProvider, Provider<l_2> verifierProvider, Provider<m_2> assetPackProvider, Provider<j_2> handleProvider) {
        this.extractorProvider = extractorProvider;
        this.serviceProvider = serviceProvider;
        this.stateProvider = stateProvider;
        this.stateCheckProvider = stateCheckProvider;
        this.extractorHolderProvider = extractorHolderProvider;
        this.verifierProvider = verifierProvider;
        this.assetPackProvider = assetPackProvider;
        this.handleProvider = handleProvider;
    }

    @Override // internal.Provider
    public final Object get() {
        i_2 extractor = this.extractorProvider.get();
        // The service comes from a delegate that is bound late in component construction. Wrapping
        // it in a dagger Lazy defers its get() until the value is first needed.
        Lazy lazyService = Providers.lazy(this.serviceProvider);
        g_2 state = this.stateProvider.get();
        p_2 stateCheck = this.stateCheckProvider.get();
        k extractorHolder = this.extractorHolderProvider.get();
        l_2 verifier = this.verifierProvider.get();
        m_2 assetPack = this.assetPackProvider.get();
        j_2 handle = this.handleProvider.get();
        return new h_2(extractor, lazyService, state, stateCheck, extractorHolder, verifier, assetPack, handle);
    }
}
