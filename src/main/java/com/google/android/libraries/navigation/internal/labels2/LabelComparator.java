/*
 * Orders LabelFeatures by a fixed sequence of keys: tier, layer rank and group rank first, then a
 * priority key precomputed in the constructor. After that come the inherit flag, sort order,
 * placement rank, placement and text style hashes, sequence number and finally the object hash.
 * orderIndex is filled once from the labels list given at construction, and compare only reads it.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.collect.fg_2;
import com.google.android.libraries.navigation.internal.collect.fh_2;
import com.google.android.libraries.navigation.internal.polyline.Placement;
import com.google.android.libraries.navigation.internal.mapdata.TextStyle;

import java.util.Comparator;
import java.util.List;

final class LabelComparator implements Comparator<LabelFeature> {
    private final fg_2<LabelFeature> orderIndex;

    /**
     * Builds the keys in two passes. The first records, per descriptor id, the highest priority
     * among labels accepted by leafFilter. The second gives each label its own priority, or that
     * recorded maximum when it inherits priority. For example, accepted labels of descriptor 7 at
     * priorities 5 and 9 record 9, so an inheriting label of descriptor 7 at priority 2 gets key
     * 9.
     */
    public LabelComparator(List<LabelFeature> labels,
            com.google.android.libraries.navigation.internal.aae.ay<LabelFeature> leafFilter) {
        this.orderIndex = new fh_2<>(labels.size());
        orderIndex.b(0);

        {
            com.google.android.libraries.navigation.internal.ahr.bf primaryScores =
                    new com.google.android.libraries.navigation.internal.ahr.bj_2();
            // Keep the highest priority per descriptor among the filtered labels.
            for (LabelFeature label : labels) {
                if (leafFilter.a(label)) {
                    long descriptorId = label.getDescriptorId();
                    // A stored score that is equal or higher is kept, so each entry only ever
                    // rises toward the maximum.
                    boolean keepOld = primaryScores.a(descriptorId)
                            && (primaryScores.c(descriptorId) >= label.getFeature().priority);
                    if (keepOld) {
                        continue;
                    }
                    primaryScores.a(descriptorId, label.getFeature().priority);
                }
            }
            for (LabelFeature label : labels) {
                int key = label.getFeature().priority;
                // An inheriting label whose descriptor had no accepted label keeps its own
                // priority.
                if (label.inheritsPriority() && primaryScores.a(label.getDescriptorId())) {
                    key = primaryScores.c(label.getDescriptorId());
                }
                orderIndex.a(label, key);
            }
        }
    }

    private int compareLabels(LabelFeature a, LabelFeature b) {
        return com.google.android.libraries.navigation.internal.aag.bn_2.a
                .a(a.getTier(), b.getTier())
                .a(a.getLayerRank(), b.getLayerRank())
                .a(a.getGroupRank(), b.getGroupRank())
                .a(orderIndex.b(a), orderIndex.b(b))
                .a(a.inheritsPriority(), b.inheritsPriority())
                .a(a.getFeature().sortOrder, b.getFeature().sortOrder)
                .a(a.getPlacementRank(), b.getPlacementRank())
                // Unset styles compare as their default instances.
                .a(hashOrDefault(a.getFeature().placement, Placement.DEFAULT_INSTANCE),
                        hashOrDefault(b.getFeature().placement, Placement.DEFAULT_INSTANCE))
                .a(hashOrDefault(a.getFeature().textStyle, TextStyle.DEFAULT_INSTANCE),
                        hashOrDefault(b.getFeature().textStyle, TextStyle.DEFAULT_INSTANCE))
                .a(a.getSequenceNumber(), b.getSequenceNumber())
                .a(a.hashCode(), b.hashCode())
                .a();
    }

    /**
     * A null value hashes as the given default instance, so an unset style ties with an explicitly
     * default one.
     */
    private static int hashOrDefault(Object value, Object fallback) {
        return (value == null ? fallback : value).hashCode();
    }

    @Override
    public final int compare(LabelFeature a, LabelFeature b) {
        return compareLabels(a, b);
    }
}
