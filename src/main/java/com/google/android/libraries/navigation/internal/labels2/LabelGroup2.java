/*
 * Three label groups, each carrying the PlaceAnnotationEntry kind it corresponds to, with NONE
 * mapped to UNKNOWN. isPrimary and isSecondary are identity checks, so NONE answers false to both.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.places.PlaceAnnotationEntry;

enum LabelGroup2 {
    NONE(PlaceAnnotationEntry.Kind.UNKNOWN),
    ON_SECONDARY(PlaceAnnotationEntry.Kind.SECONDARY_LABEL_GROUP),
    ON_PRIMARY(PlaceAnnotationEntry.Kind.PRIMARY_LABEL_GROUP);

    public final PlaceAnnotationEntry.Kind typeValue;

    LabelGroup2(PlaceAnnotationEntry.Kind kind) {
        this.typeValue = kind;
    }

    public final boolean isPrimary() {
        return this == ON_PRIMARY;
    }

    public final boolean isSecondary() {
        return this == ON_SECONDARY;
    }
}
