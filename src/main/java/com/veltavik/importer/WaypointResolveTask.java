/*
 * Resolves one CSV row into a stop query, on its own thread, and records it in arrays shared with
 * the other rows' tasks. A row with usable latitude and longitude columns becomes a query
 * directly; otherwise its address text is geocoded, and the result is dropped when the row buffer
 * is full and ImportUtils.isNearby reports the point against it. A success fills this row's slot,
 * clears its pending slot, updates progress and the shared buffers; any failure, thrown or
 * dropped, adds a FailedRow with the row index instead. All writes to shared state are made under
 * activity.lock.
 */
package com.veltavik.importer;

import com.veltavik.kit.entity.Point;
import com.google.android.gms.maps.model.LatLng;

import app.importer.AddressSpecificity;
import app.importer.FailedRow;
import app.importer.ImportProgressRunnable;
import app.importer.ImportStopQuery;

import java.util.ArrayList;
import java.util.List;

import util.ImportUtils;

public final class WaypointResolveTask implements Runnable {
    /**
     * Column indices chosen in the mapping pages; houseNumberIndex and streetIndex are read here
     * as the latitude and longitude columns.
     */
    public final AddressSpecificity row;

    /**
     * One CSV row, indexed by the column indices in row.
     */
    public final String[] values;

    /**
     * Shared by every row's task; slot index belongs to this row.
     */
    public final ImportStopQuery[] waypoints;

    public final int index;

    /**
     * Must hold at least index + 1 entries, since this row's slot is cleared on success.
     */
    public final List pendingSlots;

    /**
     * Shared failure list, added to only under activity.lock.
     */
    public final ArrayList failedRows;

    public final ImportActivity activity;

    public WaypointResolveTask(ImportActivity activity, AddressSpecificity row, String[] values, ImportStopQuery[] waypoints, int index, List pendingSlots, ArrayList failedRows) {
        this.activity = activity;
        this.row = row;
        this.values = values;
        this.waypoints = waypoints;
        this.index = index;
        this.pendingSlots = pendingSlots;
        this.failedRows = failedRows;
    }

    @Override
    public final void run() {
        ImportStopQuery waypoint = null;
        try {
            // Coordinates taken straight from the row; (0, 0) counts as missing
            LatLng coords = null;
            // Both coordinate columns must be mapped; with either at -1 the row is geocoded
            // instead.
            if (row.houseNumberIndex != -1 && row.streetIndex != -1) {
                try {
                    String lat = this.values[this.row.houseNumberIndex];
                    String lon = this.values[this.row.streetIndex];
                    if (lat != null && lon != null) {
                        coords = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
                        // Both values zero counts as missing, e.g. "0" and "0"; a short row or
                        // unparsable number also leaves coords null via the catch.
                        if (!(coords.latitude != 0d || coords.longitude != 0d)) {
                            coords = null;
                        }
                    } else {
                        coords = null;
                    }
                } catch (Exception ignored) {
                    coords = null;
                }
            }

            if (coords != null) {
                waypoint = new ImportStopQuery();
                waypoint.postalCode = ImportUtils.extractPostalCode(this.values, this.row);
                waypoint.latitude = coords.latitude;
                waypoint.longitude = coords.longitude;

                String address = activity.buildAddress(row, values);
                // Text before the first comma becomes line one and the rest line two, e.g. "12
                // High St, Leeds" gives "12 High St" and " Leeds" with its leading space.
                String[] split = address.split(",");
                String streetAddress = split[0];
                waypoint.searchText = streetAddress;
                if (split.length > 1) {
                    // The + 1 skips the comma itself.
                    waypoint.languageTag = address.substring(streetAddress.length() + 1);
                } else {
                    waypoint.languageTag = "";
                }
            } else {
                // No usable coordinates, so geocode the row's address text
                String searchText = activity.buildSuggestionText(row, values);
                if (searchText == null) {
                    // Thrown into the outer catch, so the row ends up in failedRows.
                    throw new IllegalArgumentException("No searchTerm found");
                }

                // Dots are stripped before geocoding, e.g. "St. Mary" becomes "St Mary".
                searchText = searchText.replace(".", "");
                // Blocks this task's thread until the geocoder answers; the rows resolved so far
                // are passed along.
                waypoint = activity.geocoder.get().geocode(searchText, activity.pendingRows).blockingGet();
                waypoint.postalCode = ImportUtils.extractPostalCode(this.values, this.row);
                synchronized (activity.lock) {
                    // A dropped result leaves waypoint null, so the row is recorded as failed
                    // below.
                    if (activity.rowBuffer.isFull() && ImportUtils.isNearby(activity.rowBuffer, new Point(waypoint.latitude, waypoint.longitude))) {
                        waypoint = null;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged and leaves waypoint null, so it is handled as a failed row
            // rather than ending the thread with an error.
            e.printStackTrace();
        }

        if (waypoint != null) {
            // Seconds since the epoch.
            waypoint.timestamp = System.currentTimeMillis() / 1000L;

            float progress;
            // The slot write, progress count and both shared buffers change together under one
            // lock so parallel tasks see a consistent state.
            synchronized (activity.lock) {
                waypoints[this.index] = waypoint;
                pendingSlots.set(this.index, null);
                // Float math avoids integer division, e.g. 30 resolved of 120 rows gives 0.25.
                progress = activity.countResolvedQueries(waypoints) * 1F / activity.totalRowCount;
                activity.pendingRows.add(waypoint);
                activity.rowBuffer.add(waypoint.latitude, waypoint.longitude);
            }

            // The progress update is posted to the main thread after the lock is released.
            activity.runOnUiThread(new ImportProgressRunnable(this.activity, progress));
        } else {
            // Failed rows keep their original values and index so they can be matched back to
            // their row.
            synchronized (activity.lock) {
                FailedRow failedRow = new FailedRow(this.values);
                failedRow.index = this.index;
                this.failedRows.add(failedRow);
            }
        }
    }
}
