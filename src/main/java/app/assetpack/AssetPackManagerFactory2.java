/*
 * Dependency provider that assembles a new b_2 from nine injected providers on every get() call.
 * Context, connector, listener, settings, queue and tasks are resolved at once, while the
 * scheduler and both executors are wrapped with Providers.lazy and passed on unresolved. The new
 * object receives the nine values in the order the fields are declared.
 */
package app.assetpack;

import android.content.Context;

import java.util.concurrent.Executor;

import common.AssetPackTasks;
import dagger.Lazy;
import javax.inject.Provider;
import internal.Providers;

public final class AssetPackManagerFactory2 implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<com.google.android.play.core.assetpacks.i_2> connectorProvider;
    public final Provider<com.google.android.play.core.assetpacks.h_2> listenerProvider;
    public final Provider<AssetPackService> schedulerProvider;
    public final Provider<ModuleRegistry> settingsProvider;
    public final Provider<ExtractionQueue> queueProvider;
    public final Provider<AssetPackTasks> tasksProvider;
    public final Provider<Executor> ioExecutorProvider;
    public final Provider<Executor> mainExecutorProvider;

    public AssetPackManagerFactory2(Provider<Context> contextProvider, Provider<com.google.android.play.core.assetpacks.i_2> connectorProvider, Provider<com.google.android.play.core.assetpacks.h_2> listenerProvider, Provider<AssetPackService> schedulerProvider, Provider<ModuleRegistry> settingsProvider, Provider<ExtractionQueue> queueProvider, Provider<AssetPackTasks> tasksProvider, Provider<Executor> ioExecutorProvider, Provider<Executor> mainExecutorProvider) {
        this.contextProvider = contextProvider;
        this.connectorProvider = connectorProvider;
        this.listenerProvider = listenerProvider;
        this.schedulerProvider = schedulerProvider;
        this.settingsProvider = settingsProvider;
        this.queueProvider = queueProvider;
        this.tasksProvider = tasksProvider;
        this.ioExecutorProvider = ioExecutorProvider;
        this.mainExecutorProvider = mainExecutorProvider;
    }

    @Override
    public final Object get() {
        // The context provider is cast to ContextProvider before use, so it must be that type or
        // this line throws ClassCastException.
        Context context = (Context)((ContextProvider)this.contextProvider).get();
        com.google.android.play.core.assetpacks.i_2 connector = (com.google.android.play.core.assetpacks.i_2)this.connectorProvider.get();
        com.google.android.play.core.assetpacks.h_2 listener = (com.google.android.play.core.assetpacks.h_2)this.listenerProvider.get();
        // Wrapping in Lazy leaves creating the scheduler to the built object, instead of building
        // it here.
        Lazy scheduler = Providers.lazy(this.schedulerProvider);
        ModuleRegistry settings = (ModuleRegistry)this.settingsProvider.get();
        ExtractionQueue queue = (ExtractionQueue)this.queueProvider.get();
        AssetPackTasks tasks = (AssetPackTasks)this.tasksProvider.get();
        Lazy ioExecutor = Providers.lazy(this.ioExecutorProvider);
        Lazy mainExecutor = Providers.lazy(this.mainExecutorProvider);
        // Nothing is cached, so two get() calls yield two distinct instances.
        return new com.google.android.play.core.assetpacks.b_2(context, connector, listener, scheduler, settings, queue, tasks, ioExecutor, mainExecutor);
    }
}
