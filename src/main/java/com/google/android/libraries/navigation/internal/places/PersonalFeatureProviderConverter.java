/*
 * Turns a boxed Integer into a PersonalFeatureProvider constant and maps any number forNumber does
 * not know to UNKNOWN_PERSONAL_FEATURE_PROVIDER, so 2 gives HAPPYHOUR while 7 gives the unknown
 * constant.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.afo.bc_2;

final class PersonalFeatureProviderConverter implements bc_2 {
    private static PlaceAnnotation.PersonalFeatureProvider convertToPersonalFeatureProvider(Integer num) {
        PlaceAnnotation.PersonalFeatureProvider forNumber = PlaceAnnotation.PersonalFeatureProvider.forNumber(num.intValue());
        return forNumber == null ? PlaceAnnotation.PersonalFeatureProvider.UNKNOWN_PERSONAL_FEATURE_PROVIDER : forNumber;
    }

    @Override
    public final Object a(Object object) {
        // A null argument throws NullPointerException at intValue(), and a non-Integer argument
        // throws ClassCastException.
        return convertToPersonalFeatureProvider((Integer) object);
    }

    public PersonalFeatureProviderConverter() {
    }
}
