package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.message.ClientInfoSource;
import com.google.android.libraries.navigation.internal.message.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.scope.Scope;
import com.google.android.libraries.navigation.internal.serialization.StoreMessageAdapterFactory;
import com.google.android.libraries.navigation.internal.tracing.NoOpTracer;
import com.google.android.libraries.navigation.internal.tracing.OptimizationFlags;

import java.util.concurrent.Executor;

/**
 * Creates stores for a single process.
 *
 */
public final class SingleProcessStoreFactory extends StoreFactory {
  /**
   * The single shared instance; the private constructor prevents any other.
   */
  public static final StoreFactory INSTANCE = new SingleProcessStoreFactory();

  /**
   * Creates a new store from the given configuration.
   *
   * @param config the settings of the store.
   * @param storeId identifier of the store instance.
   * @param executor executor that the store uses.
   * @param scope the scope passed to the store.
   * @param storeOptions store options
   */
  @Override
  public final <T extends ClientInfoSource>  DataStore<T> createStore(
      DataStoreConfig<T> config,
      String storeId,
      Executor executor,
      Scope scope,
      StoreOptions storeOptions) {
    DataStoreImpl<T> store;
    // Forwards to buildStore, which performs the checks.
    store = buildStore(config, storeId, executor, scope, storeOptions);
    return store;
  }

  /**
   * Returns the name of this factory after checking the given options.
  */
  @Override
  public final String getName(StoreOptions options) {
    // Null options are rejected even though the returned name never varies.
    Preconditions.checkNotNull(options);
    return "singleproc";
  }

  /**
   * Builds a new store from the given configuration.
   *
   * @param config the settings of the store.
   * @param storeId identifier of the store instance.
   * @param executor executor that the store uses.
   * @param scope the scope passed to the store.
   * @param storeOptions store options
   */
  private static <T extends ClientInfoSource> DataStoreImpl<T> buildStore(
      DataStoreConfig<T> config,
      String storeId,
      Executor executor,
      Scope scope,
      StoreOptions storeOptions) {
    Preconditions.checkNotNull(storeOptions);

    // The empty registry is used unless the config asks for the generated one.
    ExtensionRegistry extensionRegistry =
        config.useGeneratedExtensionRegistry()
            ? ExtensionRegistry.getGeneratedRegistry()
            : ExtensionRegistry.EMPTY;

    StoreMessageAdapterFactory adapterFactory;
    adapterFactory = StoreMessageAdapterFactory.of(config.schema(), extensionRegistry);

    // The uri is already known, so it is passed as an already-completed future. Tracing on gives
    // OptimizationFlags and off gives NoOpTracer, the same choice ManagedDataStore makes.
    return new DataStoreImpl<>(
        storeId,
        FutureUtils.immediateFuture(config.uri()),
        adapterFactory,
        executor,
        scope,
        config.handler(),
        config.enableTracing()
            ? new OptimizationFlags()
            : new NoOpTracer());
  }

  private SingleProcessStoreFactory() {
  }
}
