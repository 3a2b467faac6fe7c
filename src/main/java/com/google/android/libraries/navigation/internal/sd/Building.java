/*
 * Models an indoor building read from a proto. fromProto decodes the building id, its levels
 * through Level2.fromProto, a clamped default level index, a nesting flag and an optional extent,
 * then passes them to create. For a nested building, create returns a second instance that keeps
 * the plain one as parent, which root() reaches. levelAt, currentLevel and indexOfLevel all index
 * the same levels list. For a nested building that list has one extra leading entry, so its
 * indices are one higher than those of its root.
 */
package com.google.android.libraries.navigation.internal.sd;

import com.google.android.libraries.geo.mapcore.api.model.k;
import com.google.android.libraries.geo.mapcore.api.model.p_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.au;
import com.google.android.libraries.navigation.internal.aag.dq;

import java.util.Arrays;

public class Building {
    private static final com.google.android.libraries.navigation.internal.aai.d logger = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/sd/a");
    public final k featureId;
    /**
     * Ordered levels. For a nested building, index 0 is the synthetic entry and the proto's levels
     * follow it.
     */
    public final dq<Level2> levels;
    /**
     * Index into levels: -1 when the proto had no levels, and 0 on the wrapping instance of a
     * nested building.
     */
    public final int defaultLevelIndex;
    public final boolean nested;
    public final p_2 extent;
    /**
     * Set only on the wrapping instance that create builds for nested buildings. It is null
     * otherwise, and root() then returns this.
     */
    private final Building parent;

    private Building(k instantMapper, dq<Level2> immutableList, int i, boolean z,
                     p_2 worldBounds, Building building) {
        this.featureId = instantMapper;
        this.levels = immutableList;
        this.defaultLevelIndex = i;
        this.nested = z;
        this.extent = worldBounds;
        this.parent = building;
    }

    /**
     * Linear search that compares the id with each level's levelId.cellId and returns the first
     * matching index, or -1. The synthetic level of a nested building carries the zero id, not the
     * building id.
     */
    public final int indexOfLevel(k instantMapper) {
        for (int i = 0; i < levels.size(); ++i) {
            if (!instantMapper.equals(levels.get(i).levelId.cellId)) continue;
            return i;
        }
        return -1;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Building)) {
            return false;
        }

        if (this == object) {
            return true;
        }

        // parent takes no part in equality, and hashCode hashes the same five fields, so the two
        // stay consistent.
        Building other = (Building) object;
        return au.a(this.extent, other.extent) && au.a(this.levels, other.levels) && au.a(this.featureId, other.featureId)
                && this.defaultLevelIndex == other.defaultLevelIndex
                && this.nested == other.nested;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.extent, this.levels, this.defaultLevelIndex, this.featureId, this.nested});
    }

    @Override
    public String toString() {
        return androidx.compose.compiler.plugins.kotlin.lower.d.c("[Building: ", String.valueOf(this.featureId), "]");
    }

    /**
     * When z is false, the plain building is returned as is. Otherwise, with two proto levels and
     * default index 1, the result has three levels and default index 0, and its parent is the
     * plain building, which still has two levels and index 1.
     */
    private static Building create(k instantMapper, dq<Level2> immutableList, int i, boolean z,
                                   p_2 worldBounds) {
        Building building = new Building(instantMapper, immutableList, i, z, worldBounds, null);
        if (!z) {
            return building;
        }
        int expectedSize = immutableList.size() + 1;
        dq.b_2 builder = dq.a(expectedSize);

        // A nested building gets a synthetic first level holding only its own id; the original stays reachable as parent.
        dq list = (dq) ((dq.b_2) ((dq.b_2) builder.a(Level2.fromPoints(instantMapper))).a(immutableList)).a();
        return new Building(instantMapper, list, 0, z, worldBounds, building);
    }

    /**
     * Returns null when the building id does not parse. Levels that fail to parse are dropped, and
     * the rest keep their proto order.
     */
    public static Building fromProto(com.google.android.libraries.navigation.internal.adx.a_2 proto) {
        k instantMapper = k.g(proto.c);
        if (instantMapper == null) {
            return null;
        }

        int size = proto.d.size();
        dq.b_2 builder = dq.a(size);
        for (int i = 0; i < size; ++i) {
            Level2 level2 = Level2.fromProto(proto.d.get(i));
            if (level2 == null)

                continue;

            dq.b_2 immutableListBuilder = (dq.b_2) builder.a(level2);
            if (level2.points.contains(instantMapper)) {
                continue;
            }
            k instantMapper2 = level2.levelId.cellId;
        }

        dq list = (dq) builder.a();
        // The requested index is checked against the proto's level count. With 3 levels, 5 or -2
        // becomes 0; with no levels, any value becomes -1.
        int levelIndex = proto.e;
        if (levelIndex < 0 || levelIndex >= size) {
            levelIndex = size == 0 ? -1 : 0;
        }

        // Bit 8 of the presence mask marks an extent, and a missing segment is read as its default
        // instance. Without the bit, worldBounds stays null and BuildingOrigin.center falls back
        // to the geometry bounds.
        boolean hasExtent = (proto.b & 8) != 0;
        p_2 worldBounds = null;
        if (hasExtent) {
            com.google.android.libraries.navigation.internal.ace.d.a_2 segment = proto.g;

            z_2 point = z_2.S((segment == null ? com.google.android.libraries.navigation.internal.ace.d.a_2.a : segment).c, (segment == null ? com.google.android.libraries.navigation.internal.ace.d.a_2.a : segment).d_3);

            worldBounds = new p_2(point);
        }

        return Building.create(instantMapper, list, levelIndex, proto.f, worldBounds);
    }

    public final Building root() {
        Building building = this.parent;
        return building == null ? this : building;
    }

    /**
     * Out-of-range indices, including the -1 default of a building with no levels, give null
     * instead of throwing, so currentLevel can return null.
     */
    public final Level2 levelAt(int i) {
        if (i < 0 || i >= this.levels.size()) {
            return null;
        }
        return this.levels.get(i);
    }

    public final Level2 currentLevel() {
        return this.levelAt(this.defaultLevelIndex);
    }
}
