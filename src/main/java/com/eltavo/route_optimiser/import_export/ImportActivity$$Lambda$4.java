/*
 * Consumer bound to an ImportActivity that receives each File produced while a spreadsheet is
 * parsed and passes it to the activity's parseExcel callback.
 */
package com.eltavo.route_optimiser.import_export;

import io.reactivex.functions.Consumer;

import java.io.File;

final class ImportActivity$$Lambda$4 implements Consumer {
    private final ImportActivity arg$1;

    ImportActivity$$Lambda$4(ImportActivity importActivity) {
        this.arg$1 = importActivity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1._lambda$parseExcel$5$ImportActivity((File) obj);
    }
}
