/*
 * Provider that creates a PackFileManager rooted in the app's external files directory, or in a
 * child of it when the name provider yields a non-null name. Storage, settings, context and the
 * AppVersionCache are resolved on each get() call, while the executor is handed over lazily.
 */
package app.assetpack;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

import dagger.Lazy;
import javax.inject.Provider;
import internal.Providers;

public final class CacheFactory implements Provider {
    public final Provider<String> nameProvider;
    public final Provider<com.google.android.play.core.assetpacks.b_2> storageProvider;
    public final Provider<ModuleRegistry> settingsProvider;
    public final Provider<Context> contextProvider;
    public final Provider<AppVersionCache> extractorProvider;
    public final Provider<Executor> executorProvider;

    public CacheFactory(Provider<String> nameProvider, Provider<com.google.android.play.core.assetpacks.b_2> storageProvider, Provider<ModuleRegistry> settingsProvider, Provider<Context> contextProvider, Provider<AppVersionCache> extractorProvider, Provider<Executor> executorProvider) {
        this.nameProvider = nameProvider;
        this.storageProvider = storageProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.extractorProvider = extractorProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        String name = (String)this.nameProvider.get();
        com.google.android.play.core.assetpacks.b_2 storage = (com.google.android.play.core.assetpacks.b_2)this.storageProvider.get();
        ModuleRegistry settings = (ModuleRegistry)this.settingsProvider.get();
        // As in the other factories, the context provider must be a ContextProvider for this cast
        // to succeed.
        Context context = (Context)((ContextProvider)this.contextProvider).get();
        AppVersionCache extractor = (AppVersionCache)this.extractorProvider.get();
        Lazy executor = Providers.lazy(this.executorProvider);
        // A null name selects the external files directory itself; a name such as packs selects
        // its packs child, which is only named here and not created.
        return new PackFileManager(name == null ? context.getExternalFilesDir(null) : new File(context.getExternalFilesDir(null), name), storage, context, extractor, executor);
    }
}
