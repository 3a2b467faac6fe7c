/*
 * Orders waypoints for display: previously done stops first, skipped stops last, and the rest by
 * their earlier time.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.model.Route;
import com.eltavo.route_optimiser.model.Waypoint;

import java.util.Comparator;

public class WaypointComparator implements Comparator<Waypoint> {

    Route route;
    boolean complex;
    int cutOffPoint;

    public WaypointComparator() {

    }

    public WaypointComparator(Route route, boolean complex, int cutOffPoint) {
        this.route = route;
        this.complex = complex;
        this.cutOffPoint = cutOffPoint;
    }

    @Override
    public int compare(Waypoint o1, Waypoint o2) {

        // Previously done status outranks every other rule.
        if (o1.isPreviouslyDone() && !o2.isPreviouslyDone()) {
            return -1;
        }

        if (!o1.isPreviouslyDone() && o2.isPreviouslyDone()) {
            return 1;
        }

        if (o1.isSkipped() && !o2.isSkipped()) {
            return 1;
        }

        if (!o1.isSkipped() && o2.isSkipped()) {
            return -1;
        }

        // Each waypoint is keyed by the smaller of its arrival time and next-stop time. For
        // example, arrival 10 and next 5 gives 5, which sorts before a waypoint with arrival 7 and
        // next 20 (key 7).
        long compared = Float.compare(Math.min(o1.getArrivalTime(), o1.getNextStopTime()), Math.min(o2.getArrivalTime(), o2.getNextStopTime()));

        if (compared != 0) {
            return (int)compared;
        } else {
            // The arguments are reversed, so on a tie the waypoint with the later next-stop click
            // time comes first.
            return Float.compare(o2.getNextStopClickedTime(), o1.getNextStopClickedTime());
        }
    }
}
