/*
 * Gathers static helpers that do not share state. Only loadStyle calls another helper,
 * getStyleOrDefault, and the rest can be called in any order. They take viewport offsets, style
 * handles, ab_2 distance messages, bb_2 incident codes and urls, and return plain values, rebuilt
 * messages or text.
 */
package com.google.android.libraries.navigation.internal.me;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.routing2.ab_2;
import com.google.android.libraries.navigation.internal.routing2.bb_2;
import com.google.android.libraries.navigation.internal.lc.v_2;
import com.google.android.libraries.navigation.internal.timeformat.b_2;
import com.google.android.libraries.navigation.internal.drawing.w_2;
import com.google.android.libraries.navigation.internal.drawing.y_2;
import com.google.android.libraries.navigation.internal.icon.e;

public class NavigationHelpers {
    private static final d logger = d.a("com/google/android/libraries/navigation/internal/me/a");
    private static final String logTag = "a";

    /**
     * Treats an f of -1, or one past y, as 0, so the span starts at the top. With y=500, f=120
     * gives 380, and f=-1 or f=600 gives 500.
     */
    public static int remainingSpace(com.google.android.libraries.navigation.internal.ui.a_2 viewport) {
        int graphTop = viewport.f;
        int y = viewport.a.y;
        if (graphTop == -1 || graphTop > y) {
            graphTop = 0;
        }
        return y - graphTop;
    }

    /**
     * A null style and a style whose a(v_2.a) returns null both fall back to y_2.a().
     */
    public static w_2 getStyleOrDefault(com.google.android.libraries.navigation.internal.tn.a_2 style) {
        w_2 drawable = style == null ? null : style.a(v_2.a);
        return drawable == null ? y_2.a() : drawable;
    }

    /**
     * A null path skips the iconRepo lookup and goes straight to the default. Otherwise iconRepo.b
     * gets the path, the constant tag "a" and the listener.
     */
    public static w_2 loadStyle(String path, e iconRepo, com.google.android.libraries.navigation.internal.tn.a_2.f_2 listener) {
        return getStyleOrDefault(path == null ? null : iconRepo.b(path, logTag, listener));
    }

    // Returns a copy with the distance reduced by deltaY, or null when none is left.
    public static ab_2 trimDistance(ab_2 address, int deltaY) {
        // Bit 1 of b marks c as set; without it there is no distance to trim.
        if (address == null || (address.b & 1) == 0) {
            return null;
        }
        int distance = address.c - deltaY;
        // The new message carries only the type, with bit 4 set, and the distance, with bit 1 set.
        // An unknown type code becomes REGIONAL. With c=500, deltaY=200 gives 300, while a deltaY
        // of 500 or more returns null.
        if (distance > 0) {
            ab_2.b_2 addressBuilder = (ab_2.b_2) ab_2.a.q();
            ab_2.a_2 type = ab_2.a_2.a(address.d);
            if (type == null) {
                type = ab_2.a_2.REGIONAL;
            }
            if (!addressBuilder.b.B()) {
                addressBuilder.r();
            }
            ab_2 addressInfo = (ab_2) addressBuilder.b;
            addressInfo.d = type.e;
            addressInfo.b |= 4;
            if (!addressBuilder.b.B()) {
                addressBuilder.r();
            }
            ab_2 addressInfo2 = (ab_2) addressBuilder.b;
            addressInfo2.b |= 1;
            addressInfo2.c = distance;
            return (ab_2) addressBuilder.p();
        }
        return null;
    }

    public static Boolean isWazeAttribution(bb_2 incidentInfo) {
        bb_2.b_2 type;
        if (incidentInfo != null) {
            // A code that a() cannot map counts as NO_ATTRIBUTION_REQUIRED, so only a code mapping
            // to WAZE gives true, and null input gives false.
            bb_2.b_2 type2 = bb_2.b_2.a(incidentInfo.c);
            if (type2 == null) {
                type = bb_2.b_2.NO_ATTRIBUTION_REQUIRED;
            } else {
                type = type2;
            }
            if (type == bb_2.b_2.WAZE) {
                return true;
            }
        }
        return false;
    }

    public static String getAttributionText(Resources res, b_2 durationFormatter, ab_2 distance) {
        // The formatted distance becomes the format argument of the resource string tg.e.d.
        String attributionLabel = durationFormatter.a(distance, true, true);
        String distanceText = res.getString(com.google.android.libraries.navigation.internal.tg.e.d, attributionLabel);
        return distanceText;
    }

    public static String ensureHttps(String url) {
        // Any url beginning with "http", https ones included, passes unchanged. Others, such as
        // "//host/x", go to b_2.b along with "https:", and null stays null.
        return url == null ? null : url.startsWith("http") ? url : androidx.compose.foundation.b_2.b("https:", url);
    }

    private NavigationHelpers() {
    }
}
