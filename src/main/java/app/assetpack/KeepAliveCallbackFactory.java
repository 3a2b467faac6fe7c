/*
 * Provider that builds a new l_2 on every get() call from a c_2, an AssetPackService, an i_2, an
 * executor and the ModuleRegistry. The c_2, i_2 and registry are resolved at once, whereas the
 * service and executor are wrapped with Providers.lazy and handed over unresolved, which leaves
 * resolving them to the l_2 instance.
 */
package app.assetpack;

import java.util.concurrent.Executor;

import dagger.Lazy;
import javax.inject.Provider;
import internal.Providers;

public final class KeepAliveCallbackFactory implements Provider {
    public final Provider<com.google.android.play.core.assetpacks.c_2> managerProvider;
    public final Provider<AssetPackService> schedulerProvider;
    public final Provider<com.google.android.play.core.assetpacks.i_2> connectorProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<ModuleRegistry> settingsProvider;

    public KeepAliveCallbackFactory(Provider<com.google.android.play.core.assetpacks.c_2> managerProvider, Provider<AssetPackService> schedulerProvider, Provider<com.google.android.play.core.assetpacks.i_2> connectorProvider, Provider<Executor> executorProvider, Provider<ModuleRegistry> settingsProvider) {
        this.managerProvider = managerProvider;
        this.schedulerProvider = schedulerProvider;
        this.connectorProvider = connectorProvider;
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        com.google.android.play.core.assetpacks.c_2 manager = (com.google.android.play.core.assetpacks.c_2)this.managerProvider.get();
        // The AssetPackService from schedulerProvider goes in lazily, so it is not created by this
        // factory.
        Lazy service = Providers.lazy(this.schedulerProvider);
        com.google.android.play.core.assetpacks.i_2 connector = (com.google.android.play.core.assetpacks.i_2)this.connectorProvider.get();
        Lazy executor = Providers.lazy(this.executorProvider);
        ModuleRegistry settings = (ModuleRegistry)this.settingsProvider.get();
        return new com.google.android.play.core.assetpacks.l_2(manager, service, connector, executor, settings);
    }
}
