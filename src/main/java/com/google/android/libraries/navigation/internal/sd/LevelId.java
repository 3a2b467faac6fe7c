/*
 * Identifies a building level by a cell id plus a level number scaled by 1000, and converts it to
 * and from proto forms. fromCellProto and toCellProto handle the cell form. fromLevelInfo and
 * toLevelInfoProto handle a form with a float level, and toLevelProto writes a third form. Each
 * from-method returns null when the id does not parse, and fromProtoOrZero substitutes a zero id
 * with level 0 in that case. Equality, hashing and ordering use only the cell id, so the level
 * number never tells two instances apart.
 */
package com.google.android.libraries.navigation.internal.sd;

import com.google.android.libraries.geo.mapcore.api.model.k;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.places.o_2;
import com.google.android.libraries.navigation.internal.agt.i_2;

import java.io.Serializable;
import java.util.Objects;

public final class LevelId implements Serializable, Comparable {
    /**
     * Fallback returned by fromProtoOrZero when fromCellProto gives null.
     */
    private static final LevelId ZERO = new LevelId(new k(0L, 0L), 0);
    public final k cellId;
    // Level number multiplied by 1000; Integer.MIN_VALUE when unknown.
    public final int levelNumberE3;

    public LevelId(k instantMapper, int i) {
        this.cellId = az.a(instantMapper);
        this.levelNumberE3 = i;
    }

    /**
     * compareTo relies on this alone, so the level number plays no part in ordering.
     */
    private final int compareCellId(LevelId other) {
        return this.cellId.a(other.cellId);
    }

    public static LevelId fromProtoOrZero(com.google.android.libraries.navigation.internal.adx.d proto) {
        LevelId levelId = LevelId.fromCellProto(proto);
        return levelId != null ? levelId : ZERO;
    }

    /**
     * Writes the id string with presence bit 1. The level number is written with bit 2 only when
     * it is known; Integer.MIN_VALUE leaves that field unset.
     */
    public final i_2.a_2 toLevelProto() {
        ap_2.b_2 builder;

        builder = (i_2.a_2.a_3) i_2.a_2.a.q();
        String id = this.cellId.b();
        if (!builder.b.B()) {
            builder.r();
        }

        i_2.a_2 message = (i_2.a_2) builder.b;
        Objects.requireNonNull(id);
        message.b |= 1;
        message.c = id;
        int levelNumber = this.levelNumberE3;
        if (levelNumber != Integer.MIN_VALUE) {
            if (!builder.b.B()) {
                builder.r();
            }
            i_2.a_2 levelMessage = (i_2.a_2) builder.b;
            levelMessage.b |= 2;
            levelMessage.d = levelNumber;
        }
        return (i_2.a_2) (ap_2) builder.p();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof LevelId) {
            return this.cellId.equals(((LevelId) object).cellId);
        }
        return false;
    }

    @Override
    public final String toString() {
        String id = String.valueOf(this.cellId);
        int levelNumber = this.levelNumberE3;
        return android.support.v4.media.b_2.b(androidx.appcompat.graphics.drawable.a_2.e("{", "e", ":id=", id,
                ", levelNumberE3="), levelNumber, "}");
    }

    /**
     * Returns null for a null input, a clear id bit, or an id that does not parse.
     */
    public static LevelId fromLevelInfo(o_2 levelInfo) {
        boolean hasId = false;
        if (levelInfo != null && (levelInfo.b & 1) != 0) {
            hasId = true;
        }
        if (!hasId) {
            return null;
        }
        k instantMapper = k.g(levelInfo.c);
        if (instantMapper == null) {
            return null;
        }
        // The float level is scaled to thousandths and cast, which truncates toward zero: 1.5
        // gives 1500, -0.5 gives -500, and 2.0009 gives 2000.
        int levelNumber = (levelInfo.b & 2) != 0 ? (int)(levelInfo.d * 1000.0) : Integer.MIN_VALUE;
        return new LevelId(instantMapper, levelNumber);
    }

    public final o_2 toLevelInfoProto() {
        ap_2.b_2 builder;

        builder = (o_2.a_2) o_2.a.q();
        String id = this.cellId.b();
        if (!builder.b.B()) {
            builder.r();
        }

        o_2 message = (o_2) builder.b;
        Objects.requireNonNull(id);
        message.b |= 1;
        message.c = id;
        int levelNumber = this.levelNumberE3;
        if (levelNumber != Integer.MIN_VALUE) {
            // Converts back to a float level, so 1500 gives about 1.5. An unknown level skips this
            // block and leaves bit 2 clear.
            float level = (float)levelNumber * 1.0E-3f;
            if (!builder.b.B()) {
                builder.r();
            }
            message = (o_2) builder.b;
            message.b |= 2;
            message.d = level;
        }
        return (o_2) (ap_2) builder.p();
    }

    /**
     * Null input gives null, and so does an id that does not parse. The number is stored directly
     * as levelNumberE3, with no scaling. Without bit 2 it becomes Integer.MIN_VALUE.
     */
    public static LevelId fromCellProto(com.google.android.libraries.navigation.internal.adx.d proto) {
        int levelNumber;
        if (proto == null) {
            return null;
        }
        k instantMapper = k.g(proto.c);
        boolean hasLevelNumber = true;
        if ((proto.b & 2) == 0) {
            hasLevelNumber = false;
        }
        if (hasLevelNumber) {
            levelNumber = proto.d_3;
        } else {
            levelNumber = Integer.MIN_VALUE;
        }
        return instantMapper != null ? new LevelId(instantMapper, levelNumber) : null;
    }

    /**
     * Writes only the cell id's numeric v0 value with bit 1, so the level number is lost in this
     * form.
     */
    public final com.google.android.libraries.navigation.internal.adm.a_2 toCellProto() {
        ap_2.b_2 builder;

        builder = (com.google.android.libraries.navigation.internal.adm.a_2.a_3) com.google.android.libraries.navigation.internal.adm.a_2.a.q();
        long cellValue = this.cellId.v0;
        if (!builder.b.B()) {
            builder.r();
        }

        com.google.android.libraries.navigation.internal.adm.a_2 message = (com.google.android.libraries.navigation.internal.adm.a_2) builder.b;
        message.b |= 1;
        message.c = cellValue;
        return (com.google.android.libraries.navigation.internal.adm.a_2) (ap_2) builder.p();
    }

    @Override
    public final int compareTo(Object object) {
        return this.compareCellId((LevelId) object);
    }

    @Override
    public final int hashCode() {
        return this.cellId.hashCode();
    }
}
