/*
 * Completion Action for ImportActivity$13: it captures the import builder, a list and an ArrayList
 * at construction and, when the stream completes, passes all three to the owner's callback.
 */
package com.eltavo.route_optimiser.import_export;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

final class ImportActivity$13$$Lambda$3 implements Action {
    private final ImportActivity$13 arg$1;
    private final ImportBuilder arg$2;
    private final List arg$3;
    private final ArrayList arg$4;

    ImportActivity$13$$Lambda$3(ImportActivity$13 importActivity$13, ImportBuilder importBuilder, List list, ArrayList arrayList) {
        this.arg$1 = importActivity$13;
        this.arg$2 = importBuilder;
        this.arg$3 = list;
        this.arg$4 = arrayList;
    }

    @Override
    public void run() throws Exception {
        this.arg$1._lambda$run$3$ImportActivity$13(this.arg$2, this.arg$3, this.arg$4);
    }
}
