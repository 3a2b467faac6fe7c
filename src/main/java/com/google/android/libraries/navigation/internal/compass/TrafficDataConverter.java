/*
 * Turns the route's traffic style entries into NavigationTrafficData for one window of the route.
 * Each entry with non-negative start and length that overlaps the window is clipped to it and
 * rebased so offsets count from the window start; all others are dropped. The window end is the
 * second argument and its start the third.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.NavigationRoadStretchRenderingData;
import com.google.android.libraries.navigation.NavigationTrafficData;
import com.google.android.libraries.navigation.internal.routing2.cd_2;

import java.util.ArrayList;

public class TrafficDataConverter {
    private static final String TAG = "aw";

    /**
     * Only static use; no instances.
     */
    private TrafficDataConverter() {
    }

    // Clips each stretch to [rangeStartMeters, rangeEndMeters) and makes its offset relative to rangeStartMeters.
    public static NavigationTrafficData buildRoadStretches(cd_2 routeData, int rangeEndMeters, int rangeStartMeters) {
        ArrayList trafficStyles = new ArrayList();
        cd_2.c_2 trafficStyleList = routeData.i;
        // A missing list falls back to the default cd_2.c_2.a instance instead of failing.
        if (trafficStyleList == null) {
            trafficStyleList = cd_2.c_2.a;
        }
        for (cd_2.c_2.a_2 trafficStyleEntry : trafficStyleList.b) {
            int startMeters = trafficStyleEntry.d;
            if (startMeters >= 0) {
                int lengthMeters = trafficStyleEntry.e;
                if (lengthMeters >= 0) {
                    int endMeters = lengthMeters + startMeters;
                    // Overlap is strict: with window 100..500, an entry at 450 of length 100
                    // passes, but one at 500 of length 20 or one ending exactly at 100 is dropped.
                    if (endMeters > rangeStartMeters && startMeters < rangeEndMeters) {
                        try {
                            // The entry begins before the window, so offset is 0 and length runs
                            // from the window start to the clipped end. Window 100..500: entry
                            // 50+100 ends at 150, giving 50; entry 50+1000 is cut at 500, giving
                            // 400.
                            if (startMeters < rangeStartMeters) {
                                if (rangeEndMeters < endMeters) {
                                    endMeters = rangeEndMeters;
                                }
                                // Unrecognised style codes become UNKNOWN_STYLE rather than being
                                // dropped.
                                cd_2.c_2.a_2.a_3 style = cd_2.c_2.a_2.a_3.a(trafficStyleEntry.c);
                                if (style == null) {
                                    style = cd_2.c_2.a_2.a_3.UNKNOWN_STYLE;
                                }
                                trafficStyles.add(new NavigationRoadStretchRenderingData.Builder().setStyle(style).setOffsetMeters(0).setLengthMeters(endMeters - rangeStartMeters).build());
                            } else {
                                cd_2.c_2.a_2.a_3 style = cd_2.c_2.a_2.a_3.a(trafficStyleEntry.c);
                                if (style == null) {
                                    style = cd_2.c_2.a_2.a_3.UNKNOWN_STYLE;
                                }
                                // The entry begins inside the window, so offset is its start minus
                                // the window start and length is cut at the window end. Window
                                // 100..500: entry 400+200 gives offset 300, length 100; entry
                                // 200+50 gives offset 100, length 50.
                                trafficStyles.add(new NavigationRoadStretchRenderingData.Builder().setStyle(style).setOffsetMeters(startMeters - rangeStartMeters).setLengthMeters(rangeEndMeters < endMeters ? rangeEndMeters - startMeters : trafficStyleEntry.e).build());
                            }
                        } catch (IllegalArgumentException unused) {
                            // Stretches rejected by the builder are skipped.
                        }
                    }
                }
            }
        }
        return new NavigationTrafficData(com.google.android.libraries.navigation.internal.aag.dq.a(trafficStyles));
    }
}
