/*
 * Turns route inputs into short parameter strings. A GeoPoint becomes an encoded point message,
 * and a travel-mode setting becomes a one-letter code. The static block also builds delimiter and
 * hemisphere tables when the class loads.
 */
package com.google.android.libraries.navigation.internal.ef;

import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.navigation.internal.aae.ax;
import com.google.android.libraries.navigation.internal.aae.bk_2;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.aey.NavigationSettings;
import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.agf.LocationProtos;

public class RouteParamEncoder {
    // Delimiter and hemisphere sign tables; the results are not kept.
    static {
        bk_2.a(ax.a(","));
        dq.a(",", " ");
        Integer positive = 1;
        Integer negative = -1;
        dt.a("N", positive, "S", negative);
        dt.a("E", positive, "W", negative);
    }

    /**
     * Writes point.x into field c and point.y into field d of a Point message, setting bit 0x10
     * and then 0x20 in b. It then builds the message and passes its serialized form to an encoder
     * that returns the string.
     */
    public static String encodeLatLngPoint(GeoPoint point) {
        ap_2.b_2 builder = (LocationProtos.Point.Builder) LocationProtos.Point.DEFAULT_INSTANCE.q();
        long x = point.x;
        // This check runs before each field write, and r() is called only when B() on the
        // builder's message returns false.
        if (!builder.b.B()) {
            builder.r();
        }
        LocationProtos.Point message = (LocationProtos.Point) builder.b;
        message.b |= 0x10;
        message.c = x;
        long y = point.y;
        if (!builder.b.B()) {
            builder.r();
        }
        message = (LocationProtos.Point) builder.b;
        message.b |= 0x20;
        message.d = y;
        com.google.android.libraries.navigation.internal.afo.b_2 built = (LocationProtos.Point) builder.p();
        return com.google.android.libraries.navigation.internal.aat.a_2.b.a(built.o());
    }

    /**
     * Maps the settings enum's ordinal to a code. Null gives null, and ordinals 1, 2, 3, 5 and 7
     * give b, w, r, l and x. Every other ordinal, including 0, 4 and 6, gives d, so ordinal 4
     * returns d. Because the switch uses ordinals, reordering the NavigationSettings constants
     * changes the results.
     */
    public static String getTravelModeCode(NavigationSettings navigationSettings) {
        if (navigationSettings == null) {
            return null;
        }
        switch (navigationSettings.ordinal()) {
            case 1:
                return "b";
            case 2:
                return "w";
            case 3:
                return "r";
            case 5:
                return "l";
            case 7:
                return "x";
            default:
                return "d";
        }
    }
}
