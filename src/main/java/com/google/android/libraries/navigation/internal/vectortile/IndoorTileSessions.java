/*
 * Splits one indoor tile session into a session per indoor level plus a parent session for
 * everything else. Features and labels are grouped by the first level they carry. If none carries
 * a level, the input session is returned as is. For each level found, the tile response's tile id
 * gets that level's key string as indoorLevel. A session built with that response, GMM_INDOOR,
 * level-specific coords and that level's features and labels is stored in the caller's map. The
 * parent keeps the original response, field spec and coords, with the leftover features and
 * labels.
 */
package com.google.android.libraries.navigation.internal.vectortile;

import com.google.android.libraries.geo.mapcore.api.model.LevelKey;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aag.em_2;
import com.google.android.libraries.navigation.internal.aag.eo_2;
import com.google.android.libraries.navigation.internal.aag.gc_2;
import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.sd.LevelId;
import com.google.android.libraries.navigation.internal.indoor.LevelIds;
import com.google.android.libraries.navigation.internal.labeling.FeatureLevels;
import com.google.android.libraries.navigation.internal.mapdata.Feature2;
import com.google.android.libraries.navigation.internal.mapdata.LabelGroup;
import com.google.android.libraries.navigation.internal.tileproto.TileIdProtos.TileId;
import com.google.android.libraries.navigation.internal.tileproto.TileResponseProtos.TileResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Helper methods for modification of IndoorSession objects.
 */
public final class IndoorTileSessions {

    /**
     * Creates a separate session for each indoor level and puts it into the given map, keyed by
     * level. Returns the session holding the features and labels that belong to no indoor level,
     * or the given session if no feature or label has a level.
     */
    public static IndoorTileSession mergeIndoorLevels(
            IndoorTileSession session, Map<LevelKey, IndoorTileSession> indoorSessions) {
        // grouping of features by level
        Map<LevelId, List<TileFeature>> featureMap = new HashMap<>();
        Iterator<TileFeature> features = session.featureIterator();
        while (features.hasNext()) {
            TileFeature feature = features.next();
            LevelIds levels = null;
            // Only type 3 (cast to PolygonFeature) and type 8 (cast to PointFeature) supply
            // levels. Any other type leaves levels null, so addToLevel ignores it and it stays
            // with the parent.
            if (feature.getType() == 3) {
                PolygonFeature polygon = (PolygonFeature) feature;
                levels = polygon.levels;
            } else if (feature.getType() == 8) {
                PointFeature point = (PointFeature) feature;
                levels = point.levels;
            }
            addToLevel(feature, levels, featureMap);
        }

        // grouping of labels by level
        Map<LevelId, List<Feature2>> labelMap = new HashMap<>();
        for (Feature2 feature : session.labelGroup.labels) {
            // Labels get their levels from FeatureLevels.fromFeature and go through the same
            // first-level grouping as features.
            LevelIds levels = LevelIds.of(FeatureLevels.fromFeature(feature));
            addToLevel(feature, levels, labelMap);
        }

        if (featureMap.isEmpty() && labelMap.isEmpty()) {
            return session;
        }

        // Starts with every feature and label, then removes each level's entries in the loop, so
        // what remains is exactly the unlevelled set. Because these are hash sets, duplicates
        // collapse and the parent's order follows set iteration.
        Set<TileFeature> levelFill = new HashSet<>(session.features);
        Set<Feature2> labelFill = new HashSet<>(session.labelGroup.labels);

        // Draws level ids from the keys of both maps, so a level that holds only labels, or only
        // features, still gets its own session.
        Iterator levelIds = ((em_2) ((eo_2) ((eo_2) new eo_2<>().a(featureMap.keySet()))
                .a(labelMap.keySet())).a()).iterator();
        while (levelIds.hasNext()) {
            LevelId levelId = (LevelId) levelIds.next();

            TileResponse response = session.getResponse();
            int newBuilder = ap_2.g_2.e;
            ap_2.b_2 responseBuilder =
                    (TileResponse.Builder)
                    ((ap_2.b_2) response.a(newBuilder, null)).a(response);
            // A response without a tileId falls back to TileId.DEFAULT_INSTANCE, so a level can
            // still be written into a tile id.
            TileId previousLevelId = session.getResponse().tileId;
            if (previousLevelId == null) {
                previousLevelId = TileId.DEFAULT_INSTANCE;
            }
            ap_2.b_2 builder =
                    (TileId.Builder)
                            ((ap_2.b_2) previousLevelId.a(newBuilder, null)).a(previousLevelId);
            String level = levelId.key.asString();
            if (!builder.b.B()) {
                builder.r();
            }
            TileId tileId = (TileId) builder.b;
            Objects.requireNonNull(level);
            // Bit 0x20 marks indoorLevel as present. Without it the level string would not count
            // as set.
            tileId.bitField0 |= 0x20;
            tileId.indoorLevel = level;
            if (!responseBuilder.b.B()) {
                responseBuilder.r();
            }
            TileResponse responseCopy = (TileResponse) responseBuilder.b;
            TileId newTileId = (TileId) builder.p();
            Objects.requireNonNull(newTileId);
            responseCopy.tileId = newTileId;
            // Bit 1 marks the replaced tileId as present on the response.
            responseCopy.bitField0 |= 1;
            TileResponse newTileResponse = (TileResponse) responseBuilder.p();

            // A level can be missing from one of the two maps. The containsKey check then supplies
            // dq.h() in place of that map's list.
            List<TileFeature> cell = featureMap.containsKey(levelId)
                    ? featureMap.get(levelId) : dq.h();
            levelFill.removeAll(cell);

            List<Feature2> labelCell = labelMap.containsKey(levelId)
                    ? labelMap.get(levelId) : dq.h();
            labelFill.removeAll(labelCell);


            // Every level session uses GMM_INDOOR, whatever the parent's field spec is, and coords
            // narrowed to the level with forLevel.
            IndoorTileSession.Builder indoor = new IndoorTileSession.Builder(session,
                    newTileResponse,
                    FieldSpec.GMM_INDOOR,
                    session.tile.coords.forLevel(levelId));
            indoor.features = cell;
            indoor.labelGroup = (LabelGroup) ((LabelGroup.Builder)
                    LabelGroup.DEFAULT_INSTANCE.q())
                    .addAllLabels(labelCell)
                    .p();
            // Map.put replaces any session the caller's map already holds for this level key.
            indoorSessions.put(levelId.key, indoor.build());
        }

        // main parent session gets all remaining features which are
        // not specific to an indoor level.
        IndoorTileSession.Builder parent = new IndoorTileSession.Builder(session,
                session.getResponse(),
                session.fieldSpec,
                session.tile.coords);
        // The parent gets only the features and labels no level claimed. For example, 5 features
        // with 2 on one level leave 3 here.
        parent.features = gc_2.a(levelFill);
        parent.labelGroup = (LabelGroup) ((LabelGroup.Builder)
                LabelGroup.DEFAULT_INSTANCE.q())
                .addAllLabels(labelFill)
                .p();
        return parent.build();
    }

    /**
     * Only the first level id is used, so a value listing several levels goes only to the first
     * one's session. A null or empty level list leaves the value out of the map entirely.
     */
    private static <T> void addToLevel(T value, LevelIds levels, Map<LevelId, List<T>> map) {
        if (levels != null && !levels.ids.isEmpty()) {
            LevelId level = levels.ids.get(0);
            List<T> list = map.get(level);
            if (list == null) {
                map.put(level, list = new ArrayList<>());
            }
            list.add(value);
        }
    }
}
