/*
 * Places a route label on screen by trying progressively wider searches and committing the first
 * that scores high enough. place() first rescores the label's current point and alignment, then
 * the other alignments at that point, then points from CandidateIterator along the visible route,
 * and each pass runs only if the previous one failed. A commit computes screen bounds through
 * CalloutPlacer.tryPlace, hands them to the placement target and stores the camera zoom in the
 * shared BaseFilter. The first two passes are skipped once the camera has zoomed out two levels
 * from that stored zoom, and an optional listener is told the final bounds.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.callout.CalloutScorers.OverlapScorer;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.callout2.AngleScorer;
import com.google.android.libraries.navigation.internal.callout2.CalloutPlacer;
import com.google.android.libraries.navigation.internal.callout2.DistanceScorer;
import com.google.android.libraries.navigation.internal.callout2.EdgeScorer;
import com.google.android.libraries.navigation.internal.callout2.LengthScorer;
import com.google.android.libraries.navigation.internal.callout2.LocalTimeMapper;
import com.google.android.libraries.navigation.internal.callout2.MinZoomScorer;
import com.google.android.libraries.navigation.internal.callout2.ObstructionPenalty;
import com.google.android.libraries.navigation.internal.callout2.PlacementResult;
import com.google.android.libraries.navigation.internal.callout2.PlacementState;
import com.google.android.libraries.navigation.internal.callout2.PlacementStrategy;
import com.google.android.libraries.navigation.internal.callout2.ProximityScorer;
import com.google.android.libraries.navigation.internal.callout2.ScorerBuilder;
import com.google.android.libraries.navigation.internal.callout2.ShapeBoundsPenalty;
import com.google.android.libraries.navigation.internal.callout2.ViewportPenalty;
import com.google.android.libraries.navigation.internal.camera2.MapModel;
import com.google.android.libraries.navigation.internal.camera2.MatrixUtils;
import com.google.android.libraries.navigation.internal.polyline.Placement.Alignment2;
import com.google.android.libraries.navigation.internal.screen.ScreenBox;
import com.google.android.libraries.navigation.internal.styledline.Label;

import geometry.Path;

import java.util.List;

public final class LabelPlacer implements PlacementStrategy {
    /**
     * Receives the projected output of MatrixUtils.projectToScreen in commitPlacement; only the
     * success flag of that call is used.
     */
    private final float[] scratchCorners = new float[8];
    /**
     * Reused only for the bounds reported to the listener, so it is overwritten on each place()
     * call.
     */
    private final ScreenBox scratchBounds = new ScreenBox(0.0F, 0.0F, 0.0F, 0.0F);
    private final CalloutPlacer tracker = new CalloutPlacer();

    /**
     * When true, a commit also passes the whole route to the placement target; only create()
     * builds a placer with this false.
     */
    private final boolean fixedMode;
    /**
     * Shared with whoever built the placer: supplies the route for candidate sampling and records
     * the zoom of the last successful placement.
     */
    private final BaseFilter state;
    private final LocalTimeMapper scorer;
    private final Optional<PlacementListener> listeners;

    private LabelPlacer(boolean fixedMode, BaseFilter filter,
                        List<Path> obstructions, OverlapScorer overlapScorer,
                        Optional<PlacementListener> listeners) {
        this.fixedMode = fixedMode;
        this.state = filter;
        this.listeners = listeners;
        ObstructionPenalty obstruction = new ObstructionPenalty(filter.route, obstructions, 10.0F, 0.3F);
        // A higher value from computeCost is better: every pass keeps the largest result, and 0.8
        // is the bar for an immediate commit.
        this.scorer = new ScorerBuilder()
            .addGate(new ShapeBoundsPenalty())
            .addGate(new ProximityScorer())
            .addGate(new AngleScorer())
            .addGate(new EdgeScorer())
            .addGate(overlapScorer)
            .addThresholdScorer(0, new ViewportPenalty(), 0.5F)
            .addThresholdScorer(85, obstruction, 0.99F)
            .addGate(new MinZoomScorer(18.0F))
            .addScorer(10, new DistanceScorer())
            .addScorer(5, new LengthScorer())
            .build();
    }

    // Variant without the minimum-zoom gate, with configurable weights.
    private LabelPlacer(boolean fixedMode, BaseFilter filter,
                        List<Path> obstructions, OverlapScorer overlapScorer,
                        Optional<PlacementListener> listeners, float obstructionThreshold,
                        int obstructionWeight, int distanceWeight, int lengthWeight) {
        this.fixedMode = fixedMode;
        this.state = filter;
        this.listeners = listeners;
        ObstructionPenalty obstruction = new ObstructionPenalty(filter.route, obstructions, 10.0F, 0.3F);
        this.scorer = new ScorerBuilder()
            .addGate(new ShapeBoundsPenalty())
            .addGate(new ProximityScorer())
            .addGate(new AngleScorer())
            .addGate(new EdgeScorer())
            .addGate(overlapScorer)
            .addThresholdScorer(0, new ViewportPenalty(), 0.5F)
            .addThresholdScorer(obstructionWeight, obstruction, obstructionThreshold)
            .addScorer(distanceWeight, new DistanceScorer())
            .addScorer(lengthWeight, new LengthScorer())
            .build();
    }

    /**
     * Fixed mode with no obstructions, an overlap scorer over an empty Rect and list, and no
     * listener.
     */
    public static LabelPlacer createDefault(BaseFilter filter) {
        return new LabelPlacer(true, filter, ImmutableList.of(),
            new OverlapScorer(new Rect(), ImmutableList.of()),
            (Optional) Absent.INSTANCE);
    }

    /**
     * Uses the variant without the minimum-zoom gate: obstruction threshold 0.9, obstruction
     * weight 40, distance weight 50 and length weight 10.
     */
    public static LabelPlacer createWithList(BaseFilter filter, List<Path> obstructions) {
        return new LabelPlacer(true, filter, obstructions,
            new OverlapScorer(new Rect(), ImmutableList.of()),
            (Optional) Absent.INSTANCE, 0.9F, 40, 50, 10);
    }

    public static LabelPlacer createWithOptions(BaseFilter filter, OverlapScorer options) {
        return new LabelPlacer(true, filter, ImmutableList.of(), options, (Optional) Absent.INSTANCE);
    }

    /**
     * The only factory that takes a listener, and the only one that turns fixed mode off.
     */
    public static LabelPlacer create(BaseFilter filter, List<Path> obstructions,
                              OverlapScorer overlapScorer,
                              Optional<PlacementListener> listeners) {
        return new LabelPlacer(false, filter, obstructions, overlapScorer, listeners);
    }

    @Override
    public final boolean place(Label label, PlacementState placement, PlacementResult result) {
        boolean placed = tryDirect(label, placement, result)
            || tryBestAlternate(label, placement, result)
            || tryCandidates(label, placement, result);
        // The bounds are recomputed through the tracker after the commit; if that second tryPlace
        // fails, the listener receives null even though place() returns true.
        if (listeners.isPresent()) {
            // Report the bounds of the placed label, or null when nothing could be placed.
            ScreenBox bounds = placed
                ? tracker.tryPlace(placement.mapModel, label, result.point, result.alignment,
                placement.filter, scratchBounds)
                ? scratchBounds
                : null
                : null;
            listeners.get().onBoundsChanged(bounds);
        }
        return placed;
    }

    private final boolean tryDirect(Label label, PlacementState placement,
                                    PlacementResult result) {
        // Once the camera has zoomed out far enough, the current point is abandoned and place()
        // falls through to the candidate search.
        if (isMovedEnough(placement.mapModel)) {
            return false;
        }
        LatLng2 point = placement.getPoint();
        Alignment2 alignment = placement.alignment;
        if (point == null) {
            return false;
        }
        float cost = scorer.computeCost(label, placement, point, alignment);
        // The cost must exceed 0.8 and the commit must succeed; a failed commit lets place() try
        // the alternates.
        return cost > 0.8F && commitPlacement(placement, label, point, alignment, result);
    }

    private final boolean tryBestAlternate(Label label, PlacementState placement,
                                           PlacementResult result) {
        if (isMovedEnough(placement.mapModel)) {
            return false;
        }
        LatLng2 point = placement.getPoint();
        if (point == null) {
            return false;
        }
        Alignment2 alignment = placement.alignment;
        // Starting at zero means an alignment is picked only if it scores above zero, and it is
        // committed only above 0.8.
        float bestCost = 0.0F;
        ImmutableList<Alignment2> alternates = placement.alignments;
        int alternateCount = alternates.size();
        for (int i = 0; i < alternateCount; i++) {
            Alignment2 option = alternates.get(i);
            // Compares by identity to skip the alignment tryDirect already scored.
            if (option != placement.alignment) {
                float cost = scorer.computeCost(label, placement, point, option);
                if (cost > bestCost) {
                    bestCost = cost;
                    alignment = option;
                }
            }
        }
        return bestCost > 0.8F && commitPlacement(placement, label, point, alignment, result);
    }

    /**
     * This pass skips the zoom check, so it is the only one that runs after the camera has zoomed
     * out two or more levels.
     */
    private final boolean tryCandidates(Label label, PlacementState placement,
                                        PlacementResult result) {
        LatLng2 bestPoint = placement.getPoint();
        Alignment2 bestAlignment = placement.alignment;
        ImmutableList<Alignment2> alternates = placement.alignments;
        float bestCost = 0.0F;
        CandidateIterator iterator =
            new CandidateIterator(placement.mapModel, state.route, bestAlignment, alternates);
        while (iterator.hasNext()) {
            Candidate candidate = iterator.next();
            float cost = scorer.computeCost(label, placement, candidate.point, candidate.option);
            if (cost > bestCost) {
                bestCost = cost;
                bestPoint = candidate.point;
                bestAlignment = candidate.option;
                // The first candidate scoring above 0.8 is committed at once, so nearer-the-middle
                // samples win over later ones of equal quality.
                if (bestCost > 0.8F) {
                    return commitPlacement(placement, label, bestPoint, bestAlignment, result);
                }
            }
        }
        // Otherwise the best positive candidate is committed; bestPoint is then a candidate's
        // point, never the initial getPoint() value. If no candidate scores above zero, place()
        // returns false.
        return bestCost > 0.0F
            && commitPlacement(placement, label, Checks.checkNotNull(bestPoint), bestAlignment, result);
    }

    private boolean commitPlacement(
            PlacementState placement, Label label,
            LatLng2 point, Alignment2 alignment,
            PlacementResult result) {
        // A point that does not project onto the screen cannot be committed, whatever its score.
        if (!MatrixUtils.projectToScreen(placement.mapModel, point, scratchCorners, true)) {
            return false;
        }
        // A fresh box is passed to the target instead of scratchBounds, which place() overwrites
        // when it notifies the listener.
        ScreenBox bounds = new ScreenBox(0.0F, 0.0F, 0.0F, 0.0F);
        if (!tracker.tryPlace(placement.mapModel, label, point, alignment, placement.filter, bounds)) {
            return false;
        }
        placement.target.accept(placement.anchor, bounds);
        if (fixedMode) {
            placement.target.accept(state.route);
        }
        result.setPoint(point);
        result.alignment = alignment;
        // Recording the zoom here is what arms isMovedEnough for later calls.
        state.setLastValue(placement.mapModel.getCamera().zoom);
        return true;
    }

    // True once the zoom has dropped by two or more levels since the last placement.
    private boolean isMovedEnough(MapModel mapModel) {
        Float lastValue = state.lastValue;
        // Example: last zoom 17 and current 15 gives 2.0, so true; zooming in gives a negative
        // difference and false; with no placement yet, lastValue is null and the result is false.
        return lastValue != null
            && lastValue - mapModel.getCamera().zoom >= 2.0F;
    }

}
