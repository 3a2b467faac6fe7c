/*
 * Holds a collection of building origins in a public final field, keeping the reference it was
 * given rather than a copy.
 */
package com.google.android.libraries.navigation.internal.indoorevents;

import com.google.android.libraries.navigation.internal.sd.BuildingOrigin;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

import java.util.Collection;

public class CollectionHolder
implements SubclassMarker {
    public final Collection<BuildingOrigin> items;

    public CollectionHolder(Collection<BuildingOrigin> collection) {
        this.items = collection;
    }
}
