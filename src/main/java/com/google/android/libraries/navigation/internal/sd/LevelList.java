/*
 * Builds a list of LevelIds from a proto group. A null group gives an empty list, and entries
 * whose id does not parse are skipped while the rest keep their order.
 */
package com.google.android.libraries.navigation.internal.sd;

import com.google.android.libraries.navigation.internal.aag.dq;

import java.io.Serializable;
import java.util.List;

final public class LevelList implements Serializable {
    /**
     * Set only by fromProto, so it may be empty but is never null.
     */
    public final List<LevelId> levelIds;

    private LevelList(List<LevelId> list) {
        this.levelIds = list;
    }

    public static LevelList fromProto(com.google.android.libraries.navigation.internal.adx.e labelSegmentGroup) {
        dq.b_2 builder = dq.g();

        if(labelSegmentGroup != null) {
            int size = labelSegmentGroup.b.size();

            for (int i = 0; i < size; ++i) {
                LevelId levelId = LevelId.fromCellProto(labelSegmentGroup.b.get(i));
                if (levelId == null) continue;
                builder.a(levelId);
            }
        }
        return new LevelList((dq) builder.a());
    }
}
