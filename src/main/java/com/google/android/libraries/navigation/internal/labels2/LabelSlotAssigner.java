package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.abc.e;
import com.google.android.libraries.navigation.internal.abe.g_2;
import com.google.android.libraries.navigation.internal.labeldata.LabelSlotTable;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.polyline.Feature2OrBuilder;
import com.google.android.libraries.navigation.internal.polyline.RuleConfig;

public final class LabelSlotAssigner {

    /**
     * Looks up the count for the given label type when the offsets list extends past the slot index.
     * Returns 0 otherwise.
     */
    private static int lookupCountAt(LabelSlotTable labelSlotCounts, LabelFeature feature, int type, int slotIndex) {
        g_2 offsets = labelSlotCounts.getOffsets(feature);
        if (offsets.a() > slotIndex) {
            return (Integer) labelSlotCounts.getCounts(feature).getOrDefault(type, 0);
        }
        return 0;
    }

    /**
     * Computes the slot index for the given feature.
     * Searches offset intervals for the segment containing the feature's offset,
     * or falls back to offset / 8 + startIndex.
     */
    private static int findSlotIndex(LabelFeature feature, LabelSlotTable labelSlotCounts, Feature2OrBuilder featureBuilder, int startIndex) {
        if (feature.getLayoutInfo() != null) {
            g_2 offsets = labelSlotCounts.getOffsets(feature);
            int prevEnd = offsets.c() ? 0 : offsets.a(0);
            int size = offsets.a();
            for (int i = 1; i < size; i++) {
                int offset = featureBuilder.getWidthHint();
                int start = offsets.a(i);
                // Slots are found by a width hint in a half-open range that closes at the previous
                // offset, so the offsets are expected to decrease.
                if (offset >= start && offset < prevEnd) {
                    return i;
                }
                prevEnd = offsets.a(i);
            }
        }
        return (featureBuilder.getBitOffset() / 8) + startIndex;
    }

    /**
     * If the computed slot is available and within range, updates the feature's
     * bit offset and width hint. Returns true if the feature was updated.
     */
    public static boolean assignSlot(LabelFeature feature, LabelSlotTable labelSlotCounts, RuleConfig ruleConfig, Feature2.Builder featureBuilder) {
        int startIndex = feature.getStartIndex();
        g_2 offsets = labelSlotCounts.getOffsets(feature);
        int slotIndex = findSlotIndex(feature, labelSlotCounts, featureBuilder, startIndex);
        int offsetCount = lookupCountAt(labelSlotCounts, feature, ruleConfig.type, slotIndex);
        int effectiveIndex = slotIndex - offsetCount;

        // A move happens only when a count exists for this type, both indices fit in the offsets
        // list, and the shifted index is not negative.
        if (offsetCount != 0 && offsets.a() > Math.max(startIndex, effectiveIndex) && effectiveIndex >= 0) {
            // The width hint is the offset distance between the new and old slot, for example
            // offsets 40 and 16 give 24.
            int widthHint = offsets.a(effectiveIndex) - offsets.a(slotIndex);
            // Slots are 8 bits apart, so a slot 3 past the start gives a bit offset of 24.
            int bitOffset = (effectiveIndex - startIndex) * 8;

            // The builder is copied first if its message is shared, so the shared message is never
            // changed in place.
            if (!featureBuilder.b.B()) {
                featureBuilder.r();
            }
            ((Feature2) featureBuilder.b).bitField0 |= 128;
            ((Feature2) featureBuilder.b).bitOffset = bitOffset;

            int classIndex = ((Feature2) featureBuilder.b).widthHint;
            int newWidthHint = e.b(classIndex, widthHint);

            if (!featureBuilder.b.B()) {
                featureBuilder.r();
            }
            ((Feature2) featureBuilder.b).bitField0 |= 64;
            ((Feature2) featureBuilder.b).widthHint = newWidthHint;

            return true;
        }
        return false;
    }
}
