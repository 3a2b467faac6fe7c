/*
 * Wraps a list of label strings; the list is stored as given, so null is accepted and duplicates
 * are kept.
 */
package com.google.android.libraries.navigation.internal.routingsessions;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public final class LabelHolder implements SubclassMarker {
    public final ImmutableList<String> labels;

    public LabelHolder(ImmutableList<String> labels) {
        this.labels = labels;
    }
}
