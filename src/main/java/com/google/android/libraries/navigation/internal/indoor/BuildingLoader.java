/*
 * Specializes KeyedCallback to FeatureId keys with Level2 values and adds no members.
 */
package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.navigation.internal.sd.Level2;

public interface BuildingLoader extends KeyedCallback<FeatureId, Level2> {
}
