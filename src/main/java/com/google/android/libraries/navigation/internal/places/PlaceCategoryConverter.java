/*
 * Turns a boxed Integer into a PlaceCategory and uses GEO_PORTRAIT for any number forNumber
 * rejects: 4 gives HOME, while 0 or 20 also give GEO_PORTRAIT.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.afo.bc_2;

final class PlaceCategoryConverter implements bc_2 {
    private static PlaceAnnotation.PlaceCategory convertToPlaceCategory(Integer num) {
        PlaceAnnotation.PlaceCategory forNumber = PlaceAnnotation.PlaceCategory.forNumber(num.intValue());
        return forNumber == null ? PlaceAnnotation.PlaceCategory.GEO_PORTRAIT : forNumber;
    }

    @Override
    public final Object a(Object object) {
        // A null argument throws NullPointerException at intValue().
        return convertToPlaceCategory((Integer) object);
    }

    public PlaceCategoryConverter() {
    }
}
