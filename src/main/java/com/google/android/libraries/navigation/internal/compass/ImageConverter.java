/*
 * Converts camera settings to a CameraPosition, taking the target from h (u0 as latitude, v0 as
 * longitude) and j, k and l as zoom, tilt and bearing in that order; null in gives null out.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.navigation.internal.ro.a_2;

public final class ImageConverter {
    public static CameraPosition toCameraPosition(a_2 settings) {
        if (settings == null) {
            return null;
        }
        s_2 target = settings.h;
        return new CameraPosition(new LatLng(target.u0, target.v0), settings.j, settings.k, settings.l);
    }
}
