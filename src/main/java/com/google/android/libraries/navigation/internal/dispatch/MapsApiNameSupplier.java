/*
 * Yields i_2.b applied to the constant "MAPS_API" on every call to a(), keeping no state, so every
 * call uses the same input.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.i_2;

public final class MapsApiNameSupplier implements d {

    private static String getMapsApiName() {
        return i_2.b("MAPS_API");
    }

    @Override
    public final Object a() {
        return getMapsApiName();
    }
}
