/*
 * Holds a route as a list of waypoints plus optional start, end and optimized locations, along
 * with progress counters and descriptive metadata. Most derived queries go through
 * getOrderedWaypoints, which builds a sorted list of each waypoint followed by its drop-off
 * location and caches it. The add and remove methods and setCurrentStep drop that cache so the
 * next read rebuilds it. Distance and duration totals, progress positions, layout positions and
 * schedule shifts are all recomputed from the ordered list on each call. Members marked Exclude
 * are left out of database serialization, and the plain getters and setters carry the rest.
 */
package com.eltavo.route_optimiser.model;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.firebase.database.Exclude;
import com.eltavo.route_optimiser.Constants;
import com.eltavo.route_optimiser.WaypointComparator;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class Route {

    /**
     * Excluded from both serializers, and never read here: getBounds computes bounds from the
     * ordered waypoints instead of using this field.
     */
    @Exclude
    @com.google.firebase.firestore.Exclude
    public LatLngBounds bounds;

    // The current waypoints
    private ArrayList<Waypoint> waypoints = new ArrayList<>();

    public Waypoint endLocation;
    public String description;
    /**
     * These three counters are only written through their setters; the matching getters ignore
     * them and count from the waypoint list.
     */
    public int waypointsRemaining;
    public int waypointsDone;
    public int waypointsSkipped;
    public Waypoint optimizedLocation;
    public long optimizedTime;
    public Waypoint startLocation;
    /**
     * Starts at 1. At step 1, getPositionInRoute(Waypoint) returns -1, and
     * getRemainingDurationSeconds only computes a value at step 2.
     */
    public int currentStep = 1;
    public String title = "";
    /**
     * May be null. getFirebaseId substitutes "0", and equals and hashCode use that substituted
     * value, so two routes without an ID compare equal.
     */
    private String firebaseId;
    public String teamId = "";
    private int positionInMainList;
    private boolean skippedOptimization = false;
    private long lastEdited = 0;

    /**
     * Defaults to -1 and is only stored and copied, never derived from the waypoint list.
     */
    int waypointSize = -1;

    // Cached sorted list of waypoints and drop-off locations, rebuilt on demand
    @Exclude
    @com.google.firebase.firestore.Exclude
    private ArrayList<Waypoint> orderedWaypoints = null;

    /**
     * Appends to the raw list, then invalidates the cache so ordered queries see the new stop.
     */
    @Exclude
    @com.google.firebase.firestore.Exclude
    public void addWaypoint(Waypoint waypoint) {
        getWaypoints().add(waypoint);
        clearOrderedWaypoints();
    }

    /**
     * Follows ArrayList insertion rules, so a position outside 0..size throws
     * IndexOutOfBoundsException.
     */
    @Exclude
    @com.google.firebase.firestore.Exclude
    public void addWaypoint(int position, Waypoint waypoint) {
        getWaypoints().add(position, waypoint);
        clearOrderedWaypoints();
    }

    @Exclude
    @com.google.firebase.firestore.Exclude
    public void addWaypoints(List<Waypoint> waypoints) {
        getWaypoints().addAll(waypoints);
        clearOrderedWaypoints();
    }

    /**
     * Shifts the planned arrival by getModifier, e.g. arrival 36000 s with a modifier of 600 s
     * gives 36600 s.
     */
    @Exclude
    @com.google.firebase.firestore.Exclude
    public long arrivalTimeInSeconds(Waypoint waypoint) {
        return waypoint.getArrivalTime() + getModifier(waypoint);


    }

    @Exclude
    @com.google.firebase.firestore.Exclude
    public void clearOrderedWaypoints() {

        orderedWaypoints = null;
    }

    /**
     * Emits the layout position of every item whose selection is cleared. Ordered waypoints are
     * emitted only if they were selected, while start and end locations are always reset and
     * emitted. Nothing is deselected until the Observable is subscribed, and mergeDelayError holds
     * any error back until both sources finish.
     */
    @com.google.firebase.firestore.Exclude
    public Observable<Integer> clearSelectedWaypoints(){

        return Observable.mergeDelayError(Observable.fromIterable(getOrderedWaypoints())
                .map(waypoint -> {
                    if(waypoint.isSelected()){
                        waypoint.setSelected(false);
                        return getLayoutPosition(waypoint);
                    }
                    // -1 marks an unselected waypoint so the filter below drops it.
                    return -1;
                })
                .filter(position -> position != -1),

                Observable.mergeDelayError(
                        getStartLocation() != null ? Observable.just(getStartLocation()) : Observable.empty(),
                        getEndLocation() != null ? Observable.just(getEndLocation()) : Observable.empty()
                ).map(waypoint -> {
                    // Start and end are reset and reported even if they were not selected.
                    waypoint.setSelected(false);
                    return getLayoutPosition(waypoint);
                })

        );

    }

    /**
     * Clears cached polylines on the raw waypoints and on the optimized location so the route
     * lines are redrawn.
     */
    public void clearWaypointOrders() {
        for(int i = 0; i < getWaypoints().size(); i++) {
            Waypoint waypoint = getWaypoints().get(i);
            waypoint.setPolyLineString(null);
        }
        if(getOptimizedLocation() != null) {
            getOptimizedLocation().setPolyLineString(null);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Waypoints are copied one by one through copyWaypoint. Start, end and optimized locations are
     * shared by reference. teamId, lastEdited, positionInMainList and skippedOptimization keep
     * their defaults in the copy.
     */
    @com.google.firebase.firestore.Exclude
    public Route copyRoute() {
        Route route = new Route();
        route.setStartLocation(getStartLocation());
        route.setEndLocation(getEndLocation());
        route.setOptimizedLocation(getOptimizedLocation());
        route.setOptimizedTime(getOptimizedTime());
        route.setCurrentStep(getCurrentStep());
        route.setWaypointSize(getWaypointSize());
        route.setFirebaseId(getFirebaseId());
        route.setTitle(getTitle());
        route.setDescription(getDescription());


        ArrayList<Waypoint> waypoints = new ArrayList<>();
        for(int i = 0; i < getWaypoints().size(); i++) {
            waypoints.add(getWaypoints().get(i).copyWaypoint());
        }

        route.setWaypoints(waypoints);
        // setWaypoints leaves the cache alone, so it is cleared here to make the copy's ordered
        // list come from the copied waypoints.
        route.clearOrderedWaypoints();
        return route;
    }

    /**
     * Two routes are considered equal if their IDs are the same
     */
    @Override
    public boolean equals(Object o) {
        boolean isEqual;
        if(this == o) {
            isEqual = true;
        } else {
            if(o == null || getClass() != o.getClass()) {
                isEqual = false;
            } else {
                Route route = (Route) o;
                if(!getFirebaseId().equals(route.getFirebaseId())) {
                    isEqual = false;
                } else {
                    isEqual = true;
                }
            }
        }

        return isEqual;
    }

    @Exclude
    @com.google.firebase.firestore.Exclude
    public LatLngBounds getBounds() {
        // Returns null when there are no ordered waypoints; start and end locations are not
        // included in the bounds.
        if(getOrderedWaypoints().size() > 0) {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for(Waypoint w : getOrderedWaypoints()) {
                boundsBuilder.include(new LatLng(w.getLatitude(), w.getLongitude()));
            }

            return boundsBuilder.build();
        } else {
            return null;
        }
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Sums the legs of non-skipped ordered waypoints, plus the end location's leg. For example,
     * 1200 + skipped 800 + end 300 gives 1500. The sum is accumulated in an int and widened on
     * return.
     */
    @com.google.firebase.firestore.Exclude
    public long getDistanceMeters() {
        int totalDistance = 0;
        for(int i = 0; i < getOrderedWaypoints().size(); i++) {
            Waypoint w = getOrderedWaypoints().get(i);
            if(!w.isSkipped()) {
                totalDistance += w.getDistanceMeters();
            }
        }

        if(getEndLocation() != null) {
            totalDistance += getEndLocation().getDistanceMeters();
        }

        return totalDistance;
    }

    @com.google.firebase.firestore.Exclude
    public long getDurationSeconds() {
        int totalDuration = 0;
        for(int i = 0; i < getOrderedWaypoints().size(); i++) {
            Waypoint w = getOrderedWaypoints().get(i);
            if(!w.isSkipped()) {
                totalDuration += w.getDurationSeconds();
            }
        }

        if(getEndLocation() != null) {
            totalDuration += getEndLocation().getDurationSeconds();
        }

        return totalDuration;
    }

    public Waypoint getEndLocation() {
        return endLocation;
    }

    /**
     * ID of the route
     */
    public String getFirebaseId() {
        // The "0" fallback keeps equals and hashCode from failing on an unsaved route.
        return firebaseId != null ? firebaseId : "0";
    }

    public long getLastEdited() {
        return lastEdited;
    }

    /**
     * Walks the ordered list and remembers the latest done-or-skipped waypoint that has a
     * polyline, returning it at the first pending waypoint. For example, [done with polyline,
     * skipped without polyline, pending] returns the first one. When every stop is finished, a
     * result is returned only if an end location exists and is not done; otherwise the method
     * returns null.
     */
    @com.google.firebase.firestore.Exclude
    public Waypoint getLastWaypoint() {
        ArrayList<Waypoint> orderedWaypoints = getOrderedWaypoints();
        Waypoint lastWaypoint = null;
        for(int i = 0; i < orderedWaypoints.size(); i++) {
            Waypoint w = orderedWaypoints.get(i);
            if(w.isDone() || w.isSkipped()) {
                if(w.getPolyLineString() != null) {
                    lastWaypoint = w;
                }
            } else {
                // We're on one that isn't done
                return lastWaypoint;
            }
        }

        // Reads the field directly; the null check just before it guards this.
        if(getEndLocation() != null && !endLocation.isDone()) {
            return lastWaypoint;
        }

        return null;
    }

    /**
     * The start location sits at 0, ordered waypoints shift by one when a start exists, and the
     * end location comes last. For example, with a start and 3 ordered stops, the end is at 4 and
     * the second stop is at 2.
     */
    @com.google.firebase.firestore.Exclude
    public int getLayoutPosition(Waypoint w) {
        if(getStartLocation() != null && getStartLocation().equals(w)) {
            return 0;
        } else {
            if(getEndLocation() != null && getEndLocation().equals(w)) {
                return getOrderedWaypoints().size() + (getStartLocation() != null ? 1 : 0 );
            } else {
                return (getStartLocation() != null ? 1 : 0) + getOrderedWaypoints().indexOf(w);
            }
        }
    }

    /**
     * Seconds by which planned times are shifted. Before any stop is done and with no start time,
     * the shift is now minus the next stop's planned start (arrival minus travel). For example,
     * now 36000, arrival 34200 and travel 1200 give 36000 − 33000 = 3000. If a last finished
     * waypoint exists, the shift is replaced by its done time minus its planned departure.
     */
    @com.google.firebase.firestore.Exclude
    public long getModifier(Waypoint waypoint) {

        long modifier = 0;
        int startIndex = 0;
        if(getWaypointsDone() == 0) {
            if(getStartLocation() == null || getStartLocation().getTimeWindowEarliestTime() == -1) {

                // No start location or no start time set
                if(getNextWaypoint() != null) {
                    DateTime dateTime = DateTime.now();
                    long currentTime = dateTime.getMillis() / 1000; // Seconds
                    long firstWaypointTime = getNextWaypoint().getArrivalTime() - getNextWaypoint().getDurationSeconds();

                    modifier = currentTime - firstWaypointTime;
                }
            }
        }

        if(getLastWaypoint() != null) {
            modifier = getLastWaypoint().getDoneTime() - getLastWaypoint().getDepartureTime();
            // This is one past the last waypoint's ordered index, or -1 at step 1, which is why
            // Math.max is applied below.
            startIndex = getPositionInRoute(getLastWaypoint());
        }


        for(int i = Math.max(0, startIndex); i < getOrderedWaypoints().size(); i++) {
            Waypoint w = getOrderedWaypoints().get(i);
            if(w.equals(waypoint)){
                break;
            }
        }

        // Logs the shift in hours, e.g. 3000 s becomes about 0.83.
        Log.e("LOG", "Modifier for " + waypoint.getAddressLineOne() + " is: " + (modifier / 60d / 60d));
        return modifier;
    }

    /**
     * Marks every unoptimized ordered waypoint as optimized while counting it. The method
     * therefore has side effects, and a second call returns 0 unless new stops appear.
     */
    @com.google.firebase.firestore.Exclude
    public int getNewlyOptimizedStops() {
        int optimizedStops = 0;
        for(int i = 0; i < getOrderedWaypoints().size(); i++) {
            Waypoint w = getOrderedWaypoints().get(i);
            if(!w.isOptimized()) {
                w.setOptimized(true);
                optimizedStops++;
            }
        }

        return optimizedStops;
    }

    /**
     * Returns the first ordered waypoint that is neither done nor skipped, or null when none
     * remains.
     */
    @com.google.firebase.firestore.Exclude
    public Waypoint getNextWaypoint() {
        ArrayList<Waypoint> orderedWaypoints = getOrderedWaypoints();
        for(int i = 0; i < orderedWaypoints.size(); i++) {
            Waypoint w = orderedWaypoints.get(i);
            if(!w.isDone() && !w.isSkipped()) {

                return w;
            }
        }

        return null;
    }

    public Waypoint getOptimizedLocation() {
        return optimizedLocation;
    }

    public long getOptimizedTime() {
        return optimizedTime;
    }

    /**
     * Reads the raw field, places each drop-off right after its pickup, then sorts with
     * WaypointComparator. The cached list itself is returned, so every caller shares the same
     * instance until the cache is cleared.
     */
    @Exclude
    @com.google.firebase.firestore.Exclude
    public ArrayList<Waypoint> getOrderedWaypoints() {
        if(orderedWaypoints != null) {
            return orderedWaypoints;
        } else {
            ArrayList<Waypoint> tempWaypoints = new ArrayList<>();
            for(Waypoint w : waypoints) {
                tempWaypoints.add(w);
                if(w.getDropOffLocation() != null) {
                    tempWaypoints.add(w.getDropOffLocation());
                }
            }

            Collections.sort(tempWaypoints, new WaypointComparator());

            orderedWaypoints = tempWaypoints;
            return tempWaypoints;
        }
    }

    public int getPositionInMainList() {
        return positionInMainList;
    }

    @Exclude
    @com.google.firebase.firestore.Exclude
    public int getPositionInRoute(Waypoint waypoint) {
        ArrayList<Waypoint> orderedWaypoints = getOrderedWaypoints();

        if(currentStep == 1) {
            return -1;
        } else {

            return orderedWaypoints.indexOf(waypoint) + 1;
        }
    }

    /**
     * Gives the offset from the next pending waypoint: 0 for that waypoint, negative for earlier
     * ones and positive for later ones. When nothing is pending, the result is index minus size,
     * so with 3 stops index 0 gives -3 and every result is negative.
     */
    @com.google.firebase.firestore.Exclude
    public int getRelativePosition(Waypoint waypoint) {
        List<Waypoint> orderedWaypoints = getOrderedWaypoints();

        Waypoint nextWaypoint = getNextWaypoint();
        if(nextWaypoint == null) {
            // All have been done or skipped
            for(int i = 0; i < orderedWaypoints.size(); i++) {
                if(orderedWaypoints.get(i).equals(waypoint)) {
                    return i - orderedWaypoints.size();
                }
            }
        }

        int positionIndex = 0;
        int nextIndex = 0;
        for(int i = 0; i < orderedWaypoints.size(); i++) {
            Waypoint w = orderedWaypoints.get(i);
            if(w.equals(waypoint)) {
                positionIndex = i;
            }

            if(w.equals(nextWaypoint)) {
                nextIndex = i;
            }
        }

        return positionIndex - nextIndex;
    }

    /**
     * Returns the index of the first ordered waypoint not marked done; skipped stops count as not
     * done here. It returns size when all are done and -1 when the list is empty.
     */
    @com.google.firebase.firestore.Exclude
    public int getPositionInRoute() {
        List<Waypoint> orderedWaypoints = getOrderedWaypoints();
        if(orderedWaypoints == null || orderedWaypoints.size() == 0) {
            return -1;
        } else {

            for(int i = 0; i < orderedWaypoints.size(); i++) {
                if(!orderedWaypoints.get(i).isDone()) {
                    return i;
                }
            }

            return orderedWaypoints.size();
        }
    }

    /**
     * Counts only stops that are neither done nor skipped, but adds the end location's leg whether
     * or not it is done.
     */
    @com.google.firebase.firestore.Exclude
    public long getRemainingDistanceMeters() {
        int totalDistance = 0;
        for(int i = 0; i < getOrderedWaypoints().size(); i++) {
            Waypoint w = getOrderedWaypoints().get(i);
            if(!w.isDone() && !w.isSkipped()) {
                totalDistance += w.getDistanceMeters();
            }
        }

        if(getEndLocation() != null) {
            totalDistance += getEndLocation().getDistanceMeters();
        }

        return totalDistance;
    }

    /**
     * Returns -1 outside step 2 and -1 when everything, including any end location, is finished.
     * Otherwise it adds travel plus dwell (departure minus arrival) for each pending stop. For
     * example, travel 600 with arrival 1000 and departure 1300 gives 900.
     */
    @com.google.firebase.firestore.Exclude
    public long getRemainingDurationSeconds() {
        if(getCurrentStep() != 2) {
            return -1;
        } else {
            // getWaypointsDone counts drop-offs too, so it can be compared with the ordered list
            // size, which also includes them.
            if(getWaypointsDone() == getOrderedWaypoints().size() && (getEndLocation() == null || getEndLocation().isDone())) {
                return -1;
            } else {
                long totalDuration = 0;
                for(Waypoint w : getOrderedWaypoints()) {
                    if(!w.isDone() && !w.isSkipped()) {
                        totalDuration += w.getDurationSeconds();
                        totalDuration += (w.getDepartureTime() - w.getArrivalTime());
                    }
                }


                if(getEndLocation() != null) {
                    totalDuration += getEndLocation().getDurationSeconds();
                }

                return totalDuration;
            }
        }
    }

    public Waypoint getStartLocation() {
        return startLocation;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTitle() {
        // A null title reads as an empty string, so updateToo can compare titles without a null
        // check.
        return title != null ? title : "";
    }

    /**
     * Gives the same count as the ordered list size (each waypoint plus its drop-off) without
     * building the cache.
     */
    @Exclude
    @com.google.firebase.firestore.Exclude
    public int getWaypointCount() {
        int count = 0;
        for(Waypoint w : waypoints) {
            if(w.getDropOffLocation() != null) {
                count++;

            }
            count++;
        }
        return count;
    }

    public int getWaypointSize() {
        return waypointSize;
    }

    public ArrayList<Waypoint> getWaypoints() {
        return waypoints;
    }

    /**
     * Computed on every call from raw waypoints and their drop-offs; the stored waypointsDone
     * field is not consulted.
     */
    public int getWaypointsDone() {

        int totalPoints = 0;
        for(int i = 0; i < waypoints.size(); i++) {
            Waypoint w = waypoints.get(i);
            if(w.isDone()) {
                totalPoints += 1;
            }

            if(w.getDropOffLocation() != null && w.getDropOffLocation().isDone()) {
                totalPoints += 1;
            }
        }

        return totalPoints;
    }

    /**
     * Ordered size minus the stops that are done or skipped; drop-offs are counted like any other
     * stop.
     */
    public int getWaypointsRemaining() {
        int pointsRemaining = getOrderedWaypoints().size();
        for(int i = 0; i < getOrderedWaypoints().size(); i++) {
            Waypoint w = getOrderedWaypoints().get(i);
            if(w.isDone() || w.isSkipped()) {
                pointsRemaining--;
            }
        }
        return pointsRemaining;
    }

    /**
     * Counts only raw waypoints, so a skipped drop-off location is not included.
     */
    @com.google.firebase.firestore.Exclude
    public int getWaypointsSkipped() {
        int skipped = 0;
        for(int i = 0; i < waypoints.size(); i++) {
            Waypoint w = waypoints.get(i);
            if(w.isSkipped()) {
                skipped++;
            }

        }

        return skipped;
    }

    @com.google.firebase.firestore.Exclude
    public boolean hasAdvancedProperties() {
        // True if any ordered stop carries a time window, a non-default priority, a set stop time
        // or notes.
        return hasTimeWindows() || hasPriorities() || hasSpecificTimeAtStop() || hasNotes();
    }

    @com.google.firebase.firestore.Exclude
    public boolean hasNotes() {
        for(Waypoint w : getOrderedWaypoints()) {
            if(w.getNotes() != null && !w.getNotes().isEmpty()) {
                return true;
            }
        }

        return false;
    }

    @com.google.firebase.firestore.Exclude
    public boolean hasPriorities() {
        for(Waypoint w : getOrderedWaypoints()) {
            // PRIORITY_MEDIUM is treated as the default, so any other priority counts as advanced.
            if(w.getPriority() != Constants.PRIORITY_MEDIUM) {
                return true;
            }
        }

        return false;
    }

    @com.google.firebase.firestore.Exclude
    public boolean hasSpecificTimeAtStop() {
        for(Waypoint w : getOrderedWaypoints()) {
            // The code treats -1 as "not set", both here and in hasTimeWindows.
            if(w.getEstimatedTimeAtStop() != -1) {
                return true;
            }
        }

        return false;
    }

    @com.google.firebase.firestore.Exclude
    public boolean hasTimeWindows() {
        for(Waypoint w : getOrderedWaypoints()) {
            if(w.getTimeWindowEarliestTime() != -1 || w.getTimeWindowLatestTime() != -1) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        return getFirebaseId().hashCode();
    }

    /**
     * True when a not-done stop follows a done one in order. For example, [done, pending, done]
     * returns true at index 1, while [pending, done] returns false.
     */
    @Exclude
    @com.google.firebase.firestore.Exclude
    public boolean isOutOfOrder() {
        boolean done = false;
        for(int i = 0; i < getOrderedWaypoints().size(); i++) {
            Waypoint w = getOrderedWaypoints().get(i);
            if(w.isDone()) {
                if(!done) {
                    done = true;
                }
            } else {
                if(done) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isSkippedOptimization() {
        return skippedOptimization;
    }

    /**
     * True if the other route has a different ID or a different number of waypoints
     */
    @com.google.firebase.firestore.Exclude
    public boolean isStructurallyDifferentTo(Route route) {
        // Compares only raw list sizes, so drop-off locations do not affect the result.
        return !route.equals(this) || route.getWaypoints().size() != getWaypoints().size();
    }

    @Exclude
    @com.google.firebase.firestore.Exclude
    public void removeAllWaypoints() {
        getWaypoints().clear();
        clearOrderedWaypoints();
    }

    @Exclude
    @com.google.firebase.firestore.Exclude
    public void removeAllWaypoints(ArrayList<Waypoint> waypoints) {
        getWaypoints().removeAll(waypoints);
        clearOrderedWaypoints();
    }

    @Exclude
    @com.google.firebase.firestore.Exclude
    public void removeWaypoint(Waypoint waypoint) {
        getWaypoints().remove(waypoint);

        clearOrderedWaypoints();
    }

    /**
     * The cache is cleared only when the step actually changes.
     */
    public void setCurrentStep(int currentStep) {
        if(getCurrentStep() != currentStep) {
            clearOrderedWaypoints();
        }
        this.currentStep = currentStep;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndLocation(Waypoint endLocation) {
        this.endLocation = endLocation;
    }

    public void setFirebaseId(String firebaseId) {
        this.firebaseId = firebaseId;
    }

    public void setLastEdited(long lastEdited) {
        this.lastEdited = lastEdited;
    }

    public void setOptimizedLocation(Waypoint optimizedLocation) {
        this.optimizedLocation = optimizedLocation;
    }

    public void setOptimizedTime(long optimizedTime) {
        this.optimizedTime = optimizedTime;
    }

    public void setPositionInMainList(int position) {
        positionInMainList = position;
    }

    public void setSkippedOptimization(boolean skippedOptimization) {
        this.skippedOptimization = skippedOptimization;
    }

    public void setStartLocation(Waypoint startLocation) {
        this.startLocation = startLocation;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWaypointSize(int waypointSize) {
        this.waypointSize = waypointSize;
    }

    public void setWaypoints(ArrayList<Waypoint> waypoints) {
        // Replaces the list reference without clearing the cache, which is why copyRoute calls
        // clearOrderedWaypoints afterwards.
        this.waypoints = waypoints;

    }

    public void setWaypointsDone(int waypointsDone) {
        this.waypointsDone = waypointsDone;
    }

    public void setWaypointsRemaining(int waypointsRemaining) {
        this.waypointsRemaining = waypointsRemaining;
    }

    public void setWaypointsSkipped(int waypointsSkipped) {
        this.waypointsSkipped = waypointsSkipped;
    }

    /**
     * Marks every raw waypoint as not done; drop-off locations and the cache are left untouched.
     */
    public void toggleAllStops() {
        for(Waypoint w : getWaypoints()) {
            w.setDone(false);
        }
    }

    /**
     * Copies the title if it differs. If the done counts differ, it copies the done flag, done
     * time and tracked flag index by index over the shorter of the two lists. For example, with 5
     * and 4 waypoints only the first 4 are synced. Returns whether anything was changed.
     */
    @com.google.firebase.firestore.Exclude
    public boolean updateToo(Route route) {
        boolean hasUpdated = false;
        if(!getTitle().equals(route.getTitle())) {
            setTitle(route.getTitle());
            hasUpdated = true;
        }

        if(getWaypointsDone() != route.getWaypointsDone()) {
            for(int i = 0; i < Math.min(getWaypoints().size(), route.getWaypoints().size()); i++) {
                getWaypoints().get(i).setDone(route.getWaypoints().get(i).isDone());
                getWaypoints().get(i).setDoneTime(route.getWaypoints().get(i).getDoneTime());
                getWaypoints().get(i).setTracked(route.getWaypoints().get(i).isTracked());
            }
            hasUpdated = true;
        }

        return hasUpdated;
    }
}
