/*
 * Receives building-origin results for one map model, stores them in the IndoorManager and then
 * asks it to recompute. A result is dropped when a newer render token has been recorded, when the
 * status is non-zero, when origins are null, or when its key is no longer pending.
 */
package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.navigation.internal.camera2.MapModel;
import com.google.android.libraries.navigation.internal.sd.BuildingOrigin;
import com.google.android.libraries.navigation.internal.style2.TileRequest;

import render.RenderToken;

import java.util.Collection;

final class BuildingCallback implements ResultCallback {
    private final IndoorManager manager;
    private final RenderToken token;
    private final MapModel model;

    @Override
    public final void onResult(TileRequest key, int status, Collection<BuildingOrigin> origins) {
        boolean shouldUpdate = false;

        if (this.token != this.manager.lastRequest) {
            return;
        }

        if (status != 0) {
            return;
        }

        if (origins == null) {
            return;
        }

        synchronized (this.manager) {
            if (this.manager.pendingKeys.contains(key)) {
                this.manager.buildingsByKey.put(key, origins);
                shouldUpdate = true;
                // Setting dirty makes the next getOriginsByFeatureId rebuild its map from
                // buildingsByKey, so update sees the new origins.
                this.manager.dirty = true;
            }
        }

        if (shouldUpdate) {
            this.manager.update(this.model);
        }

    }

    public BuildingCallback(IndoorManager manager, RenderToken token, MapModel model) {
        this.manager = manager;
        this.token = token;
        this.model = model;
    }
}
