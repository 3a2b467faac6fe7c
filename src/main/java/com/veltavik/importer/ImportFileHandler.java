package com.veltavik.importer;

import android.net.Uri;

import app.importer.ImportStopQuery;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * One handler type, with mode selecting behaviour: accept imports from a file; apply geocodes a
 * query when mode is nonzero, otherwise searches with the file's query.
 */
public final class ImportFileHandler implements Function<Object, ObservableSource<Object>>, Consumer<Object> {
    public final int mode;

    public final ImportActivity activity;

    public ImportFileHandler(ImportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void accept(Object convertedFile) {
        // The converted sheet is a CSV file; it is read off the main thread like a picked file.
        Uri uri = Uri.fromFile((File) convertedFile);
        new Thread(() -> this.activity.readCsv(uri)).start();
    }

    @Override
    public final ObservableSource<Object> apply(Object input) {
        if (this.mode != 0) {
            // The adapter answers with RxJava 3 types; its one result is taken over into this chain.
            return Observable.fromCallable(() -> (Object) this.activity.geocoder.get().geocode((ImportStopQuery) input).blockingGet());
        }
        ImportActivity activity = this.activity;
        ImportActivity.ImportFile importFile = (ImportActivity.ImportFile) input;
        // The suggestions found for the typed text replace the row's suggestions on the main thread.
        return Observable.fromCallable(() -> activity.geocoder.get().getSearchResults(importFile.query, activity.pendingRows).blockingFirst())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(results -> {
                    importFile.suggestions = results;
                    importFile.row.bind(null, results);
                    return (Object) importFile;
                });
    }
}
