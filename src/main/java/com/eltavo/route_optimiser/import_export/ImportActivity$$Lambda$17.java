/*
 * Function that carries a fixed SuggestionsObject alongside its ImportActivity and, for each
 * ArrayList it receives, returns the activity's result for that suggestion object and list.
 */
package com.eltavo.route_optimiser.import_export;

import io.reactivex.functions.Function;

import java.util.ArrayList;

final class ImportActivity$$Lambda$17 implements Function {
    private final ImportActivity arg$1;
    private final SuggestionsObject arg$2;

    ImportActivity$$Lambda$17(ImportActivity importActivity, SuggestionsObject suggestionsObject) {
        this.arg$1 = importActivity;
        this.arg$2 = suggestionsObject;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.arg$1._lambda$null$0$ImportActivity(this.arg$2, (ArrayList) obj);
    }
}
