/*
 * Builds a new AssetPackManager on each a_7 call from the providers given to the constructor.
 * Storage and config are fetched right away and cast to the types the manager takes. The
 * state-manager and executor providers are not fetched here: each goes through td.d0_2.c and
 * reaches the manager as a td.b0_2, on which the manager later calls a_7 itself.
 */
package app.assetpack;

import java.util.concurrent.Executor;

public final class AssetPackManagerFactory implements td.e0_2 {

    public final td.e0_2<com.google.android.play.core.assetpacks.c_2> storageProvider;

    public final td.e0_2<AssetPackService> stateManagerProvider;

    public final td.e0_2<com.google.android.play.core.assetpacks.b_2> configProvider;

    public final td.e0_2<xd.a_2> extrasProvider;

    public final td.e0_2<com.google.android.play.core.assetpacks.i_2> serviceProvider;

    public final td.e0_2<ModuleRegistry> storeProvider;

    public final td.e0_2<ExtractionQueue> listenerProvider;

    public final td.e0_2<Executor> executorProvider;

    public AssetPackManagerFactory(
        td.e0_2<com.google.android.play.core.assetpacks.c_2> storageProvider,
        td.e0_2<AssetPackService> stateManagerProvider,
        td.e0_2<com.google.android.play.core.assetpacks.b_2> configProvider,
        td.e0_2<xd.a_2> extrasProvider,
        td.e0_2<com.google.android.play.core.assetpacks.i_2> serviceProvider,
        td.e0_2<ModuleRegistry> storeProvider,
        td.e0_2<ExtractionQueue> listenerProvider,
        td.e0_2<Executor> executorProvider) {

        this.storageProvider = storageProvider;
        this.stateManagerProvider = stateManagerProvider;
        this.configProvider = configProvider;
        this.extrasProvider = extrasProvider;
        this.serviceProvider = serviceProvider;
        this.storeProvider = storeProvider;
        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Each call returns a fresh manager, so two calls yield two managers that share whatever the
     * storage and config providers return.
     */
    @Override
    public final Object a_7() {
        Object storageProvider = this.storageProvider.a_7();
        td.b0_2 stateManager = td.d0_2.c(this.stateManagerProvider);
        Object configProvider = this.configProvider.a_7();
        xd.a_2 extras = (xd.a_2) this.extrasProvider.a_7();
        Object serviceProvider = this.serviceProvider.a_7();
        Object storeProvider = this.storeProvider.a_7();
        Object listenerProvider = this.listenerProvider.a_7();
        td.b0_2 executorProvider = td.d0_2.c(this.executorProvider);
        Object logger = AssetPackManager.LOGGER;
        // Arguments follow the constructor order: storage, state manager, config, executor. The
        // storage and config casts throw ClassCastException if those providers return another
        // type.
        return new AssetPackManager((com.google.android.play.core.assetpacks.c_2) storageProvider,
            stateManager, (com.google.android.play.core.assetpacks.b_2) configProvider,
            executorProvider);
    }
}
