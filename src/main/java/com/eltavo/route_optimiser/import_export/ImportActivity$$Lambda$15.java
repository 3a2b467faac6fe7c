/*
 * Stateless Function shared through $instance that maps each Firebase StorageMetadata through a
 * static ImportActivity method and returns that method's result.
 */
package com.eltavo.route_optimiser.import_export;

import com.google.firebase.storage.StorageMetadata;

import io.reactivex.functions.Function;

final class ImportActivity$$Lambda$15 implements Function {
    static final Function $instance = new ImportActivity$$Lambda$15();

    private ImportActivity$$Lambda$15() {
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return ImportActivity._lambda$null$7$ImportActivity((StorageMetadata) obj);
    }
}
