/*
 * Checks parsed spreadsheet input before importing: empty headers or rows report a failed import
 * for the Uri, more than 200 rows report too many stops with the count, and otherwise the headers
 * and rows go to importStops.
 */
package com.eltavo.route_optimiser.import_export;

import android.net.Uri;

import java.util.List;

class ImportActivity$10 implements Runnable {
    final ImportActivity activity;
    final Header[] headers;
    final List rows;
    final Uri uri;

    ImportActivity$10(ImportActivity importActivity, Header[] headerArr, List list, Uri uri) {
        this.activity = importActivity;
        this.headers = headerArr;
        this.rows = list;
        this.uri = uri;
    }

    @Override
    public void run() {
        if (this.headers.length <= 0 || this.rows.size() <= 0) {
            this.activity.failedToImport(this.uri, true);
        } else if (this.rows.size() > 200) {
            this.activity.tooManyStops(this.rows.size());
        } else {
            this.activity.importStops(this.headers, this.rows);
        }
    }
}
