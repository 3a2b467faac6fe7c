/*
 * Serves a Summary built from a Feature2-to-MarkerState map and a zoom level. getZoom returns the
 * stored zoom, and getMarkerStates returns the map's values.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.styledline.MarkerState;
import com.google.android.libraries.navigation.internal.mapdata.Feature2;

import java.util.Collection;
import java.util.Map;

public final class LabelSnapshot implements com.google.android.libraries.navigation.internal.styledline.Summary {
    private final Map<Feature2, MarkerState> styles;
    private final int zoom;
    private final com.google.android.libraries.navigation.internal.aag.dt<Integer, Integer> zoomMap;

    public LabelSnapshot(Map<Feature2, MarkerState> styles, int zoom,
            com.google.android.libraries.navigation.internal.aag.dt<Integer, Integer> zoomMap) {
        // The map is stored by reference, and values() is a live view, so later changes to the map
        // show up in getMarkerStates.
        this.styles = styles;
        this.zoom = zoom;
        this.zoomMap = zoomMap;
    }

    @Override
    public final int getZoom() {
        return zoom;
    }

    @Override
    public final Collection<MarkerState> getMarkerStates() {
        return styles.values();
    }
}
