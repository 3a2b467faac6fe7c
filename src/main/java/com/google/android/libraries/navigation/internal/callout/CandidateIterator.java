/*
 * Yields placement candidates along the part of a route that is visible in the current view. The
 * constructor clips the route to the view bounds, keeps the first clipped piece, samples up to ten
 * evenly spaced points on it and reorders them from the middle outward. next() then pairs the
 * current sample with each alignment in turn, starting from the initial one, and moves to the next
 * sample only after every alignment has been paired with it. Iteration stops after forty
 * candidates or when the samples run out.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.camera2.MapModel;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.polyline.Placement.Alignment2;

import geometry.Path;
import geometry.PathClipper;
import geometry.ViewConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class CandidateIterator implements Iterator<Candidate> {
    /**
     * Number of samples taken along the clipped route, and also the divisor that sets their
     * spacing.
     */
    private static final int MIN_SAMPLES = 10;
    /**
     * Cap on candidates per iterator; with four alignments, the ten samples give exactly forty,
     * while with five alignments only eight samples are reached.
     */
    private static final int MAX_YIELD = 40;
    private final List<LatLng2> samples = new ArrayList<>();
    private final List<Alignment2> options;
    private final int startIndex;
    /**
     * Index of the alignment the next candidate uses; it wraps around the options list.
     */
    private int cursor;
    private int yielded;
    private int sampleIndex;

    public CandidateIterator(MapModel mapModel, Path route, Alignment2 initialOption,
                             ImmutableList<Alignment2> options) {
        this.yielded = 0;
        this.sampleIndex = 0;
        this.options = options;
        this.startIndex = options.indexOf(initialOption);
        this.cursor = startIndex;
        Path clipped = findNearest(route, mapModel);
        // coords holds x,y pairs, so length / 2 is the point count; an empty clip leaves samples
        // empty and hasNext() false at once.
        if (clipped != null && clipped.coords.length / 2 != 0) {
            List<LatLng2> fanOut = sampleAlong(clipped, MIN_SAMPLES);
            // Order the samples from the middle of the clipped route outward.
            int center = fanOut.size() / 2;
            for (int i = 0; i < fanOut.size(); i++) {
                // Worked example for ten samples with center 5: i = 0..9 gives indices 5, 4, 6, 3,
                // 7, 2, 8, 1, 9, 0, alternating right and left of the middle.
                int offset = i / 2;
                if ((i & 1) != 0) {
                    offset = -offset - 1;
                }
                samples.add(fanOut.get(offset + center));
            }
        }
    }

    @Override
    public final boolean hasNext() {
        return yielded < MAX_YIELD && sampleIndex < samples.size();
    }

    @Override
    public final Candidate next() {
        yielded++;
        Candidate c = new Candidate(samples.get(sampleIndex), options.get(cursor));
        cursor = (cursor + 1) % options.size();
        // Wrapping back to startIndex means every alignment has been tried at this sample, so the
        // next call moves on to the next point.
        if (cursor == startIndex && sampleIndex < samples.size()) {
            sampleIndex++;
        }
        return c;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    private static Path findNearest(Path route, MapModel mapModel) {
        ViewConfig view = mapModel.getViewConfig();
        PathClipper clipper = new PathClipper(view.bounds);
        List<Path> results = new ArrayList<>();
        clipper.clip(route, null, results, null);
        // Only the first clipped piece is used; further pieces of the route inside the view are
        // ignored.
        return results.isEmpty() ? null : results.get(0);
    }

    // Up to ten points spaced evenly along the route, starting at its first point.
    private static List<LatLng2> sampleAlong(Path route, int count) {
        // Example: a route of length 100 gives spacing 10, so samples sit at distances 0, 10, ...,
        // 90, and the loop ends once ten are collected.
        float spacing = route.length() / MIN_SAMPLES;
        LatLng2 cursor = route.pointAt(0);
        List<LatLng2> samples = new ArrayList<>();
        samples.add(cursor);
        int pointCount = route.coords.length / 2;
        int idx = 1;
        float remaining = spacing;
        while (idx < pointCount && samples.size() < MIN_SAMPLES) {
            LatLng2 next = route.pointAt(idx);
            float segLen = cursor.distanceTo(next);
            // The remaining distance is carried across vertices, so samples stay evenly spaced
            // along the path even when segments are shorter than the spacing.
            if (segLen < remaining) {
                remaining -= segLen;
                cursor = next;
                idx++;
            } else {
                float t = remaining / segLen;
                // The new sample becomes the walk position, so the next segment length is measured
                // from it rather than from the previous vertex.
                cursor = cursor.interpolate(next, t);
                samples.add(cursor);
                remaining = spacing;
            }
        }
        return samples;
    }
}
