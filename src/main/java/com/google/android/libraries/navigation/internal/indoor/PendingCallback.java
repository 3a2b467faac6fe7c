/*
 * Handles a style-table fetch for one tile. A successful result is stored in buildingCache's base
 * LRU and indexed by feature id, and every result is then forwarded to the callers waiting on that
 * tile.
 */
package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.sd.BuildingOrigin;
import com.google.android.libraries.navigation.internal.style2.TileRequest;

import java.util.Collection;
import java.util.List;

final class PendingCallback implements ResultCallback {
    private final IndoorCacheManager cacheManager;
    private final boolean styleReady;
    /**
     * The pending list taken on the first final result, reused for any later result so the same
     * callers are notified each time.
     */
    private List<ResultCallback> waiting;

    @Override
    public final void onResult(TileRequest key, int statusCode, Collection<BuildingOrigin> origins) {
        List<ResultCallback> callbacks = null;

        if (statusCode == 0 && origins != null) {
            this.cacheManager.buildingCache.put(key, origins);
            this.cacheManager.cacheAll(origins);
        }

        // With pending support, a status-2 result reads the list without removing it, so
        // loadBuildings keeps appending callers without scheduling a new load. A later status-0
        // result then removes the list and notifies it, late callers included.
        synchronized (this.cacheManager) {
            // Status 2 with pending support notifies a copy and keeps the requests registered.
            if (this.styleReady && statusCode == 2) {
                callbacks = this.waiting;
                if (callbacks == null) {
                    callbacks = this.cacheManager.pendingRequests.get(key);
                }

                if (callbacks != null) {
                    callbacks = dq.a(callbacks);
                }
            } else {
                if (this.waiting == null) {
                    this.waiting = this.cacheManager.pendingRequests.remove(key);
                }

                callbacks = this.waiting;
            }
        }

        if (callbacks != null) {
            for (ResultCallback callback : callbacks) {
                callback.onResult(key, statusCode, origins);
            }
        }

    }

    public PendingCallback(IndoorCacheManager cacheManager, boolean styleReady) {
        this.cacheManager = cacheManager;
        this.styleReady = styleReady;
        this.waiting = null;
    }
}
