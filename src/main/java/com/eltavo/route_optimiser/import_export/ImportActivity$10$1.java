/*
 * Resolves each non-null row in the parent's data list into a Waypoint, either from coordinates
 * found in the row or from the first Places autocomplete prediction for the row's search term,
 * widening the activity's shared bounds with each hit. A resolved row is set to null in the data
 * list so a later pass skips it; unresolved rows collect in a local FailedImport list. Afterwards
 * addresses are filled and cleaned, then the code retries with a less specific builder, reports
 * failure, fetches suggestions for the failures, or posts route creation to the UI thread.
 */
package com.eltavo.route_optimiser.import_export;

import android.util.Log;

import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.eltavo.route_optimiser.MixpanelProvider;
import com.eltavo.route_optimiser.model.Waypoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ImportActivity$10$1 implements Runnable {
    final ImportActivity$10 parent;

    ImportActivity$10$1(ImportActivity$10 importActivity$10) {
        this.parent = importActivity$10;
    }

    // Keeps at most the first two suggestions of a failed import
    static final void _lambda$run$0$ImportActivity$10$1(FailedImport failedImport) throws Exception {
        // Lists of two or more are copied out of subList into a new ArrayList, so the stored list
        // no longer depends on the original; sizes 0 and 1 are left untouched.
        if (failedImport.getSuggestions().size() >= 2) {
            failedImport.setSuggestions(new ArrayList<>(failedImport.getSuggestions().subList(0, 2)));
        }
    }

    /**
     * The suggestion stream can complete on a background thread, so the hand-off to the activity
     * is posted to the UI thread.
     */
    final void _lambda$run$2$ImportActivity$10$1(ImportBuilder importBuilder, List list, ArrayList arrayList) throws Exception {
        this.parent.activity.runOnUiThread(new ImportActivity$10$1$1(this, importBuilder, list, arrayList));
    }

    @Override
    public void run() {
        // An empty filter, so predictions are shaped only by the search term and the current
        // bounds passed alongside it.
        AutocompleteFilter build = new AutocompleteFilter.Builder().build();
        // Rows that could not be resolved, each wrapped as a FailedImport.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.parent.data.size(); i++) {
            // Null entries are rows resolved in an earlier pass; skipping them means a retry
            // geocodes only what still failed.
            if (this.parent.data.get(i) != null) {
                LatLng latLngFromRow = this.parent.activity.latLngFromRow(this.parent.builder, this.parent.data.get(i));
                if (latLngFromRow == null) {
                    String searchTerm = this.parent.activity.searchTermFromRow(this.parent.builder, this.parent.data.get(i));
                    if (searchTerm != null) {
                        // await() blocks until the Places request finishes, so run must execute
                        // off the UI thread; results are biased by the bounds built from stops
                        // found so far.
                        AutocompletePredictionBuffer autocompletePredictionBuffer = (AutocompletePredictionBuffer) Places.GeoDataApi.getAutocompletePredictions(this.parent.activity.apiClient, searchTerm, this.parent.activity.bounds, build).await();
                        Iterator it = autocompletePredictionBuffer.iterator();
                        while (it.hasNext()) {
                            Log.e("LOG", "Suggestion for " + searchTerm + ": " + ((AutocompletePrediction) it.next()).getFullText(null));
                        }
                        // Only the top prediction is used; its full text is split on commas, e.g.
                        // "12 High St, Leeds, UK" gives line one "12 High St" and line two "
                        // Leeds" with its leading space, and the rest is dropped.
                        if (autocompletePredictionBuffer.getCount() > 0) {
                            AutocompletePrediction autocompletePrediction = autocompletePredictionBuffer.get(0);
                            Waypoint waypoint = new Waypoint();
                            String[] split = autocompletePrediction.getFullText(null).toString().split(",");
                            waypoint.setAddressLineOne(split[0]);
                            if (split.length > 1) {
                                waypoint.setAddressLineTwo(split[1]);
                            }
                            waypoint.setPlaceId(autocompletePrediction.getPlaceId());
                            waypoint.setNotes(ImportUtils.getNotesFromDataBuilder(this.parent.data.get(i), this.parent.builder));
                            // Fills in coordinates from the place id; a latitude left at 0.0 is
                            // treated below as a failed lookup.
                            this.parent.activity.getGeocodePlaceId(waypoint, this.parent.activity.bounds);
                            if (waypoint.getLatitude() != 0.0d) {
                                this.parent.waypoints.add(waypoint);
                                this.parent.data.set(i, null);
                                // bounds stays null until the first hit; after that each waypoint
                                // widens it, which also shapes later searches.
                                if (this.parent.activity.bounds != null) {
                                    this.parent.activity.bounds = this.parent.activity.bounds.including(new LatLng(waypoint.getLatitude(), waypoint.getLongitude()));
                                } else {
                                    ImportActivity importActivity = this.parent.activity;
                                    LatLngBounds.Builder include = new LatLngBounds.Builder().include(new LatLng(waypoint.getLatitude(), waypoint.getLongitude()));
                                    importActivity.bounds = include.build();
                                }
                            } else {
                                arrayList.add(new FailedImport(this.parent.data.get(i)));
                                Log.e("LOG", "Skipped: " + searchTerm);
                            }
                        } else {
                            arrayList.add(new FailedImport(this.parent.data.get(i)));
                            Log.e("LOG", "Skipped: " + searchTerm);
                        }
                        // The buffer is released on every path that obtained it, after the top
                        // prediction's data has been copied into the waypoint.
                        autocompletePredictionBuffer.release();
                    } else {
                        // With no search term the row cannot be geocoded at all.
                        arrayList.add(new FailedImport(this.parent.data.get(i)));
                    }
                } else {
                    // The row already had coordinates, so only the address text is split; with no
                    // comma, line two is set to empty rather than left unset.
                    Waypoint waypoint2 = new Waypoint();
                    waypoint2.setLatitude(latLngFromRow.latitude);
                    waypoint2.setLongitude(latLngFromRow.longitude);
                    String[] split2 = this.parent.activity.addressFromData(this.parent.builder, this.parent.data.get(i)).split(",");
                    waypoint2.setAddressLineOne(split2[0]);
                    if (split2.length > 1) {
                        waypoint2.setAddressLineTwo(split2[1]);
                    } else {
                        waypoint2.setAddressLineTwo("");
                    }
                    this.parent.waypoints.add(waypoint2);
                    if (this.parent.activity.bounds != null) {
                        this.parent.activity.bounds = this.parent.activity.bounds.including(new LatLng(waypoint2.getLatitude(), waypoint2.getLongitude()));
                    } else {
                        ImportActivity importActivity2 = this.parent.activity;
                        LatLngBounds.Builder include2 = new LatLngBounds.Builder().include(new LatLng(waypoint2.getLatitude(), waypoint2.getLongitude()));
                        importActivity2.bounds = include2.build();
                    }
                    this.parent.data.set(i, null);
                }
            }
        }
        Log.e("LOG", "Succeeded:" + this.parent.waypoints.size());
        Log.e("LOG", "Failed: " + arrayList.size());
        // Post-processing covers every waypoint collected so far, including those from earlier
        // passes.
        this.parent.activity.getCoordsAddresses(this.parent.waypoints);
        this.parent.activity.fixAddressLineOne(this.parent.waypoints);
        if (arrayList.size() > 0) {
            // When the builder can lower its specificity, the whole import runs again through
            // produceRouteList; rows already resolved are null and are skipped.
            if (this.parent.builder.decreaseSpecificity()) {
                this.parent.activity.produceRouteList(this.parent.builder, this.parent.waypoints);
            } else if (this.parent.waypoints.size() == 0 || ((double) arrayList.size()) / ((double) this.parent.waypoints.size()) > 0.25d) {
                this.parent.activity.failedToImport(this.parent.activity.importedFileUri, false);
                MixpanelProvider.getMixpanel(this.parent.activity).track("Failed Import (Spreadsheet Structure)");
            } else {
                new ArrayList();
                // Each FailedImport has its suggestions cut to two, an error reports the import as
                // failed, and completion posts ImportActivity$10$1$1 to the UI thread with the
                // failures as skipped data.
                this.parent.activity.getSuggestions(this.parent.builder, arrayList).subscribe(ImportActivity$10$1$$Lambda$0.$instance, e2 -> {
                    Log.e("LOG", "err", e2);
                    this.parent.activity.failedToImport(this.parent.activity.importedFileUri, false);
                }, new ImportActivity$10$1$$Lambda$2(this, this.parent.builder, this.parent.waypoints, arrayList));
            }
            // The failure branches return here, so the route list is built directly only when
            // every row resolved.
            return;
        }
        this.parent.activity.runOnUiThread(new ImportActivity$10$1$2(this));
    }
}
