/*
 * Tracks which indoor buildings lie near the camera and reports changes to the origin set and to
 * the chosen building to an IndoorListener. Each model update at zoom 17 or more turns the visible
 * region into zoom-14 tile requests, makes them the pending keys, prunes results for other tiles
 * and asks IndoorCacheManager to load the missing ones; BuildingCallback feeds the results back
 * into buildingsByKey. update then rebuilds a feature-id map when dirty and refreshes the current
 * origin set. At zoom 18 or more it picks the origin nearest the camera target among those that
 * intersect a box around it. onModelUpdated does nothing until start has been called.
 */
package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.navigation.internal.aag.di_2;
import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.aag.dv;
import com.google.android.libraries.navigation.internal.aag.em_2;
import com.google.android.libraries.navigation.internal.aag.ka_2;
import com.google.android.libraries.navigation.internal.aag.kh_2;
import com.google.android.libraries.navigation.internal.aag.lt;
import com.google.android.libraries.navigation.internal.camera2.MapModel;
import com.google.android.libraries.navigation.internal.sd.Building;
import com.google.android.libraries.navigation.internal.sd.BuildingOrigin;
import com.google.android.libraries.navigation.internal.scheduling.Scheduler;
import com.google.android.libraries.navigation.internal.style2.TileRequest;

import geometry.Rectangle;
import render.RenderToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class IndoorManager {
   private final IndoorCacheManager cacheManager;
   /**
    * Loaded origins per pending tile, guarded by this instance's lock; BuildingCallback writes
    * entries only for keys still in pendingKeys.
    */
   public final Map<TileRequest, Collection<BuildingOrigin>> buildingsByKey;
   public final Set<TileRequest> pendingKeys;
   private BuildingOrigin currentOrigin;
   private em_2<BuildingOrigin> currentOrigins;
   private boolean started;
   /**
    * Token of the latest model handled; BuildingCallback discards results whose token no longer
    * matches, so only the newest round's results apply.
    */
   public volatile RenderToken lastRequest;
   private BuildingOrigin emptyOrigin;
   private dt<FeatureId, BuildingOrigin> originsByFeatureId;
   /**
    * Set whenever buildingsByKey changes; it starts true so the first update builds the feature-id
    * map.
    */
   public boolean dirty;
   /**
    * Set when the feature-id map is rebuilt, so that computeOrigins rebuilds the origin set from
    * it once.
    */
   private boolean originsDirty;
   public IndoorListener listener;
   private final Scheduler scheduler;

   public IndoorManager(IndoorCacheManager cacheManager, Scheduler scheduler) {
      this.cacheManager = cacheManager;
      this.buildingsByKey = new HashMap<>();
      this.pendingKeys = new HashSet<>();
      this.emptyOrigin = BuildingOrigin.EMPTY;
      this.originsByFeatureId = (dt<FeatureId, BuildingOrigin>)(dt)ka_2.b;
      this.dirty = true;
      this.originsDirty = false;
      this.scheduler = scheduler;
   }

   public final void onModelUpdated(MapModel model) {
      synchronized(this) {
         if (!this.started) {
            return;
         }
      }

      this.lastRequest = model.getRenderToken();
      if (isZoomAtLeast(model, 17)) {
         Collection<TileRequest> visible = tileRequestsFor(model);
         // Pending keys are replaced and stale results pruned before loading starts, so
         // unloadedRequests sees only tiles that are still visible and have no results yet.
         this.setPendingAndUpdate(visible, model);
         RenderToken requested = this.lastRequest;
         this.cacheManager.loadBuildings(this.unloadedRequests(), new BuildingCallback(this, requested, model));
      } else {
         // Below zoom 17 the pending set is replaced with kh_2.a and update runs with a null
         // model, which yields the origin set from kh_2.a and the EMPTY origin.
         this.setPendingAndUpdate((Collection)kh_2.a, (MapModel)null);
      }
   }

   private final BuildingOrigin findOrigin(MapModel model, dt<FeatureId, BuildingOrigin> originsByKey) {
      synchronized(this) {
         return BuildingOrigin.EMPTY;
      }
   }

   private final BuildingOrigin findOriginAt(MapModel model, dt<FeatureId, BuildingOrigin> originsByKey, BuildingOrigin origin) {
      // Example: at zoom 18, an origin whose geometry meets the box and whose center is 40 units
      // away replaces one at 60. On a tie the earlier origin stays, because only a strictly
      // smaller distance wins.
      if (model != null && isZoomAtLeast(model, 18)) {
         Rectangle viewport = viewportRect(model);
         BuildingOrigin result = BuildingOrigin.EMPTY;
         float distSq = 0.0F;
         di_2 values = (di_2)originsByKey.values();
         lt it = (lt)values.iterator();

         while(it.hasNext()) {
            BuildingOrigin o = (BuildingOrigin)it.next();
            if (o.geometry.intersects(viewport)) {
               GeoPoint position = model.getCamera().target;
               float od = o.center().distanceTo(position);
               if (result == BuildingOrigin.EMPTY || od < distSq) {
                  result = o;
                  distSq = od;
               }
            }
         }

         return result;
      } else {
         return BuildingOrigin.EMPTY;
      }
   }

   /**
    * Rebuilds the map only when dirty, and flags originsDirty so the next computeOrigins follows
    * the rebuild.
    */
   private final synchronized dt<FeatureId, BuildingOrigin> getOriginsByFeatureId() {
      if (this.dirty) {
         this.originsByFeatureId = this.buildFeatureIdMap();
         this.dirty = false;
         this.originsDirty = true;
      }

      return this.originsByFeatureId;
   }

   /**
    * When several origins share a feature id, the first one met while walking buildingsByKey's
    * values keeps the slot, and HashMap iteration order decides which one that is.
    */
   private dt<FeatureId, BuildingOrigin> buildFeatureIdMap() {
      Map<FeatureId, BuildingOrigin> result = new HashMap<>();
      Iterator<Collection<BuildingOrigin>> it = this.buildingsByKey.values().iterator();

      while(it.hasNext()) {
         for (BuildingOrigin o : it.next()) {
            Building building = o.building;
            if (building != null) {
               FeatureId featureId = building.featureId;
               if (!result.containsKey(featureId)) {
                  result.put(featureId, o);
               }
            }
         }
      }
      dv builder = new dv();
      builder.a(result);
      return builder.c();
   }

   // Radius factor halves for each zoom level above 19.
   private static double zoomScale(MapModel model) {
      double z = (double)model.getCamera().zoom;
      return z > 19.0 ? 8.0 / Math.pow(2.0, z - 19.0) : 8.0;
   }

   /**
    * Example: at zoom 20 the scale is 4; with 2.5 units per meter the product 10.0 truncates to
    * 10, which is passed with the camera target to Rectangle.aroundPoint.
    */
   private static Rectangle viewportRect(MapModel model) {
      GeoPoint center = model.getCamera().target;
      double scale = zoomScale(model);
      int scaledMeters = (int)(scale * (double)center.unitsPerMeter());
      return Rectangle.aroundPoint(center, scaledMeters);
   }

   /**
    * Reuses currentOrigins unless the map has been rebuilt since or no set exists yet; below zoom
    * 17, or with no model, it returns kh_2.a.
    */
   private final em_2<BuildingOrigin> computeOrigins(MapModel model, dt<FeatureId, BuildingOrigin> originsByKey) {
      synchronized(this) {
         if (model != null && isZoomAtLeast(model, 17)) {
            em_2<BuildingOrigin> result = this.currentOrigins;
            if (this.originsDirty || result == null) {
               result = em_2.a((di_2)originsByKey.values());
               this.originsDirty = false;
            }

            return result;
         } else {
            return (em_2<BuildingOrigin>)(em_2)kh_2.a;
         }
      }
   }

   private final void updateOrigins(MapModel model, dt<FeatureId, BuildingOrigin> originsByKey) {
      this.setCurrentOrigins(this.computeOrigins(model, originsByKey));
   }

   private final BuildingOrigin selectOrigin(MapModel model, dt<FeatureId, BuildingOrigin> originsByKey) {
      BuildingOrigin origin = this.findOrigin(model, originsByKey);
      this.onOriginSelected(origin);
      return origin;
   }

   private final void onOriginSelected(BuildingOrigin origin) {
   }

   /**
    * The feature-id map is refreshed first because both the origin set and the chosen origin are
    * computed from the map it returns.
    */
   public final void update(MapModel model) {
      dt<FeatureId, BuildingOrigin> originsByKey = this.getOriginsByFeatureId();
      this.updateOrigins(model, originsByKey);
      BuildingOrigin selectedOrigin = this.selectOrigin(model, originsByKey);
      this.updateOrigin(model, originsByKey, selectedOrigin);
   }

   public final void start() {
      synchronized(this) {
         this.started = true;
      }
   }

   public final void reset() {
      this.setPendingAndUpdate((Collection)kh_2.a, (MapModel)null);
   }

   /**
    * Runs under the lock so that pendingKeys, buildingsByKey and buildingCache's allowed keys
    * change together.
    */
   private final void setPendingKeys(Collection<TileRequest> keys) {
      synchronized(this) {
         this.pendingKeys.clear();
         this.pendingKeys.addAll(keys);
         this.pruneBuildings(keys);
         this.cacheManager.invalidate(keys);
      }
   }

   private final void setPendingAndUpdate(Collection<TileRequest> keys, MapModel model) {
      this.setPendingKeys(keys);
      this.update(model);
   }

   /**
    * Pending tiles that have no entry in buildingsByKey yet; only these are handed to
    * loadBuildings.
    */
   private final Collection<TileRequest> unloadedRequests() {
      synchronized(this) {
         Collection<TileRequest> result = new HashSet<>();
         Iterator it = this.pendingKeys.iterator();

         while(true) {
            TileRequest key;
            do {
               if (!it.hasNext()) {
                  return result;
               }

               key = (TileRequest)it.next();
            } while(this.buildingsByKey.containsKey(key));

            result.add(key);
         }
      }
   }

   /**
    * An equal set changes nothing. Otherwise the cache manager's allowed building and level keys
    * follow the new set, and the listener is told outside the lock.
    */
   private final void setCurrentOrigins(em_2<BuildingOrigin> origins) {
      synchronized(this) {
         if (!Objects.equals(origins, this.currentOrigins)) {
            this.currentOrigins = origins;
         } else {
            return;
         }
      }

      this.cacheManager.setAllowedKeys(origins);
      IndoorListener current = this.listener;
      if (current != null) {
         current.onOriginsChanged((Collection)origins);
      }

   }

   /**
    * Origins are compared by identity, so a different but equal origin still notifies the listener
    * with its building.
    */
   private final void setCurrentOrigin(BuildingOrigin origin) {
      synchronized(this) {
         if (origin == this.currentOrigin) {
            return;
         }

         this.currentOrigin = origin;
      }

      IndoorListener current = this.listener;
      if (current != null) {
         current.onBuildingChanged(origin.building);
      }

   }

   private final void updateOrigin(MapModel model, dt<FeatureId, BuildingOrigin> originsByKey, BuildingOrigin defaultOrigin) {
      BuildingOrigin origin = this.findOriginAt(model, originsByKey, defaultOrigin);
      this.setCurrentOrigin(origin);
   }


   /**
    * Keys are collected first and removed after the loop, because removing through the key set
    * while iterating it would throw ConcurrentModificationException. Removals shrink
    * buildingsByKey and mark the map dirty.
    */
   private void pruneBuildings(Collection<TileRequest> keys) {
      Set<TileRequest> invalidKeys = new HashSet<>();
      Set<TileRequest> buildingKeys = this.buildingsByKey.keySet();
      Iterator it = buildingKeys.iterator();

      while(it.hasNext()) {
         TileRequest key = (TileRequest)it.next();
         if (!keys.contains(key)) {
            invalidKeys.add(key);
         }
      }

      buildingKeys.removeAll(invalidKeys);
      if (!invalidKeys.isEmpty()) {
         this.dirty = true;
      }

   }

   private static boolean isZoomAtLeast(MapModel model, int zoom) {
      return model.getCamera().zoom >= zoom;
   }

   /**
    * Collects the tiles that cover the visible region at zoom 14, the same zoom that
    * IndoorCacheManager folds requests onto.
    */
   private static List<TileRequest> tileRequestsFor(MapModel model) {
      List<TileRequest> result = new ArrayList<>();
      TileRequest.collectTiles(model.getProjection().visibleRegion, 14, result, null);
      return result;
   }
}
