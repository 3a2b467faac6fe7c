/*
 * Runnable posted to the UI thread once suggestions for the failed rows are ready; it revives the
 * builder's setup and then hands the builder, the resolved waypoints and the skipped rows to an
 * ImportActivity accessor.
 */
package com.eltavo.route_optimiser.import_export;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class ImportActivity$10$1$1 implements Runnable {
    final ImportActivity$10$1 parent;
    final ImportBuilder builder;
    final List waypoints;
    final ArrayList skippedData;

    ImportActivity$10$1$1(ImportActivity$10$1 importActivity$10$1, ImportBuilder importBuilder, List list, ArrayList arrayList) {
        this.parent = importActivity$10$1;
        this.builder = importBuilder;
        this.waypoints = list;
        this.skippedData = arrayList;
    }

    @Override
    public void run() {
        Log.e("LOG", "running on ui thread");
        // The builder is revived before the activity receives it, so the accessor sees the revived
        // setup.
        this.builder.reviveSetup();
        ImportActivity.access$800(this.parent.parent.activity, this.builder, this.waypoints, this.skippedData);
    }
}
