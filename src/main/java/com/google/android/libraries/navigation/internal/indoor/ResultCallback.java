/*
 * Declares the per-tile result callback; the code here treats status 0 as success and may pass
 * null origins.
 */
package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.navigation.internal.sd.BuildingOrigin;
import com.google.android.libraries.navigation.internal.style2.TileRequest;

import java.util.Collection;

public interface ResultCallback {
   void onResult(TileRequest key, int status, Collection<BuildingOrigin> origins);
}
