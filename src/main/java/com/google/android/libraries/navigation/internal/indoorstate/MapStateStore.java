/*
 * Declares a store of FeatureId keys with add, remove and index lookups, alongside a viewport
 * building, a readiness flag, a set of level ids, string-keyed counts and listener registration
 * and removal.
 */
package com.google.android.libraries.navigation.internal.indoorstate;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.navigation.internal.sd.Building;
import com.google.android.libraries.navigation.internal.sd.LevelId;

import java.util.Map;
import java.util.Set;

public interface MapStateStore {
    void addKey(FeatureId key);

    int indexOf(FeatureId key);

    Building getViewport();

    void removeKey(FeatureId key);

    void setListener(MapStateListener listener);

    void removeListener(MapStateListener listener);

    boolean isReady();

    void setEntries(Set<LevelId> levelIds);

    Map<String, Integer> getCounts();

    void setCounts(Map<String, Integer> counts);
}
