/*
 * Pairs the polyline and marker options built for a stop with the Marker created from them. The
 * options are fixed at construction. The marker starts null and is set afterwards, so getMarker
 * returns null until setMarker has run.
 */
package com.eltavo.route_optimiser;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

/**
 * What a stop shows on the route map: its line and marker options, and the marker once added.
 */
public class StopOptions {

    private final PolylineOptions lineOptions;
    private final MarkerOptions markerOptions;
    private Marker marker;

    public StopOptions(PolylineOptions lineOptions, MarkerOptions markerOptions) {
        this.lineOptions = lineOptions;
        this.markerOptions = markerOptions;
    }

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}
