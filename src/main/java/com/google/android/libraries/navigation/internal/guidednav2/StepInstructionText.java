/*
 * Builds display items for the waypoints of the current route leg, plus the header text shown
 * above them. updateFromState reads the route from the guidance state. For every waypoint after
 * the origin that has timing data, it builds a travel-time span colored by traffic level and an
 * arrival time in that waypoint's time zone. The waypoint list is cached in stepArray, and
 * comparing against that cache decides whether items is replaced or its entries edited.
 * getPrimaryText and getSecondaryText read item 1, the first waypoint after the origin, and
 * cw.a(this) ends each update that had a route.
 */
package com.google.android.libraries.navigation.internal.guidednav2;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.routing2.cd_2;
import com.google.android.libraries.navigation.internal.routing3.ah_2;
import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.routing3.bm_2;
import com.google.android.libraries.navigation.internal.trip.t_2;
import com.google.android.libraries.navigation.internal.timeformat.m_2;
import com.google.android.libraries.navigation.internal.curvular.cw;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTimeZone;

public class StepInstructionText implements com.google.android.libraries.navigation.internal.dw.c_2 {
    /**
     * Overwritten for every waypoint that has delay data, so after an update it holds the value
     * for the last such waypoint: the clock reading in seconds plus that waypoint's delay.
     */
    private long arrivalSeconds;
    private final com.google.android.libraries.navigation.internal.dw.g_2.a_2 callback;
    private final Context context;
    private CharSequence headerText;
    /**
     * Starts as the empty list from dq.h(), so the text getters return null until the first
     * rebuild.
     */
    private dq<com.google.android.libraries.navigation.internal.dw.h_2> items;
    private final Resources resources;
    private final com.google.android.libraries.navigation.internal.pz.b_2 clock;
    private final com.google.android.libraries.navigation.internal.lq.j_2 spanFactory;
    private final com.google.android.libraries.navigation.internal.lq.j_2.c_2 styleConfig;
    /**
     * Waypoints seen on the last rebuild; null until the first update with a route.
     */
    private bm_2[] stepArray;

    public StepInstructionText(
            Context context,
            com.google.android.libraries.navigation.internal.je.e configProvider,
            com.google.android.libraries.navigation.internal.pz.b_2 clock,
            Resources resources,
            com.google.android.libraries.navigation.internal.lq.j_2 spanFactory,
            com.google.android.libraries.navigation.internal.lq.j_2.c_2 styleConfig) {
        this.arrivalSeconds = 0L;
        // The same callback is given to every item built.
        this.callback = new EmptyStepListener(this);
        this.context = context;
        this.resources = resources;
        this.clock = clock;
        this.spanFactory = spanFactory;
        this.styleConfig = styleConfig;
        this.items = dq.h();
    }

    public Spanned getPrimaryText() {
        // Fewer than two items, e.g. before any route arrived, yields null.
        if (items.size() >= 2) {
            return items.get(1).a();
        }
        return null;
    }

    public Spanned getSecondaryText() {
        if (items.size() >= 2) {
            return items.get(1).b();
        }
        return null;
    }

    public void updateFromState(com.google.android.libraries.navigation.internal.gq.a_2 state) {
        com.google.android.libraries.navigation.internal.vp.h_2 routeResult = state.m;
        // Without a route nothing changes, including the final cw.a call.
        if (routeResult == null) {
            return;
        }
        com.google.android.libraries.navigation.internal.ui.a_2 directFlow = routeResult.i.c();
        an_2 leg = routeResult.i.a.d();
        boolean nightMode = state.n;
        dq.b_2<com.google.android.libraries.navigation.internal.dw.h_2> builder = new dq.b_2<>();
        // The comparison must run before stepArray is replaced below.
        boolean waypointsChanged = stepsChanged(leg.r());
        if (waypointsChanged && leg.r() != null) {
            stepArray = leg.r().toArray(new bm_2[0]);
        }
        boolean hasSegment = com.google.android.libraries.navigation.internal.gp.c_2.a(directFlow);
        // The loop treats entries as running totals and takes differences, so {300, 900} gives 300
        // for waypoint 1 and 900 - 300 = 600 for waypoint 2.
        int[] segmentPerTime = leg.j(directFlow.a());
        // Entry i is added to the current clock seconds to get the arrival at waypoint i + 1.
        int[] delayTime = leg.a(directFlow.a(), false);
        // Items are rebuilt when the waypoints changed, otherwise the existing ones are updated in place.
        for (int index = 0; index < leg.k_2.size(); index++) {
            // leg.r() must have at least leg.k_2.size() entries, since the loop bound comes from
            // k_2.
            bm_2 waypoint = (bm_2) leg.r().get(index);
            com.google.android.libraries.navigation.internal.aep.k subtitle = null;
            SpannableString title = new SpannableString("");
            SpannableStringBuilder model;
            // The origin (index 0), waypoints beyond the timing array and routes without segment
            // data get a null model and an empty title.
            if (index > 0 && index - 1 < segmentPerTime.length && hasSegment) {
                int delay = index > 1
                        ? segmentPerTime[index - 1] - segmentPerTime[index - 2]
                        : segmentPerTime[index - 1];
                Spanned segment = com.google.android.libraries.navigation.internal.gp.c_2.a(context.getResources(),
                        delay, styleConfig);
                cd_2.a_2 delayLevel = directFlow.a(index - 1);
                int delayColor = t_2.a(resources, delayLevel, nightMode);
                // The span takes the color of the traffic level of the segment ending at this
                // waypoint, adjusted for night mode.
                model = spanFactory.a((Object) segment).b(delayColor).a("%s");
                if (index - 1 < delayTime.length) {
                    int delayMode = delayTime[index - 1];
                    arrivalSeconds = TimeUnit.MILLISECONDS.toSeconds(clock.b()) + delayMode;
                    com.google.android.libraries.navigation.internal.aep.t_2 timezone = leg.c.a.i.get(index - 1).e;
                    // A missing zone falls back to the t_2.a default.
                    if (timezone == null) {
                        timezone = com.google.android.libraries.navigation.internal.aep.t_2.a;
                    }
                    // Checking the ID first avoids the IllegalArgumentException that
                    // DateTimeZone.forID throws for unknown IDs; such zones use the device default
                    // instead.
                    DateTimeZone zone = DateTimeZone.getAvailableIDs().contains(timezone.d)
                            ? DateTimeZone.forID(timezone.d)
                            : DateTimeZone.getDefault();
                    CharSequence time = m_2.d.a(
                            context,
                            arrivalSeconds,
                            zone.toTimeZone(),
                            timezone.e).a;
                    title = new SpannableString(time);
                }
                // The header is the uncolored span for waypoint 1; when waypoint 1 has no timing,
                // the previous header stays.
                if (index == 1) {
                    headerText = segment;
                }
            } else {
                model = null;
            }
            if (waypointsChanged) {
                // The origin is never flagged; later waypoints are flagged when their own l field
                // or do_.a_2.a over the whole waypoint list holds.
                boolean flag = index > 0
                        && (waypoint.l || com.google.android.libraries.navigation.internal.do_.a_2.a(leg.r()));
                Context localContext = context;
                boolean isLastWaypoint = index == leg.k_2.size() - 1;
                boolean isArrival = waypoint.k();
                String destTitle = waypoint.b(true);
                com.google.android.libraries.navigation.internal.dw.g_2.a_2 listener = callback;
                ah_2[] transitSections;
                // Transit section index - 1 sits before this waypoint; its d becomes the subtitle
                // only when the array is long enough.
                if (index > 0 && (transitSections = leg.c.b).length >= index) {
                    subtitle = transitSections[index - 1].d;
                }
                builder.a(new com.google.android.libraries.navigation.internal.dx.h_2(
                        index,
                        localContext,
                        isLastWaypoint,
                        isArrival,
                        flag,
                        destTitle,
                        model,
                        title,
                        listener,
                        subtitle,
                        null));
                // Skips the in-place update; while building, items still holds the previous list.
                continue;
            }
            // Indexes items directly, relying on the unchanged waypoint list having produced one
            // item per index on the last rebuild.
            items.get(index).b(model);
            items.get(index).a(title);
            if (index > 0 && leg.c.b.length >= index) {
                items.get(index).a(leg.c.b[index - 1].d);
            }
        }
        if (waypointsChanged) {
            // The new list replaces items in one step, after every waypoint is handled.
            items = builder.a();
        }
        com.google.android.libraries.navigation.internal.gp.c_2.a(directFlow, hasSegment);
        cw.a(this);
    }

    // True when the waypoints differ from the ones cached in stepArray.
    private final boolean stepsChanged(dq<bm_2> newSteps) {
        // A null cache, as on the first call, or a different count is a change; otherwise entries
        // are compared in order with equals.
        if (stepArray == null || newSteps.size() != stepArray.length) {
            return true;
        }
        for (int index = 0; index < newSteps.size(); index++) {
            if (!stepArray[index].equals(newSteps.get(index))) {
                return true;
            }
        }
        return false;
    }

    public CharSequence getHeaderText() {
        return headerText;
    }

    /**
     * Boxed on return; 0 until some waypoint has had delay data.
     */
    public Long getArrivalSeconds() {
        return arrivalSeconds;
    }
}
