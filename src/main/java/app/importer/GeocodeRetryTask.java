package app.importer;

import static app.importer.AddressSpecificity.NONE;

import android.util.Log;

import com.veltavik.importer.ImportActivity;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runnable task that handles the retry logic for failed rows.
 * It decreases address specificity and restarts the import process if rows failed,
 * or labels stops without search text by their coordinates if none failed.
 */
public final class GeocodeRetryTask implements Runnable {
    public final ImportActivity activity;
    public final ExecutorService executor;
    public final ArrayList pendingStops;
    public final AddressSpecificity specificity;
    public final ImportStopQuery[] stops;

    public GeocodeRetryTask(ImportActivity activity, ExecutorService executor,
                            ArrayList pendingStops, AddressSpecificity specificity,
                            ImportStopQuery[] stops) {
        this.activity = activity;
        this.executor = executor;
        this.pendingStops = pendingStops;
        this.specificity = specificity;
        this.stops = stops;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // The fields are copied to locals up front; everything below works on the same objects, so
        // the specificity changes are visible to the caller.
        ImportActivity self = activity;
        ExecutorService exec = executor;
        ArrayList failures = pendingStops;
        AddressSpecificity spec = specificity;
        ImportStopQuery[] queries = stops;

        // Wait for all submitted tasks to complete
        try {
            // shutdown() stops new submissions and awaitTermination blocks this thread for up to
            // 10 minutes, so the failures list is read only after the workers finish or time out.
            // On interrupt or timeout the code still goes on with whatever has been collected.
            exec.shutdown();
            exec.awaitTermination(10, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (failures.size() > 0) {
            // Strategy: Decrease Specificity (gradually)
            // If we haven't fully exhausted specificity levels, retry immediately
            Log.e("LOG", "Decreasing Specificity");
            boolean cleared = false;

            // Try to clear levels one by one (more gradual decrease)
            if (spec.countryLevel != NONE) {
                spec.countryLevel = NONE;
                cleared = true;
            } else if (spec.regionLevel != NONE) {
                spec.regionLevel = NONE;
                cleared = true;
            } else if (spec.postcodeLevel != NONE) {
                spec.postcodeLevel = NONE;
                cleared = true;
            } else if (spec.cityLevel != NONE) {
                spec.cityLevel = NONE;
                cleared = true;
            } else if (!spec.exhausted) {
                // Final step - only when all major levels were cleared
                spec.exhausted = true;
                cleared = true;
            }

            if (cleared) {
                // If we have more levels to try, retry immediately
                self.geocodeRows(spec, queries);
            } else {
                // All levels are exhausted: go on with the failed rows only if
                // at most a quarter of the rows failed, else show the failure
                int totalValidRows = self.countResolvedQueries(queries);

                if (totalValidRows != 0 && !(failures.size() * 1.0F / totalValidRows > 0.25)) {
                    // The mapping pages are done; suggestions are looked up for each failed row.
                    self.runOnUiThread(() -> self.headerMappingLayout.setVisibility(View.GONE));
                    // Once every failed row has its suggestions they are shown on the main thread; a
                    // failed lookup shows the failure screen.
                    Observable.fromIterable((List<FailedRow>) failures)
                            .flatMap(new ImportTaskHandler(self, spec))
                            .ignoreElements()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> self.showSuggestions(spec, queries, failures),
                                    error -> self.showImportFailure());
                } else {
                    self.showImportFailure();
                }
            }
        } else {
            // No failed rows - label stops without search text by their coordinates
            for (ImportStopQuery stop : queries) {
                // Stops with no search text are labelled with their raw latitude and longitude.
                // The longitude text goes into languageTag, not a separate longitude field.
                if (stop.searchText == null || stop.searchText.isEmpty()) {
                    stop.searchText = "Lat: " + stop.latitude;
                    stop.languageTag = "Lng: " + stop.longitude;
                }
            }
            self.runOnUiThread(() -> self.importRows(queries));
        }
    }
}
