package com.veltavik.importer;

import android.net.Uri;

import app.importer.ImportFile;
import app.importer.ImportStopQuery;

import java.io.File;

/**
 * One handler type, with mode selecting behaviour: accept imports from a file; apply geocodes a
 * query when mode is nonzero, otherwise searches with the file's query.
 */
public final class ImportFileHandler implements rj.d, rj.c_2 {
    public final int mode;

    public final ImportActivity activity;

    public ImportFileHandler(ImportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void accept(Object p0) {
        this.activity.importFromUri(Uri.fromFile((File) p0));
    }

    @Override
    public final Object apply(Object p0) {
        if (this.mode != 0) {
            return this.activity.placesApiProvider.get().geocode((ImportStopQuery) p0);
        }
        ImportActivity activity = this.activity;
        ImportFile importFile = (ImportFile) p0;
        oj.c_2 results = activity.placesApiProvider.get().getSearchResults2(importFile.query, activity.pendingRows).h(pj.a_2.a());
        return new xj.f_2<>(results, new androidx.activity.result.b_2(importFile, 2));
    }
}
