/*
 * Specializes KeyedCallback to FeatureId keys with Building values and adds no members.
 */
package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.navigation.internal.sd.Building;

public interface LevelLoader extends KeyedCallback<FeatureId, Building> {
}
