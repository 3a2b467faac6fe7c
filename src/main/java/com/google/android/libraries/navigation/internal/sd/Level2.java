/*
 * Models one building level. fromProto decodes the level's id, a list of ids, two display names, a
 * sort order, a level number and optional bounds, and drops ids that fail to parse. fromPoints
 * builds the placeholder level that Building puts first in nested buildings. The id and level
 * number are wrapped in a LevelId, and equality and hashing cover all six stored fields.
 */
package com.google.android.libraries.navigation.internal.sd;

import com.google.android.libraries.geo.mapcore.api.model.k;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.au;
import com.google.android.libraries.navigation.internal.aag.dq;
import geometry.Rectangle;
import geometry.SkippedWarning;

import java.util.Arrays;

public class Level2 {
    private static final com.google.android.libraries.navigation.internal.aai.d logger = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/sd/b");
    /**
     * Zero id given to every placeholder level made by fromPoints.
     */
    private static final k origin = new k(0L, 0L);
    public final dq<k> points;
    public final String name;
    public final String shortName;
    private final int sortOrder;
    public final LevelId levelId;
    /**
     * Rectangle bounds wrapped in SkippedWarning; null unless the proto set them.
     */
    private final SkippedWarning bounds;

    private Level2(k instantMapper, dq<k> immutableList, String name, String shortName,
                   int sortOrder, int levelNumberE3) {
        this(instantMapper, immutableList, name, shortName, 0, 0, null);
    }

    public final k location() {
        return this.levelId.cellId;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Level2)) {
            return false;
        }

        if (this == object) {
            return true;
        }

        // levelId compares by cell id only, so two levels that differ only in level number are
        // equal when their other fields match.
        Level2 other = (Level2) object;
        return this.points.equals(other.points)
                && this.name.equals(other.name)
                && this.shortName.equals(other.shortName)
                && this.sortOrder == other.sortOrder
                && this.levelId.equals(other.levelId)
                && au.a(this.bounds, other.bounds);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.points, this.name, this.shortName, this.sortOrder, this.levelId, this.bounds});
    }

    @Override
    public String toString() {
        return androidx.compose.compiler.plugins.kotlin.lower.d.c("[Level: ", String.valueOf(this.levelId), "]");
    }

    private Level2(k instantMapper, dq<k> immutableList, String name,
                   String shortName, int sortOrder, int levelNumberE3, SkippedWarning bounds) {
        this.points = immutableList;
        this.name = name;
        this.shortName = shortName;
        this.sortOrder = sortOrder;
        this.levelId = new LevelId(instantMapper, levelNumberE3);
        this.bounds = bounds;
    }

    /**
     * Placeholder level: zero id, level number 0, sort order 0, no bounds, the given id as its
     * only point, and an em dash as both names.
     */
    public static Level2 fromPoints(k instantMapper) {
        return new Level2(origin, dq.a(instantMapper), "\u2014", "\u2014", 0, 0);
    }

    /**
     * Returns null when the level's own id does not parse. Entries of the id list that fail to
     * parse are skipped, and the rest keep their order.
     */
    public static Level2 fromProto(com.google.android.libraries.navigation.internal.adx.c_2 proto) {
        k instantMapper = k.g(proto.c);
        if (instantMapper == null) {
            return null;
        }
        int size = proto.d.size();
        dq.b_2 builder2 = dq.a(size);
        for (int i = 0; i < size; ++i) {
            k instantMapper2 = k.g(proto.d.get(i));
            if (instantMapper2 != null) {
                dq.b_2 immutableListBuilder = (dq.b_2) builder2.a(instantMapper2);
                continue;
            }
            String invalidId = proto.d.get(i);
        }
        dq immutableList = (dq) builder2.a();
        // Each name falls back to the other proto field when its presence bit is clear (bit 2 for
        // the name, bit 4 for the short name). A proto that sets only one of them therefore yields
        // that text for both.
        String name = (proto.b & 2) != 0 ? proto.e : proto.f;
        String shortName = (proto.b & 4) != 0 ? proto.f : proto.e;
        int sortOrder = proto.g;
        // Bit 0x10 marks a known level number, which is stored unchanged. When the bit is clear,
        // Integer.MIN_VALUE marks the number as unknown.
        int levelNumberE3 = (proto.b & 0x10) != 0 ? proto.h : Integer.MIN_VALUE;
        SkippedWarning bounds = null;
        // Bit 0x20 marks bounds. A missing bounds message or corner segment is read as its default
        // instance rather than as null.
        if ((proto.b & 0x20) != 0) {
            com.google.android.libraries.navigation.internal.ace.e.a_2 boundsProto = proto.i;
            boundsProto = boundsProto == null ? com.google.android.libraries.navigation.internal.ace.e.a_2.a : boundsProto;
            com.google.android.libraries.navigation.internal.ace.d.a_2 segment = boundsProto.c;
            z_2 minCorner = z_2.S((segment == null ? com.google.android.libraries.navigation.internal.ace.d.a_2.a : segment).c, (segment == null ? com.google.android.libraries.navigation.internal.ace.d.a_2.a : segment).d_3);
            segment = boundsProto.d;
            z_2 maxCorner = z_2.S((segment == null ? com.google.android.libraries.navigation.internal.ace.d.a_2.a : segment).c, (segment == null ? com.google.android.libraries.navigation.internal.ace.d.a_2.a : segment).d_3);
            int minU = minCorner.u0;
            int maxU = maxCorner.u0;
            // Bounds crossing the wrap-around line: shift the far corner by one full world width.
            if (minU > maxU) {
                // For example, minU 0x3FFFFF00 with maxU 0x100 moves the far corner to 0x40000100,
                // so the rectangle runs in order from min to max.
                maxCorner.u0 = maxU + 0x40000000;
            }
            Rectangle rectangle = new Rectangle(minCorner, maxCorner);
            bounds = new SkippedWarning(rectangle);
        }
        return new Level2(instantMapper, immutableList, name, shortName, sortOrder, levelNumberE3, bounds);
    }
}
