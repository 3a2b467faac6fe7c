/*
 * Collects the traffic incidents that lie ahead of the current route progress and pass a
 * predicate. Each onEvent call empties matches and remembers the event's leg. When the leg has
 * traffic info, it keeps every incident whose position distance exceeds the distance along the
 * route and that the predicate accepts.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.routeevents.RouteEventListener;
import com.google.android.libraries.navigation.internal.routeprogress.RouteProgressEvent;
import com.google.android.libraries.navigation.internal.routing2.IncidentType;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;
import com.google.android.libraries.navigation.internal.routing2.TrafficDelayInfo;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IncidentFeedFilter implements RouteEventListener {
    private final com.google.android.libraries.navigation.internal.aae.ay<RestrictionSchedule> predicate;
    private final dt<IncidentType, Integer> thresholds;
    private RouteLeg lastResult;
    private final Integer minimum;
    /**
     * Holds only the results of the latest onEvent; a leg without traffic info leaves it empty.
     */
    private final List<RestrictionSchedule> matches;

    public IncidentFeedFilter(com.google.android.libraries.navigation.internal.aae.ay<RestrictionSchedule> tileFilter, dt<IncidentType, Integer> thresholds, Integer minimum) {
        this.predicate = tileFilter;
        this.thresholds = thresholds;
        this.minimum = minimum;
        this.matches = new ArrayList<>();
    }

    @Override
    public final void onEvent(RouteProgressEvent event) {
        this.matches.clear();
        TrafficDelayInfo trafficDelayInfo = (this.lastResult = event.leg).trafficInfo;
        if (trafficDelayInfo == null) {
            return;
        }
        double a = event.progress.getDistanceAlongRoute();
        Iterator<RestrictionSchedule> it = trafficDelayInfo.incidents.iterator();
        while (it.hasNext()) {
            RestrictionSchedule next = it.next();
            // An incident whose detailsCase is not 22, or whose details have no position, is
            // measured with the default Position instance.
            RestrictionSchedule.Details.Position j = (next.detailsCase == 22
                    ? (RestrictionSchedule.Details) next.details
                    : RestrictionSchedule.Details.DEFAULT_INSTANCE).position;
            if (j == null) {
                j = RestrictionSchedule.Details.Position.DEFAULT_INSTANCE;
            }
            // The test is strict: with 1200 travelled, an incident at 1500 is checked against the
            // predicate and one at exactly 1200 is skipped.
            if (j.distance > a) {
                if (this.predicate.a(next)) {
                    this.matches.add(next);
                }
            }
        }
    }
}
