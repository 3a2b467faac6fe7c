/*
 * A mutable stop record that Firebase maps through its getters and setters. Members carrying both
 * Exclude annotations (the time-window check, the selection and the StopOptions) stay out of
 * Realtime Database and Firestore data. Each new instance gets a random UUID, while copyWaypoint
 * keeps the source's id, so a copy still matches its original. An attached drop-off stop is itself
 * a Waypoint and is copied deeply.
 */
package com.eltavo.route_optimiser.model;

import com.google.firebase.database.Exclude;
import com.eltavo.route_optimiser.Constants;
import com.eltavo.route_optimiser.StopOptions;

import java.util.UUID;

/**
 * A stop of a {@link Route}: its address and place, the times and distances that the optimiser
 * gives it, its state while the route is driven, and an optional drop-off stop that belongs to it.
 * Times are epoch seconds, time windows seconds after midnight; -1 means not set.
 */
public class Waypoint {

    /**
     * Every construction draws a fresh id, including the no-argument construction used by
     * copyWaypoint and by Firebase when it reads data. copyWaypoint, setUniqueID or the loaded
     * data then replace that id.
     */
    private String uniqueID = UUID.randomUUID().toString();
    private String addressLineOne;
    private String addressLineTwo;
    private String notes;
    private double latitude;
    private double longitude;
    private long arrivalTime;
    private long departureTime;
    private long durationSeconds;
    private long distanceMeters;
    private long serviceTime;
    private long doneTime;
    // Unset until the stop is picked as the next one, so that the arrival time orders it.
    private long nextStopTime = Long.MAX_VALUE;
    private long nextStopClickedTime;
    private long timeWindowEarliestTime = -1;
    private long timeWindowLatestTime = -1;
    private long estimatedTimeAtStop = -1;
    /**
     * New stops start at medium priority.
     */
    private int priority = Constants.PRIORITY_MEDIUM;
    private int skippedReason;
    private boolean done;
    private boolean previouslyDone;
    private boolean skipped;
    private boolean optimized;
    private boolean tracked;
    /**
     * copyWaypoint does not copy this flag, so a copy starts unselected.
     */
    private boolean selected;
    private String polyLineString;
    private Waypoint dropOffLocation;
    /**
     * copyWaypoint does not copy this either, so a copy has no map objects until its options are
     * set again.
     */
    private StopOptions options;

    /**
     * Copies every stored field, uniqueID included, and copies the drop-off stop recursively.
     * selected and options keep their defaults, so the copy starts unselected and has no map
     * objects.
     */
    public Waypoint copyWaypoint() {
        Waypoint copy = new Waypoint();
        copy.uniqueID = uniqueID;
        copy.addressLineOne = addressLineOne;
        copy.addressLineTwo = addressLineTwo;
        copy.notes = notes;
        copy.latitude = latitude;
        copy.longitude = longitude;
        copy.arrivalTime = arrivalTime;
        copy.departureTime = departureTime;
        copy.durationSeconds = durationSeconds;
        copy.distanceMeters = distanceMeters;
        copy.serviceTime = serviceTime;
        copy.doneTime = doneTime;
        copy.nextStopTime = nextStopTime;
        copy.nextStopClickedTime = nextStopClickedTime;
        copy.timeWindowEarliestTime = timeWindowEarliestTime;
        copy.timeWindowLatestTime = timeWindowLatestTime;
        copy.estimatedTimeAtStop = estimatedTimeAtStop;
        copy.priority = priority;
        copy.skippedReason = skippedReason;
        copy.done = done;
        copy.previouslyDone = previouslyDone;
        copy.skipped = skipped;
        copy.optimized = optimized;
        copy.tracked = tracked;
        copy.polyLineString = polyLineString;
        // The copy gets a fresh drop-off object instead of sharing the reference, so edits to the
        // copy's drop-off leave the original's untouched.
        copy.dropOffLocation = dropOffLocation != null ? dropOffLocation.copyWaypoint() : null;
        return copy;
    }

    /**
     * The same place: equal coordinates and first address line.
     */
    public boolean isBasicallyEqualTo(Waypoint other) {
        // Coordinates are compared with exact double equality and the first line null-safely; all
        // other fields, uniqueID included, are ignored. So two separately created stops with the
        // same coordinates and the same first line match, whatever their ids or times.
        return other != null && latitude == other.latitude && longitude == other.longitude
                && (addressLineOne == null ? other.addressLineOne == null : addressLineOne.equals(other.addressLineOne));
    }

    /**
     * Derived from the two window ends, so it is never stored as a field of its own. Both ends
     * must differ from -1, so a window with only one end set counts as no window.
     */
    @Exclude
    @com.google.firebase.firestore.Exclude
    public boolean isTimeWindowEnabled() {
        return timeWindowEarliestTime != -1 && timeWindowLatestTime != -1;
    }

    /**
     * Firebase derives each stored field's name from these get, set and is methods, so renaming an
     * accessor also renames the stored field.
     */
    public String getUniqueID() { return uniqueID; }
    public void setUniqueID(String uniqueID) { this.uniqueID = uniqueID; }
    public String getAddressLineOne() { return addressLineOne; }
    public void setAddressLineOne(String addressLineOne) { this.addressLineOne = addressLineOne; }
    public String getAddressLineTwo() { return addressLineTwo; }
    public void setAddressLineTwo(String addressLineTwo) { this.addressLineTwo = addressLineTwo; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public long getArrivalTime() { return arrivalTime; }
    public void setArrivalTime(long arrivalTime) { this.arrivalTime = arrivalTime; }
    public long getDepartureTime() { return departureTime; }
    public void setDepartureTime(long departureTime) { this.departureTime = departureTime; }
    public long getDurationSeconds() { return durationSeconds; }
    public void setDurationSeconds(long durationSeconds) { this.durationSeconds = durationSeconds; }
    public long getDistanceMeters() { return distanceMeters; }
    public void setDistanceMeters(long distanceMeters) { this.distanceMeters = distanceMeters; }
    public long getServiceTime() { return serviceTime; }
    public void setServiceTime(long serviceTime) { this.serviceTime = serviceTime; }
    public long getDoneTime() { return doneTime; }
    public void setDoneTime(long doneTime) { this.doneTime = doneTime; }
    public long getNextStopTime() { return nextStopTime; }
    public void setNextStopTime(long nextStopTime) { this.nextStopTime = nextStopTime; }
    public long getNextStopClickedTime() { return nextStopClickedTime; }
    public void setNextStopClickedTime(long nextStopClickedTime) { this.nextStopClickedTime = nextStopClickedTime; }
    public long getTimeWindowEarliestTime() { return timeWindowEarliestTime; }
    public void setTimeWindowEarliestTime(long timeWindowEarliestTime) { this.timeWindowEarliestTime = timeWindowEarliestTime; }
    public long getTimeWindowLatestTime() { return timeWindowLatestTime; }
    public void setTimeWindowLatestTime(long timeWindowLatestTime) { this.timeWindowLatestTime = timeWindowLatestTime; }
    public long getEstimatedTimeAtStop() { return estimatedTimeAtStop; }
    public void setEstimatedTimeAtStop(long estimatedTimeAtStop) { this.estimatedTimeAtStop = estimatedTimeAtStop; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public int getSkippedReason() { return skippedReason; }
    public void setSkippedReason(int skippedReason) { this.skippedReason = skippedReason; }
    public boolean isDone() { return done; }
    public void setDone(boolean done) { this.done = done; }
    public boolean isPreviouslyDone() { return previouslyDone; }
    public void setPreviouslyDone(boolean previouslyDone) { this.previouslyDone = previouslyDone; }
    public boolean isSkipped() { return skipped; }
    public void setSkipped(boolean skipped) { this.skipped = skipped; }
    public boolean isOptimized() { return optimized; }
    public void setOptimized(boolean optimized) { this.optimized = optimized; }
    public boolean isTracked() { return tracked; }
    public void setTracked(boolean tracked) { this.tracked = tracked; }
    public String getPolyLineString() { return polyLineString; }
    public void setPolyLineString(String polyLineString) { this.polyLineString = polyLineString; }
    /**
     * Returns the live nested stop, not a copy, so changes to it also change this stop's drop-off.
     */
    public Waypoint getDropOffLocation() { return dropOffLocation; }
    public void setDropOffLocation(Waypoint dropOffLocation) { this.dropOffLocation = dropOffLocation; }

    @Exclude
    @com.google.firebase.firestore.Exclude
    public boolean isSelected() { return selected; }

    @Exclude
    @com.google.firebase.firestore.Exclude
    public void setSelected(boolean selected) { this.selected = selected; }

    /**
     * Holds the live StopOptions, whose Marker exists only once it has been added to the map.
     */
    @Exclude
    @com.google.firebase.firestore.Exclude
    public StopOptions getOptions() { return options; }

    @Exclude
    @com.google.firebase.firestore.Exclude
    public void setOptions(StopOptions options) { this.options = options; }
}
