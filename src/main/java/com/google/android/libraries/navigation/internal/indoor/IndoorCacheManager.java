/*
 * Loads and caches indoor building data per tile request, and indexes the buildings and levels it
 * returns by feature id. loadBuildings folds requests onto zoom-14 tiles, registers each caller in
 * pendingRequests and schedules one loadBuilding per new tile on the executor. loadBuilding
 * answers from buildingCache or fetches from the base vector style layer through a
 * PendingCallback, which stores the result and notifies the registered callers. loadBuildings,
 * loadBuilding and PendingCallback touch pendingRequests only while holding this instance's lock.
 */
package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.ja.CacheManager;
import com.google.android.libraries.navigation.internal.ja.LruCache2;
import com.google.android.libraries.navigation.internal.sd.Building;
import com.google.android.libraries.navigation.internal.sd.BuildingOrigin;
import com.google.android.libraries.navigation.internal.sd.Level2;
import com.google.android.libraries.navigation.internal.style2.TileRequest;
import com.google.android.libraries.navigation.internal.stylelayers.StyleLayer;
import com.google.android.libraries.navigation.internal.styletables.StyleTableSource;
import com.google.android.libraries.navigation.internal.styletables.VectorStyleTable;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class IndoorCacheManager {
    /**
     * Tile-request results, with a base capacity of 50; its allowed keys are the tiles passed to
     * invalidate.
     */
    public final BoundedCache<TileRequest, Collection<BuildingOrigin>> buildingCache;
    private final ValueCache<FeatureId, Building> buildingsByFeatureId;
    private final ValueCache<FeatureId, Level2> levelsByFeatureId;
    /**
     * Callers waiting on each representative tile; a key stays present from its first request
     * until loadBuilding or PendingCallback removes it.
     */
    public final Map<TileRequest, List<ResultCallback>> pendingRequests;
    private final Executor executor;
    private final StyleTableSource styleTables;
    private final CallbackFactory callbackFactory;

    public IndoorCacheManager(CacheManager cacheManager, Executor executor, StyleTableSource styleTables) {
        this(new CallbackFactory(), cacheManager, executor, styleTables);
    }

    private IndoorCacheManager(CallbackFactory callbackFactory, CacheManager cacheManager, Executor executor, StyleTableSource styleTables) {
        this.executor = executor;
        this.styleTables = styleTables;
        this.callbackFactory = callbackFactory;
        this.buildingCache = new BoundedCache<>(
                50, LruCache2.CacheType.INDOOR_METADATA, cacheManager);
        this.buildingsByFeatureId = new ValueCache<>(new BoundedCache<>(
                1024, LruCache2.CacheType.INDOOR_BUILDING, cacheManager));
        this.levelsByFeatureId = new ValueCache<>(new BoundedCache<>(
                1024, LruCache2.CacheType.INDOOR_LEVEL, cacheManager));
        this.pendingRequests = new HashMap<>();
    }

    /**
     * Each BoundedCache.clear also replaces that cache's allowed keys before clearing its base
     * entries.
     */
    public final void clearCaches() {
        this.buildingCache.clear();
        this.buildingsByFeatureId.cache.clear();
        this.levelsByFeatureId.cache.clear();
    }

    /**
     * Narrows the building and level caches to the feature ids reachable from the given origins.
     * Origins without a building add nothing, and an empty collection leaves no allowed keys at
     * all.
     */
    public final void setAllowedKeys(Collection<BuildingOrigin> currentOrigins) {
        Set<FeatureId> buildingFeatures = new HashSet<>();
        Set<FeatureId> levelFeatures = new HashSet<>();

        for (BuildingOrigin origin : currentOrigins) {
            Building building = origin.building;
            if (building != null) {
                buildingFeatures.add(building.featureId);

                for (Level2 level : building.levels) {
                    levelFeatures.add(level.levelId.cellId);
                }
            }
        }

        this.buildingsByFeatureId.cache.setAllowedKeys(buildingFeatures);
        this.levelsByFeatureId.cache.setAllowedKeys(levelFeatures);
    }

    /**
     * Null is ignored; for each origin with a building, stores the building by feature id and each
     * of its levels by level cell id.
     */
    public final void cacheAll(Collection<BuildingOrigin> origins) {
        if (origins == null) {
            return;
        }

        for (BuildingOrigin origin : origins) {
            Building building = origin.building;
            if (building != null) {
                this.cacheBuilding(building);
                this.cacheLevelsOf(building);
            }
        }

    }

    /**
     * Example: two keys whose atZoom(14) results are equal collapse into one set entry, so the
     * callback is registered only once for that tile.
     */
    public final void loadBuildings(Collection<TileRequest> keys, ResultCallback callback) {
        Set<TileRequest> representativeKeys = new HashSet<>();

        for (TileRequest key : keys) {
            TileRequest representative = key.atZoom(14);
            representativeKeys.add(representative);
        }

        for (TileRequest key : representativeKeys) {
            // Representatives still below zoom 14 are answered at once with status 0 and the
            // collection from dq.h(), without touching pendingRequests.
            if (key.zoom < 14) {
                callback.onResult(key, 0, dq.h());
                continue;
            }

            boolean isNewRequest;
            synchronized (this) {
                List<ResultCallback> callbacks = this.pendingRequests.get(key);
                isNewRequest = callbacks == null;
                if (isNewRequest) {
                    callbacks = new ArrayList<>();
                    this.pendingRequests.put(key, callbacks);
                }

                callbacks.add(callback);
            }

            // Only the caller that created the list schedules a load; later callers for the same
            // tile just join the list and are notified through it.
            if (isNewRequest) {
                this.executor.execute(() -> {
                    this.loadBuilding(key);
                });
            }
        }

    }

    /**
     * Runs on the executor. On a cache hit, the pending list is removed under the lock, each
     * caller gets status 0, and then the origins are indexed again by feature id.
     */
    public final void loadBuilding(TileRequest key) {
        Collection<BuildingOrigin> cached = this.buildingCache.getValue(key);
        if (cached != null) {
            List<ResultCallback> callbacks;
            synchronized (this) {
                callbacks = this.pendingRequests.remove(key);
            }

            if (callbacks != null) {
                for (ResultCallback callback : callbacks) {
                    callback.onResult(key, 0, cached);
                }
            }

            this.cacheAll(cached);
        } else {
            StyleLayer styleTable = this.styleTables.getLayer(FieldSpec.GMM_VECTOR_BASE);
            // Pending fetch is used only when the base layer is a VectorStyleTable that reports
            // pending support; the same flag tells PendingCallback how to treat status 2.
            boolean immediatePending = styleTable instanceof VectorStyleTable
                    && ((VectorStyleTable) styleTable).supportsPending();
            CallbackAdapter adapter = CallbackFactory.create(new PendingCallback(this, immediatePending));

            if (immediatePending) {
                styleTable.fetchPending(key, adapter);
            } else {
                styleTable.fetch(key, adapter, false);
            }

        }
    }

    public final void fetchBuilding(FeatureId featureId, LevelLoader loader) {
        this.buildingsByFeatureId.lookup(featureId, loader);
    }

    public final void fetchLevel(FeatureId featureId, BuildingLoader loader) {
        this.levelsByFeatureId.lookup(featureId, loader);
    }

    private void cacheLevelsOf(Building building) {
        if (building == null) {
            return;
        }

        for (Level2 level : building.levels) {
            // Levels are keyed by their level id's cell id, which matches the keys setAllowedKeys
            // collects.
            this.levelsByFeatureId.store(level.levelId.cellId, level);
        }

    }

    private void cacheBuilding(Building building) {
        if (building != null) {
            FeatureId featureId = building.featureId;
            // Buildings with a null feature id are not stored.
            if (featureId != null) {
                this.buildingsByFeatureId.store(featureId, building);
            }
        }
    }

    /**
     * Narrows only buildingCache's extra map to the given tiles; its base LRU entries are left as
     * they are.
     */
    public final void invalidate(Collection<TileRequest> requestCollection) {
        this.buildingCache.setAllowedKeys(requestCollection);
    }
}
