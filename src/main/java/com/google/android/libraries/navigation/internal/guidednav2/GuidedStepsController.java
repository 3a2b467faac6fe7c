/*
 * Turns a guidance state and its step list into a list of cards, one per destination step, and
 * keeps the first step as the header. updateSteps refreshes the StepInstructionText helper from
 * the state, picks the header, reads the route's waypoints to name each card, builds the cards and
 * finally calls cw.a(this). Cards are kept across calls and updated by position while the number
 * of destination steps matches the number of cards; otherwise the list is emptied and recreated.
 * a() hands out the live card list, and getDisplayText reads the header text from the helper.
 */
package com.google.android.libraries.navigation.internal.guidednav2;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.routing3.bm_2;
import com.google.android.libraries.navigation.internal.util.o_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.cw;

import java.util.ArrayList;
import java.util.List;

public class GuidedStepsController implements com.google.android.libraries.navigation.internal.gt.e {
    /**
     * Live list returned by a(); card k holds the steps ending at the k-th destination step and
     * keeps its place across updates unless the destination count changes.
     */
    private final List<com.google.android.libraries.navigation.internal.dx.a_2> cards;
    private final Context context;
    /**
     * Null after an update that received no steps.
     */
    private com.google.android.libraries.navigation.internal.gt.b_2 headerStep;
    private final StepInstructionText instructionText;

    public GuidedStepsController(
            Context context,
            com.google.android.libraries.navigation.internal.je.e configProvider,
            com.google.android.libraries.navigation.internal.pz.b_2 clock,
            Resources resources,
            com.google.android.libraries.navigation.internal.lq.j_2 spanFactory,
            com.google.android.libraries.navigation.internal.lq.j_2.c_2 styleConfig) {
        this.cards = new ArrayList<>();
        this.context = context;
        this.instructionText = new StepInstructionText(context, configProvider, clock, resources, spanFactory, styleConfig);
    }

    @Override
    public List<? extends com.google.android.libraries.navigation.internal.dw.b_2> a() {
        return cards;
    }

    public void updateSteps(com.google.android.libraries.navigation.internal.gq.a_2 guidanceState,
            List<? extends com.google.android.libraries.navigation.internal.gt.b_2> steps, boolean flag,
            cq viewModel) {
        // The helper is refreshed from the same state before the cards are built; it returns early
        // on its own when the state has no route.
        instructionText.updateFromState(guidanceState);
        if (!steps.isEmpty()) {
            headerStep = steps.get(0);
        } else {
            headerStep = null;
            // An empty list is logged rather than rejected, and the update goes on: buildCards
            // then counts zero destinations, so any existing cards are cleared.
            o_2.b("Unexpected state: no header steps.");
        }
        com.google.android.libraries.navigation.internal.vp.h_2 route = az.a(guidanceState.m);
        // Card k is named from waypoint k + 1, so this list needs one more entry than there are
        // destination steps; with 2 destinations it must hold at least 3 waypoints, or get throws
        // IndexOutOfBoundsException.
        List<bm_2> waypoints = route.i.c().a.r();
        buildCards(steps, waypoints, flag, viewModel);
        // Called only after both the header and the cards are set.
        cw.a(this);
    }

    // Each destination step closes a card holding the steps collected since the previous one.
    private void buildCards(List<? extends com.google.android.libraries.navigation.internal.gt.b_2> steps,
            List<bm_2> waypoints, boolean flag, cq viewModel) {
        // First pass: style counts destination steps, e.g. steps [turn, DESTINATION, turn,
        // DESTINATION] give 2.
        int style = 0;
        for (com.google.android.libraries.navigation.internal.gt.b_2 step : steps) {
            com.google.android.libraries.navigation.internal.cy.b_2.a_2 icon = step.b();
            if (icon != null && icon.a == com.google.android.libraries.navigation.internal.abu.b_2.DESTINATION) {
                style++;
            }
        }
        // With 2 destinations and 2 existing cards, the cards are kept and refreshed below; with 3
        // existing cards, all are dropped and two new ones are built.
        if (style != cards.size()) {
            cards.clear();
        }
        List<com.google.android.libraries.navigation.internal.dw.d> models = new ArrayList<>();
        // className is the index of the card being filled; it advances after each destination
        // step.
        int className = 0;
        for (com.google.android.libraries.navigation.internal.gt.b_2 step : steps) {
            // The model is added before the destination check, so a destination step lands in the
            // card it closes; steps after the last destination are collected but never placed in
            // any card.
            models.add(step.e());
            com.google.android.libraries.navigation.internal.cy.b_2.a_2 icon = step.b();
            if (icon != null && icon.a == com.google.android.libraries.navigation.internal.abu.b_2.DESTINATION) {
                int nextIndex = className + 1;
                String waypointName = waypoints.get(nextIndex).b(true);
                if (cards.size() > className) {
                    // An existing card at this position gets the new name, models and flag instead
                    // of being rebuilt.
                    cards.get(className).a(waypointName, models, flag);
                } else {
                    // New cards get their position as index plus the fixed false and -1 arguments,
                    // and only new cards have the view model attached.
                    com.google.android.libraries.navigation.internal.dx.a_2 item =
                            new com.google.android.libraries.navigation.internal.dx.a_2(
                                    context,
                                    waypointName,
                                    className,
                                    false,
                                    models,
                                    -1);
                    item.a(viewModel);
                    cards.add(item);
                }
                // A new list is started instead of clearing this one, since the old list was just
                // handed to the card.
                models = new ArrayList<>();
                className = nextIndex;
            }
        }
    }

    public StepInstructionText getInstructionText() {
        return instructionText;
    }

    /**
     * Header step from the last updateSteps call, or null if none has run or it had no steps.
     */
    @Override
    public com.google.android.libraries.navigation.internal.gt.b_2 c() {
        return headerStep;
    }

    /**
     * Null until the helper has seen a route with timing for waypoint 1.
     */
    public CharSequence getDisplayText() {
        return instructionText.getHeaderText();
    }
}
