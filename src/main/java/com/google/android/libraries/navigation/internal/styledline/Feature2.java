package com.google.android.libraries.navigation.internal.styledline;

/**
 * Base interface for all Feature objects.
 **/
public interface Feature2
        extends ItemSource, Feature<Feature2, com.google.android.libraries.navigation.internal.polyline.Feature2>,
        com.google.android.libraries.navigation.internal.clickablepoi.ClickablePoiSource {

    /**
     * Returns true if this feature is actually on the map, and false otherwise.
     */
    boolean isActive();
}
