/*
 * Receives per-feature updates: onLabelUpdated takes a Feature2 and onStyleUpdated takes a
 * MapFeature, each paired with an Update.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.api.MapFeature;
import com.google.android.libraries.navigation.internal.mapdata.Feature2;

import geometry.Update;

public interface LabelStateListener {
    void onLabelUpdated(Feature2 mapFeature, Update update);

    void onStyleUpdated(MapFeature mapFeature, Update update);
}
