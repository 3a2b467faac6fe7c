/*
 * Keeps one persistent ProtoStore of DirectionsProto.Directions per SavedDirectionsType and routes
 * get, store and clear calls to the store for the given type. The constructor asks StoreFactory
 * for a store for every enum constant up front, each backed by a file named by that type's
 * fileName and built with the executor given to the factory. Callers pick the slot by type, and
 * each type has its own store, so writing one type does not change another type's saved value.
 */
package com.google.android.libraries.navigation.internal.saveddirections;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.IndexMap;
import com.google.android.libraries.navigation.internal.collect.IndexMapBuilder;
import com.google.android.libraries.navigation.internal.directions.DirectionsProto;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.storage.ProtoStore;

import java.util.concurrent.Executor;

public class DirectionsStore {
    private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/dq/a");
    private final IndexMap<SavedDirectionsType, ProtoStore<DirectionsProto.Directions>> stores;

    /**
     * The second executor goes to StoreFactory and from there to every ProtoStore it creates.
     */
    public DirectionsStore(Context context, Executor executor, Executor executor2) {
        this(executor, new StoreFactory(context, executor2));
    }

    private DirectionsStore(Executor executor, StoreFactory storeFactory) {
        IndexMapBuilder<SavedDirectionsType, ProtoStore<DirectionsProto.Directions>> indexMapBuilder = new IndexMapBuilder<>();
        // Looping over values() gives every constant a store, so lookups in get, store and clear
        // find one for any non-null type, and a new enum constant gets a store with no change
        // here.
        for (SavedDirectionsType savedDirectionsType : SavedDirectionsType.values()) {
            indexMapBuilder.put(savedDirectionsType, storeFactory.createStore(savedDirectionsType));
        }
        this.stores = indexMapBuilder.build();
    }

    /**
     * Returns null when nothing is saved for the type, as unwrap passes a null value through.
     */
    public final DirectionsProto.Directions get(SavedDirectionsType savedType) {
        ProtoStore<DirectionsProto.Directions> store = this.stores.get(savedType);
        Checks.checkNotNull(store);
        return unwrap(store);
    }

    public final void clear(SavedDirectionsType savedType) {
        ProtoStore<DirectionsProto.Directions> store = this.stores.get(savedType);
        Checks.checkNotNull(store);
        store.clear();
    }

    private static DirectionsProto.Directions unwrap(ProtoStore<DirectionsProto.Directions> store) {
        DirectionsProto.Directions directions = store.get().value;
        if (directions == null) {
            return null;
        }
        return directions;
    }

    public static final class StoreFactory {
        private final Context context;
        private final Executor executor;

        public StoreFactory(Context context, Executor executor) {
            this.context = context;
            this.executor = executor;
        }

        public final ProtoStore<DirectionsProto.Directions> createStore(SavedDirectionsType savedDirectionsType) {
            // The store's proto type comes from the ROUTE_STORE extension on the default
            // Directions instance, and PERSISTENT_FILE together with fileName puts each type's
            // data in its own file.
            return new ProtoStore<>((ProtoType) DirectionsProto.Directions.DEFAULT_INSTANCE.getExtension(ProtoMessage.Extensions.ROUTE_STORE, null), this.context, ProtoStore.StorageType.PERSISTENT_FILE, savedDirectionsType.fileName, this.executor);
        }
    }

    public final void store(SavedDirectionsType savedType, DirectionsProto.Directions directions) {
        ProtoStore<DirectionsProto.Directions> store = this.stores.get(savedType);
        Checks.checkNotNull(store);
        store.set(directions);
    }
}
