/*
 * Error Consumer for spreadsheet parsing that remembers the source Uri, so the ImportActivity
 * handler receives both the Throwable and the file that was being parsed.
 */
package com.eltavo.route_optimiser.import_export;

import android.net.Uri;

import io.reactivex.functions.Consumer;

final class ImportActivity$$Lambda$5 implements Consumer {
    private final ImportActivity arg$1;
    private final Uri arg$2;

    ImportActivity$$Lambda$5(ImportActivity importActivity, Uri uri) {
        this.arg$1 = importActivity;
        this.arg$2 = uri;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1._lambda$parseExcel$6$ImportActivity(this.arg$2, (Throwable) obj);
    }
}
