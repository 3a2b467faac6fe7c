/*
 * Owns one list of LatLng points. The getter returns the live list itself, so callers add to it
 * directly.
 */
package com.eltavo.route_optimiser.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the points of one leg's polyline before it is encoded.
 */
public class LatLngHolder {

    private final List<LatLng> polylinePoints = new ArrayList<>();

    public List<LatLng> getPolylinePoints() {
        return polylinePoints;
    }
}
