/*
 * Base class for RecyclerView adapters that list route waypoints. It comes with a callback
 * interface that reports taps on stops, priorities, times, notes and start and end locations to
 * the host. Subclasses supply the view holders and may override the waypoint-to-row lookup.
 */
package com.eltavo.route_optimiser;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavo.route_optimiser.model.Waypoint;

public abstract class ABSearchWaypointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The default lookup finds nothing and returns -1, so callers must treat -1 as no row unless a
     * subclass overrides this.
     */
    public int getPositionFromWaypoint(Waypoint waypoint) {
        return -1;
    }

    public interface SearchWaypointListener {
        void onStartPointClicked(Waypoint item);
        void onSetDropOffLocationClicked(Waypoint item);
        void onClearDropOffLocationClicked(Waypoint item);
        void onEndPointClicked(Waypoint item);
        void onPriorityClicked(Waypoint item, int priority);
        void onNewStopClicked();
        void onSetTimeAtStopClicked(Waypoint item);
        void onRemoveClicked(Waypoint item);
        void onTimeWindowClicked(Waypoint item);
        void onClearTimeWindowClicked(Waypoint item);
        void onNotesClicked(Waypoint item);
        void onStartTimeClicked();
        void onEndTimeClicked();
        void onStartLocationClicked();
        void onEndLocationClicked();
        void onStartLocationRemoved();
        void onEndLocationRemoved();
        void onStartLocationTimeWindowCleared();
        void onEndLocationTimeWindowCleared();
    }
}
