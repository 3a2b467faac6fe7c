/*
 * Lets one class serve three bindings, with the index fixed at construction choosing what get()
 * builds from the wrapped provider.
 */
package app.assetpack;

import android.content.Context;

import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.e;
import com.google.android.play.core.assetpacks.k;
import dagger.Lazy;
import javax.inject.Provider;
import internal.Providers;
import platform.ContextHolder;

public final class IndexedProvider implements Provider {
    public final int index;
    public final Provider provider;

    public IndexedProvider(Provider provider, int i) {
        this.index = i;
        this.provider = provider;
    }

    @Override // internal.Provider
    public final Object get() {
        // Index 0 wraps the provider lazily, and index 1 builds from its resolved storage. Every
        // other index, for example 2 in the component or even 7, falls to default and casts the
        // provided value to Context.
        switch (this.index) {
            case 0:
                Lazy lazyProvider = Providers.lazy(this.provider);
                return new e(lazyProvider);
            case 1:
                c_2 storage = (c_2) this.provider.get();
                return new k(storage);
            default:
                return new ContextHolder((Context) this.provider.get());
        }
    }
}
