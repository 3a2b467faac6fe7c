package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.message.ClientInfoSource;
import com.google.android.libraries.navigation.internal.scope.Scope;

import java.util.concurrent.Executor;

/**
 * Factory class for initializing stores.
 *
 */
public abstract class StoreFactory {
    /** Creates and returns a new {@link DataStore} using the given parameters. */
    public abstract <T extends ClientInfoSource> DataStore<T> createStore(
            DataStoreConfig<T> config,
            String storeId,
            Executor executor,
            Scope scope,
            StoreOptions options);

    /**
     * Returns the name of the store factory.
     */
    public abstract String getName(StoreOptions options);

}
