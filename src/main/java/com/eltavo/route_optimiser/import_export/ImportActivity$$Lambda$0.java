/*
 * Adapts an RxJava Function to ImportActivity: each SuggestionsObject given to apply goes to the
 * bound activity, and its result is returned unchanged.
 */
package com.eltavo.route_optimiser.import_export;

import io.reactivex.functions.Function;

final class ImportActivity$$Lambda$0 implements Function {
    private final ImportActivity arg$1;

    ImportActivity$$Lambda$0(ImportActivity importActivity) {
        this.arg$1 = importActivity;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.arg$1._lambda$setupSearchSubject$1$ImportActivity((SuggestionsObject) obj);
    }
}
