/*
 * Completion Action for a click in ImportActivity$15; it keeps an ArrayList, a List and the
 * ImportBuilder and, when run, passes them in that order to the owner's callback.
 */
package com.eltavo.route_optimiser.import_export;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

final class ImportActivity$15$$Lambda$2 implements Action {
    private final ImportActivity$15 arg$1;
    private final ArrayList arg$2;
    private final List arg$3;
    private final ImportBuilder arg$4;

    ImportActivity$15$$Lambda$2(ImportActivity$15 importActivity$15, ArrayList arrayList, List list, ImportBuilder importBuilder) {
        this.arg$1 = importActivity$15;
        this.arg$2 = arrayList;
        this.arg$3 = list;
        this.arg$4 = importBuilder;
    }

    @Override
    public void run() throws Exception {
        this.arg$1._lambda$onClick$2$ImportActivity$15(this.arg$2, this.arg$3, this.arg$4);
    }
}
