/*
 * Provider that builds a new a_2 from a context and a ModuleRegistry on every get() call.
 */
package app.assetpack;

import android.content.Context;

import javax.inject.Provider;

public final class AssetPackServiceFactory implements Provider {
    public Object contextProvider;
    public Object settingsProvider;

    /**
     * With this constructor both fields stay null, so they must be assigned before get() runs.
     */
    public AssetPackServiceFactory() { }

    public AssetPackServiceFactory(Provider contextProvider, Provider settingsProvider) {
        super();

        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // The context provider must be a ContextProvider for this cast to succeed.
        Context context = (Context)((ContextProvider)this.contextProvider).get();
        ModuleRegistry settings = (ModuleRegistry)((Provider)this.settingsProvider).get();
        return new com.google.android.play.core.assetpacks.a_2(context, settings);
    }
}
