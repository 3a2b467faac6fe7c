package com.google.android.libraries.navigation.internal.vectortile;

import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.sd.LevelId;
import com.google.android.libraries.navigation.internal.mapdata.Feature2;
import com.google.android.libraries.navigation.internal.polyline.NavigationExtensions;
import com.google.android.libraries.navigation.internal.segments.SegmentGroup;

/**
 * Static methods for determining how label offsets are applied.
 */
public final class LabelOffsets {

    /**
     * Returns 3 for levels above ground, -3 for levels below ground and 0 otherwise.
     */
    private static float floorOffset(LevelId level) {
        // Integer.MIN_VALUE is treated as an unset level, the same as null.
        if (level == null || level.levelNumberE3 == Integer.MIN_VALUE) {
            return 0;
        } else if (level.levelNumberE3 > 0) {
            return 3;
        } else if (level.levelNumberE3 < 0) {
            return -3;
        } else {
            return 0;
        }
    }

    /**
     * Determines the label offset for a tile.
     */
    public static float tileOffset(TileRequest request) {
        // Example: any level above ground gives floor 3, and origin scale 2.0 gives an offset of
        // 6.0. Ground level gives 0 at every scale.
        float floor = floorOffset(request.levelId);
        float tileSize = (float) request.getSpec().origin.scale();
        return floor * tileSize;
    }

    /**
     * Applies the floor offset of the feature's first segment, if the feature has a segment group,
     * to the content's anchor.
     */
    public static void applyPadding(Feature2 origin, Content content) {
        ap_2.h_2<Feature2, SegmentGroup> segmentGroupExtension =
                NavigationExtensions.segmentGroupExtension;
        ap_2.h_2 protoExtension = ap_2.a(segmentGroupExtension);

        origin.a(protoExtension);

        // Only features that carry the segment group extension are changed. All other features
        // keep their anchor z.
        if (origin.v.c(protoExtension.d)) {

            ap_2.h_2 extension = ap_2.a(segmentGroupExtension);

            origin.a(extension);

            Object object = origin.v.a(extension.d);
            SegmentGroup value = (SegmentGroup)
                    (object == null ? extension.b : extension.a(object));

            // An empty group leaves z unchanged. Only the sign of the first entry's direction
            // counts.
            if (value.entries.size() > 0) {
                int direction = value.entries.get(0).direction;
                float floorOffset = 0;
                if (direction > 0) {
                    floorOffset = 3;
                } else if (direction < 0) {
                    floorOffset = -3;
                }
                // The int cast truncates toward zero. Example: scale 0.5 gives 3 * 0.5 = 1.5,
                // stored as 1.
                content.anchor.z = (int) (floorOffset * content.anchor.scale());
            }
        }
    }
}
