/*
 * Decides whether a label's callout is accepted by handing the label, the candidate state, a
 * prebuilt Scorer, the route from routeData and the placement context to CalloutPlacer.placeBest,
 * and returning its answer. The scorer chain is built once by one of two static factories and
 * reused for every accept call. create and createWithOptions differ in which gates and scorers
 * they add and with what numbers, and each reaches the assemble overload whose parameter types
 * match its arguments.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.callout2.CalloutFilter;
import com.google.android.libraries.navigation.internal.callout2.CalloutPlacer;
import com.google.android.libraries.navigation.internal.callout2.CalloutState;
import com.google.android.libraries.navigation.internal.callout2.CalloutUseCase;
import com.google.android.libraries.navigation.internal.callout2.ExtraScorer;
import com.google.android.libraries.navigation.internal.callout2.ObstructionPenalty;
import com.google.android.libraries.navigation.internal.callout2.PlacementContext;
import com.google.android.libraries.navigation.internal.callout2.ProximityPenalty;
import com.google.android.libraries.navigation.internal.callout2.Scorer;
import com.google.android.libraries.navigation.internal.callout2.ScorerBuilder;
import com.google.android.libraries.navigation.internal.callout2.ScorerGate;
import com.google.android.libraries.navigation.internal.callout2.UseCaseGate;
import com.google.android.libraries.navigation.internal.callout2.ViewportPenalty;
import com.google.android.libraries.navigation.internal.geometry.Envelope;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg2;
import com.google.android.libraries.navigation.internal.styledline.Label;

public final class RouteFilter implements CalloutFilter {

    private final CalloutPlacer calloutPlacer;

    /**
     * Built once by ScorerBuilder in assemble; the same instance scores every candidate passed to
     * accept.
     */
    private final Scorer scorer;

    /**
     * Only its route field is used, passed to placeBest on each accept.
     */
    private final RouteLeg2 routeData;

    private RouteFilter(RouteLeg2 routeData, CalloutPlacer calloutPlacer, Scorer scorer) {
        this.routeData = routeData;
        this.calloutPlacer = calloutPlacer;
        this.scorer = scorer;
    }

    public static RouteFilter create(Rect rect, RouteLeg routeLeg, RouteLeg2 routeLeg2) {
        Envelope envelope;
        // The envelope local is assigned inside the argument list, so routeLeg.envelope feeds both
        // ObstructionPenalty's first argument and the dq.a call beside it; the bounds and siblings
        // of routeLeg go to the overlap and sibling-density scorers.
        return assemble(routeLeg2, new CalloutPlacer(), new ScorerGate(), new ViewportPenalty(), new ManeuverScoring.ArrivalScorer(routeLeg, routeLeg2), new ManeuverScoring.OverlapScorer(rect, dq.a(routeLeg.getBounds())), new ManeuverScoring.SiblingDensityScorer(dq.b(routeLeg.siblings), routeLeg2), new ProximityPenalty(), new ObstructionPenalty(envelope = routeLeg.envelope, dq.a(envelope), 0.0f, 0.0f), new ManeuverScoring.AnchorScorer(routeLeg2, routeLeg.envelope), new ExtraScorer());
    }

    private static RouteFilter assemble(RouteLeg2 routeLeg, CalloutPlacer calloutPlacer, ScorerGate scorerGate, ViewportPenalty viewportPenalty, ManeuverScoring.ArrivalScorer arrivalScorer, ManeuverScoring.OverlapScorer overlapScorer, ManeuverScoring.SiblingDensityScorer siblingDensityScorer, ProximityPenalty proximityPenalty, ObstructionPenalty obstructionPenalty, ManeuverScoring.AnchorScorer anchorScorer, ExtraScorer extraScorer) {
        // Chain order: ScorerGate as a gate, ViewportPenalty and ArrivalScorer as threshold
        // scorers with 0 and 0.5f, OverlapScorer and SiblingDensityScorer as gates,
        // ProximityPenalty and ObstructionPenalty as mandatory with 500, AnchorScorer mandatory
        // with 10, and ExtraScorer added with 1.
        return new RouteFilter(routeLeg, calloutPlacer, new ScorerBuilder().addGate(scorerGate).addThresholdScorer(0, viewportPenalty, 0.5f).addThresholdScorer(0, arrivalScorer, 0.5f).addGate(overlapScorer).addGate(siblingDensityScorer).addMandatory(500, proximityPenalty).addMandatory(500, obstructionPenalty).addMandatory(10, anchorScorer).addScorer(1, extraScorer).build());
    }

    public static RouteFilter createWithOptions(Rect rect, RouteLeg routeLeg, RouteLeg2 routeLeg2, boolean isViewport) {
        Envelope envelope;
        // With isViewport true the conditional yields null, but its static type is still
        // ZoomThresholdCost, and with a UseCaseGate as third argument the call resolves to the
        // second assemble overload.
        return assemble(routeLeg2, new CalloutPlacer(), new UseCaseGate(CalloutUseCase.NAVIGATION_SEARCH_RESULT), isViewport ? null : new ZoomThresholdCost(), new ScorerGate(), new ManeuverScoring.OverlapScorer(rect, dq.a(routeLeg.getBounds())), new ManeuverScoring.SiblingDensityScorer(dq.b(routeLeg.siblings), routeLeg2), new ObstructionPenalty(envelope = routeLeg.envelope, dq.a(envelope), 0.0f, 0.0f), new ManeuverScoring.AnchorScorer(routeLeg2, routeLeg.envelope), new ProximityPenalty(), new ExtraScorer());
    }

    private static RouteFilter assemble(RouteLeg2 routeLeg, CalloutPlacer calloutPlacer, UseCaseGate useCaseGate, ZoomThresholdCost zoomThresholdCost, ScorerGate scorerGate, ManeuverScoring.OverlapScorer overlapScorer, ManeuverScoring.SiblingDensityScorer siblingDensityScorer, ObstructionPenalty obstructionPenalty, ManeuverScoring.AnchorScorer anchorScorer, ProximityPenalty proximityPenalty, ExtraScorer extraScorer) {
        ScorerBuilder addGate = new ScorerBuilder().addGate(useCaseGate);
        // A null ZoomThresholdCost, which createWithOptions passes when isViewport is true, leaves
        // that gate out entirely.
        if (zoomThresholdCost != null) {
            addGate.addGate(zoomThresholdCost);
        }
        // Unlike the create chain, this one has no ViewportPenalty or ArrivalScorer, makes
        // SiblingDensityScorer mandatory with 100 rather than a gate, and gives ProximityPenalty
        // 10 instead of 500.
        addGate.addGate(scorerGate).addGate(overlapScorer).addMandatory(100, siblingDensityScorer).addMandatory(500, obstructionPenalty).addMandatory(10, anchorScorer).addMandatory(10, proximityPenalty).addScorer(1, extraScorer);
        return new RouteFilter(routeLeg, calloutPlacer, addGate.build());
    }

    @Override // com.google.android.libraries.navigation.internal.callout2.CalloutFilter
    public final boolean accept(Label label, CalloutState candidate, PlacementContext context) {
        // Returns placeBest's result unchanged.
        return this.calloutPlacer.placeBest(label, candidate, this.scorer, this.routeData.route, context);
    }
}
