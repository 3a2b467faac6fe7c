/*
 * Adapts three stored objects into an m_2: get() treats the first as a storage provider, the
 * second as a service provider to resolve lazily, and the third as a CoreSettings provider.
 */
package app.assetpack;

import classfinder.ClassFinder;
import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.m_2;
import common.CoreSettings;
import dagger.Lazy;
import javax.inject.Provider;
import internal.Providers;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;

public final class AssetPackServiceProvider implements Provider {
    /**
     * The three fields are typed Object because the two constructors store different kinds of
     * value in them.
     */
    public final Object firstProvider;
    public final Object secondProvider;
    public final Object thirdProvider;

    public AssetPackServiceProvider(DeserializedDescriptorResolver resolver, ClassFinder classFinder) {
        this.firstProvider = resolver;
        this.secondProvider = classFinder;
        this.thirdProvider = new ConcurrentHashMap<>();
    }

    public AssetPackServiceProvider(Provider storageProvider, Provider serviceProvider, Provider settingsProvider) {
        this.firstProvider = storageProvider;
        this.secondProvider = serviceProvider;
        this.thirdProvider = settingsProvider;
    }

    @Override // internal.Provider
    public final Object get() {
        Object storage = ((Provider) this.firstProvider).get();
        // The service is wrapped rather than resolved, so m_2 can be built while the component's
        // service delegate is still unbound.
        Lazy lazyService = Providers.lazy((Provider) this.secondProvider);
        CoreSettings settings = (CoreSettings) ((Provider) this.thirdProvider).get();
        return new m_2((c_2) storage, lazyService, settings);
    }
}
