/*
 * Stateless RxJava Consumer shared through the single $instance; it casts each item to
 * SuggestionsObject and passes it to a static ImportActivity callback.
 */
package com.eltavo.route_optimiser.import_export;

import io.reactivex.functions.Consumer;

final class ImportActivity$$Lambda$1 implements Consumer {
    static final Consumer $instance = new ImportActivity$$Lambda$1();

    private ImportActivity$$Lambda$1() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        ImportActivity._lambda$setupSearchSubject$2$ImportActivity((SuggestionsObject) obj);
    }
}
