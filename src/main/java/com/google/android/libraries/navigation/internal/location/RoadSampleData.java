/*
 * Carries one batch of road samples as an Event: a timestamp field plus fourteen arrays of
 * per-sample values, with toString listing every field by name. The fields are public and
 * non-final, so whoever builds the event fills them in directly, and nothing here checks array
 * lengths or nulls.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.aae.aq;
import com.google.android.libraries.navigation.internal.events.Event;

/** Holds a set of road samples. */
public final class RoadSampleData extends Event {

    public long timeMs;

    public float[] bounds;
    public float[] qualities;

    public int[] colors;
    public int[] patterns;
    public float[] yawAngles;
    public float[] curvatures;
    public float[] curvaturesRateNear;
    public float[] curvaturesRateFar;
    public float[] transitionDistances;
    public float[] rangeOfSightValues;
    public float[] yawAngleVariances;
    public float[] curvatureVariances;
    public float[] curvatureRateNearVariances;
    public float[] curvatureRateFarVariances;

    @Override
    public String toString() {
        // Each field goes into its own chained a call, labelled with a string that matches the
        // field name, so a field added to the class needs its own link here to show up in the
        // output.
        return aq.a(this)
                .a("timeMs", timeMs)
                .a("bounds", bounds)
                .a("qualities", qualities)
                .a("colors", colors)
                .a("patterns", patterns)
                .a("yawAngles", yawAngles)
                .a("curvatures", curvatures)
                .a("curvaturesRateNear", curvaturesRateNear)
                .a("curvaturesRateFar", curvaturesRateFar)
                .a("transitionDistances", transitionDistances)
                .a("rangeOfSightValues", rangeOfSightValues)
                .a("yawAngleVariances", yawAngleVariances)
                .a("curvatureVariances", curvatureVariances)
                .a("curvatureRateNearVariances", curvatureRateNearVariances)
                .a("curvatureRateFarVariances", curvatureRateFarVariances)
                .toString();
    }
}
