/*
 * Handles each action raised by the search list for the route being edited in the owning
 * MainActivity. Stop, start, end and drop-off choices are first resolved to full locations through
 * GooglePlacesApi, observed on the main thread, and only then written into activeRoute. Most edits
 * then reset setStep(1), save through routeSaver.saveRoute and notify searchWayPointAdapter: row 1
 * after start changes, row 2 after end changes, and row 3 after stop changes. Adding a stop takes
 * three hops: onWaypointAdded starts the lookup, the resolved waypoint is checked and scrolled to,
 * and addWaypointToRoute inserts it after a timer.
 */
package com.eltavo.route_optimiser;

import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.gson.GsonBuilder;
import com.eltavo.route_optimiser.model.Waypoint;
import com.eltavo.route_optimiser.search.SearchRecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

class MainActivity$33 implements SearchRecyclerView.SearchRecyclerViewListener {
    /**
     * The owning activity, whose route, views, adapters and counters every method here reads and
     * changes.
     */
    final MainActivity this$0;

    MainActivity$33(MainActivity activity) {
        this.this$0 = activity;
    }

    public void onNewStopClicked() {
        this.this$0.updateSearchEditTextHintBasedOnRouteSize();
        this.this$0.searchEditText.requestFocus();
        Utils.showKeyboard(this.this$0);
    }

    public void onStartLocationClicked() {
        this.this$0.searchEditText.setHint(R.string.enter_start_address);
        this.this$0.searchEditText.requestFocus();
        Utils.showKeyboard(this.this$0);
    }

    /**
     * The picked time is applied by MainActivity$33$1, which writes it to the start location's
     * earliest time.
     */
    public void onStartTimeClicked() {
        this.this$0.showTimePicker(this.this$0.getResources().getString(R.string.depart_at), new MainActivity$33$1(this));
    }

    public void onEndLocationClicked() {
        this.this$0.searchEditText.setHint(R.string.enter_end_address);
        this.this$0.searchEditText.requestFocus();
        Utils.showKeyboard(this.this$0);
    }

    public void onEndTimeClicked() {
        // The picked time is applied by MainActivity$33$2, which writes it to the end location's
        // latest time.
        this.this$0.showTimePicker(this.this$0.getString(R.string.finish_by), new MainActivity$33$2(this));
    }

    public void onStartTypingHintClicked() {
        this.this$0.searchEditText.requestFocus();
        Utils.showKeyboard(this.this$0);
    }

    public void onWaypointAdded(Waypoint waypoint) {
        // The flag is an AtomicBoolean so the lookup callback, which runs later, can read a value
        // decided here.
        final AtomicBoolean scrollToTop = new AtomicBoolean(false);
        // && binds tighter than ||. Done is shown either outside the tutorial, or when there are
        // at least DONE_VISIBLE_REQUIREMENT ordered stops plus an end location. For example, with
        // a requirement of 3, two ordered stops and an end keep it hidden during the tutorial.
        if (this.this$0.activeRoute.getOrderedWaypoints().size() > this.this$0.DONE_VISIBLE_REQUIREMENT - 1 && this.this$0.activeRoute.getEndLocation() != null || !MixpanelProvider.isInTutorial(this.this$0)) {
            this.this$0.searchDoneButton.setVisibility(0);
        }
        // In the tutorial, a route with exactly one ordered stop hides the keyboard and asks for a
        // scroll to the top before the insert.
        if (MixpanelProvider.isInTutorial(this.this$0) && this.this$0.activeRoute.getOrderedWaypoints().size() == 1) {
            Utils.hideKeyboard(this.this$0);
            scrollToTop.set(true);
        }
        this.this$0.searchEditText.setText(null);
        // Below the waypoint limit the stop is looked up and inserted. At or above the limit,
        // nothing is added; search closes and the subscription info check runs instead.
        if (this.this$0.activeRoute.getWaypoints().size() < this.this$0.getWaypointLimit()) {
            // The insert position is two before the adapter's end and is fixed now, before the
            // lookup. For example, 10 items give position 8.
            int i = this.this$0.searchRecyclerView.searchWayPointAdapter.getItemCount() - 2;
            this.this$0.searchRecyclerView.scrollToPosition(i);
            // The resolved waypoint goes to a consumer holding scrollToTop and the position i, and
            // lookup failures go to a separate error consumer.
            GooglePlacesApi.getWaypointLocation(this.this$0, this.this$0.googleApiClient, waypoint).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainActivity$33$$Lambda$0(this, scrollToTop, i), MainActivity$33$$Lambda$1.$instance);
        } else {
            this.this$0.closeSearch();
            this.this$0.checkShowPurchaseSubscriptionInfo();
        }
    }

    /**
     * Reports a waypoint lookup failure to Crashlytics.
     */
    static final void _lambda$onWaypointAdded$3$MainActivity$33(Throwable throwable) throws Exception {
        Crashlytics.logException(throwable);
    }

    /**
     * Runs on the main thread with the resolved waypoint. It warns about near-duplicates, scrolls,
     * and then schedules the real insert on a timer.
     */
    final void _lambda$onWaypointAdded$2$MainActivity$33(final AtomicBoolean scrollToTop, int finalIndex, final Waypoint waypoint) throws Exception {
        int delay = 0;
        int i = 0;
        // Each stored waypoint that isBasicallyEqualTo matches shows its own toast.
        while (i < this.this$0.activeRoute.getWaypoints().size()) {
            if (waypoint.isBasicallyEqualTo((Waypoint) this.this$0.activeRoute.getWaypoints().get(i))) {
                Toast.makeText(this.this$0, R.string.stop_already_added, 0).show();
            }
            i++;
        }
        if (scrollToTop.get()) {
            this.this$0.searchRecyclerView.scrollToPosition(0);
            // Give the scroll to the top time to finish before the stop is inserted
            delay = 500;
        } else {
            // Without the tutorial scroll, the list jumps to its last row and the timer runs at 0
            // ms.
            this.this$0.searchRecyclerView.scrollToPosition(this.this$0.searchRecyclerView.searchWayPointAdapter.getItemCount() - 1);
        }
        // Even at 0 ms the insert is posted to the main thread and runs after this method returns.
        // So the analytics event and the waypointAddedCount increment below happen before the
        // route changes.
        Observable.timer(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainActivity$33$$Lambda$8(this, waypoint, finalIndex), MainActivity$33$$Lambda$9.INSTANCE);
        if (MixpanelProvider.isInTutorial(this.this$0)) {
            // JSONObject.put can throw JSONException, and that failure is swallowed so analytics
            // cannot stop the stop being added.
            try {
                MixpanelProvider.track(this.this$0, "Waypoint selected", new JSONObject().put("Type", "Stop"));
            } catch (Exception e) {
            }
        }
        this.this$0.waypointAddedCount = this.this$0.waypointAddedCount + 1;
    }

    static final void logWaypointInsertError(Throwable throwable) throws Exception {
        Crashlytics.logException(throwable);
    }

    /**
     * Adds the stop to activeRoute and clears the ordered waypoints, so any earlier ordering is
     * dropped before the adapters are refreshed from the route.
     */
    final void addWaypointToRoute(Waypoint waypoint, int finalIndex, Long tick) throws Exception {
        this.this$0.activeRoute.addWaypoint(waypoint);
        this.this$0.updateSearchEditTextHintBasedOnRouteSize();
        this.this$0.updatePlaceBounds();
        this.this$0.activeRoute.clearOrderedWaypoints();
        this.this$0.waypointAdapter.updateRoute(this.this$0.activeRoute);
        // finalIndex was computed in onWaypointAdded before the lookup and the delay. After
        // inserting there, rows 3, 2 and the row now two before the end are redrawn.
        this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemInserted(finalIndex);
        this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemChanged(3);
        this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemChanged(2);
        this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemChanged(this.this$0.searchRecyclerView.searchWayPointAdapter.getItemCount() - 2);
    }

    /**
     * Reports an end location lookup failure to Crashlytics.
     */
    static final void _lambda$onEndLocationSet$7$MainActivity$33(Throwable throwable) throws Exception {
        Crashlytics.logException(throwable);
    }

    /**
     * The route, stored preference and search adapter change only once the lookup succeeds. The
     * Done button, text clearing, hint, analytics and counter below run at once, before the end
     * location exists.
     */
    public void onEndLocationSet(Waypoint waypoint) {
        Utils.hideKeyboard(this.this$0);
        GooglePlacesApi.getWaypointLocation(this.this$0, this.this$0.googleApiClient, waypoint).observeOn(AndroidSchedulers.mainThread()).subscribe(location -> {
            // Each resolved end gets a new random UUID, so choosing the same place twice gives two
            // different ids.
            location.setUniqueID(UUID.randomUUID().toString());
            this.this$0.activeRoute.setEndLocation(location);
            this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemChanged(2);
            this.this$0.setStep(1);
            this.this$0.updatePlaceBounds();
            this.this$0.routeSaver.saveRoute(this.this$0, this.this$0.activeRoute);
            try {
                // Stores only the @Expose fields of the end as JSON under last_end_location. A
                // serialisation error is logged to Crashlytics instead of stopping the callback.
                this.this$0.preferences.edit().putString("last_end_location", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(location)).apply();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            this.this$0.searchRecyclerView.searchAdapter.setLastEndLocation(location);
            if (MixpanelProvider.isInTutorial(this.this$0)) {
                try {
                    MixpanelProvider.track(this.this$0, "Waypoint selected", new JSONObject().put("Type", "End"));
                } catch (Exception e2) {
                }
            }
        }, MainActivity$33$$Lambda$5.$instance);
        // Unlike onWaypointAdded, this needs more than DONE_VISIBLE_REQUIREMENT ordered stops and
        // does not check the end. For example, a requirement of 3 needs 4 ordered stops during the
        // tutorial.
        if (this.this$0.activeRoute.getOrderedWaypoints().size() > this.this$0.DONE_VISIBLE_REQUIREMENT || !MixpanelProvider.isInTutorial(this.this$0)) {
            this.this$0.searchDoneButton.setVisibility(0);
        }
        this.this$0.searchEditText.setText(null);
        // Runs before the asynchronous lookup has set the end, so the hint reflects the route as
        // it was before this pick.
        this.this$0.updateSearchEditTextHintBasedOnRouteSize();
        MixpanelProvider.track(this.this$0, "End Location Set");
        this.this$0.waypointAddedCount = this.this$0.waypointAddedCount + 1;
    }

    public void onEndLocationRemoved() {
        // Clearing the end is synchronous and needs no lookup.
        this.this$0.activeRoute.setEndLocation(null);
        this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemChanged(2);
        this.this$0.setStep(1);
        this.this$0.routeSaver.saveRoute(this.this$0, this.this$0.activeRoute);
        MixpanelProvider.track(this.this$0, "End Location Removed");
    }

    public void onWaypointPriorityClicked(Waypoint waypoint, int priority) {
        this.this$0.setPriority(waypoint, priority);
        this.this$0.setStep(1);
        this.this$0.routeSaver.saveRoute(this.this$0, this.this$0.activeRoute);
    }

    public void onWaypointSuggestClicked(Waypoint waypoint) {
        // Fills the box with the suggestion's first address line plus a trailing space and puts
        // the cursor after it. A 9-character line gives text of length 10 with the cursor at 10.
        this.this$0.searchEditText.setText(waypoint.getAddressLineOne() + " ");
        this.this$0.searchEditText.setSelection(this.this$0.searchEditText.getText().toString().length());
    }

    public void onWaypointSetTimeAtStopClicked(Waypoint waypoint) {
        this.this$0.setTimeAtStop(waypoint);
    }

    public void onWaypointSetStartPointClicked(Waypoint waypoint) {
        this.this$0.toggleStartPoint(waypoint);
        this.this$0.setStep(1);
        this.this$0.routeSaver.saveRoute(this.this$0, this.this$0.activeRoute);
    }

    public void onWaypointRemoveClicked(Waypoint waypoint) {
        // The index is read before removeWaypoint, while the waypoint is still in the list.
        // indexOf returns -1 if the waypoint is absent.
        int index = this.this$0.activeRoute.getWaypoints().indexOf(waypoint);
        this.this$0.showUndoRemoveWaypoint(waypoint, index);
        this.this$0.removeWaypoint(waypoint);
        this.this$0.setStep(1);
        this.this$0.routeSaver.saveRoute(this.this$0, this.this$0.activeRoute);
    }

    public void onWaypointSetEndPointClicked(Waypoint waypoint) {
        this.this$0.toggleEndPoint(waypoint);
        this.this$0.setStep(1);
        this.this$0.routeSaver.saveRoute(this.this$0, this.this$0.activeRoute);
    }

    public void onWaypointNotesClicked(Waypoint waypoint) {
        this.this$0.setNotes(waypoint);
    }

    public void onWaypointTimeWindowClicked(Waypoint waypoint) {
        this.this$0.showTimeWindowDialog(waypoint);
    }

    public void onClearTimeWindowClicked(Waypoint waypoint) {
        waypoint.setTimeWindowDisabled();
        // The row is found through getPositionFromWaypoint rather than a fixed index, because
        // stops can sit anywhere in the list.
        this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemChanged(this.this$0.searchRecyclerView.searchWayPointAdapter.getPositionFromWaypoint(waypoint));
        this.this$0.setStep(1);
        this.this$0.routeSaver.saveRoute(this.this$0, this.this$0.activeRoute);
    }

    public void onStartLocationTimeWindowCleared() {
        // -1 is written as the earliest time here; onEndLocationTimeWindowCleared writes the same
        // value as the latest time. A start location must be set.
        this.this$0.activeRoute.getStartLocation().setTimeWindowEarliestTime(-1L);
        this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemChanged(1);
        this.this$0.setStep(1);
        this.this$0.routeSaver.saveRoute(this.this$0, this.this$0.activeRoute);
    }

    public void onEndLocationTimeWindowCleared() {
        // An end location must be set, or getEndLocation returns null and this throws.
        this.this$0.activeRoute.getEndLocation().setTimeWindowLatestTime(-1L);
        this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemChanged(2);
        this.this$0.setStep(1);
        this.this$0.routeSaver.saveRoute(this.this$0, this.this$0.activeRoute);
    }

    /**
     * The Done button check and text clearing happen at once. Attaching the drop-off waits for
     * endWaypoint to be resolved.
     */
    public void onSetDropOffLocationClicked(final Waypoint waypoint, Waypoint endWaypoint) {
        if (this.this$0.activeRoute.getOrderedWaypoints().size() > this.this$0.DONE_VISIBLE_REQUIREMENT || !MixpanelProvider.isInTutorial(this.this$0)) {
            this.this$0.searchDoneButton.setVisibility(0);
        }
        this.this$0.searchEditText.setText(null);
        GooglePlacesApi.getWaypointLocation(this.this$0, this.this$0.googleApiClient, endWaypoint).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainActivity$33$$Lambda$6(this, waypoint), MainActivity$33$$Lambda$7.$instance);
    }

    /**
     * Attaches the resolved drop-off, gives the stop priority 2, and shows the drop-off as a new
     * row straight after the stop. For example, a stop at position 5 redraws row 5 and inserts row
     * 6.
     */
    final void _lambda$onSetDropOffLocationClicked$8$MainActivity$33(Waypoint waypoint, Waypoint output) throws Exception {
        waypoint.setDropOffLocation(output);
        waypoint.setPriority(2);
        this.this$0.activeRoute.clearOrderedWaypoints();
        // The adapter is updated from the route before the positions below are looked up, so they
        // come from the refreshed data.
        this.this$0.waypointAdapter.updateRoute(this.this$0.activeRoute);
        this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemChanged(this.this$0.searchRecyclerView.searchWayPointAdapter.getPositionFromWaypoint(waypoint));
        this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemInserted(this.this$0.searchRecyclerView.searchWayPointAdapter.getPositionFromWaypoint(waypoint) + 1);
        this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemChanged(3);
        this.this$0.setStep(1);
        this.this$0.routeSaver.saveRoute(this.this$0, this.this$0.activeRoute);
        MixpanelProvider.track(this.this$0, "Drop Off Location Set");
        this.this$0.waypointAddedCount = this.this$0.waypointAddedCount + 1;
    }

    static final void _lambda$onSetDropOffLocationClicked$9$MainActivity$33(Throwable throwable) throws Exception {
        Crashlytics.logException(throwable);
    }

    public void onClearDropOffLocationClicked(Waypoint waypoint) {
        waypoint.setDropOffLocation(null);
        this.this$0.activeRoute.clearOrderedWaypoints();
        this.this$0.waypointAdapter.updateRoute(this.this$0.activeRoute);
        this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemChanged(this.this$0.searchRecyclerView.searchWayPointAdapter.getPositionFromWaypoint(waypoint));
        // This mirrors the drop-off insert: the row right after the stop is reported as removed.
        this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemRemoved(this.this$0.searchRecyclerView.searchWayPointAdapter.getPositionFromWaypoint(waypoint) + 1);
        this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemChanged(3);
        this.this$0.setStep(1);
        this.this$0.routeSaver.saveRoute(this.this$0, this.this$0.activeRoute);
        MixpanelProvider.track(this.this$0, "Drop Off Location Cleared");
    }

    public void onRetry() {
        // Putting the current text back in the box calls setText again, which fires any text
        // listeners on it, and the cursor is then moved to the end.
        this.this$0.searchEditText.setText(this.this$0.searchEditText.getText());
        this.this$0.searchEditText.setSelection(this.this$0.searchEditText.getText().length());
    }

    /**
     * A null waypoint clears the start at once, while a non-null one is set only after its lookup.
     * In both cases the tail below still runs, tracks "Start Location Set" and increments
     * waypointAddedCount.
     */
    public void onStartLocationSet(Waypoint waypoint) {
        Utils.hideKeyboard(this.this$0);
        if (waypoint == null) {
            this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemChanged(1);
            this.this$0.activeRoute.setStartLocation(null);
            this.this$0.setStep(1);
            this.this$0.routeSaver.saveRoute(this.this$0, this.this$0.activeRoute);
        } else {
            GooglePlacesApi.getWaypointLocation(this.this$0, this.this$0.googleApiClient, waypoint).observeOn(AndroidSchedulers.mainThread()).subscribe(location -> {
                location.setUniqueID(UUID.randomUUID().toString());
                this.this$0.activeRoute.setStartLocation(location);
                this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemChanged(1);
                this.this$0.setStep(1);
                this.this$0.updatePlaceBounds();
                this.this$0.routeSaver.saveRoute(this.this$0, this.this$0.activeRoute);
                try {
                    // Stores only the @Expose fields of the start as JSON under
                    // last_start_location. A serialisation error is logged instead of stopping the
                    // callback.
                    this.this$0.preferences.edit().putString("last_start_location", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(location)).apply();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                this.this$0.searchRecyclerView.searchAdapter.setLastStartLocation(location);
                if (MixpanelProvider.isInTutorial(this.this$0)) {
                    try {
                        MixpanelProvider.track(this.this$0, "Waypoint selected", new JSONObject().put("Type", "Start"));
                    } catch (Exception e2) {
                    }
                }
            }, throwable -> Crashlytics.logException(throwable));
        }
        // Uses the same rule as onEndLocationSet: more than DONE_VISIBLE_REQUIREMENT ordered
        // stops, or not in the tutorial.
        if (this.this$0.activeRoute.getOrderedWaypoints().size() > this.this$0.DONE_VISIBLE_REQUIREMENT || !MixpanelProvider.isInTutorial(this.this$0)) {
            this.this$0.searchDoneButton.setVisibility(0);
        }
        this.this$0.searchEditText.setText(null);
        this.this$0.updateSearchEditTextHintBasedOnRouteSize();
        MixpanelProvider.track(this.this$0, "Start Location Set");
        this.this$0.waypointAddedCount = this.this$0.waypointAddedCount + 1;
    }

    public void onStartLocationRemoved() {
        this.this$0.activeRoute.setStartLocation(null);
        this.this$0.searchRecyclerView.searchWayPointAdapter.notifyItemChanged(1);
        this.this$0.setStep(1);
        this.this$0.routeSaver.saveRoute(this.this$0, this.this$0.activeRoute);
        MixpanelProvider.track(this.this$0, "Start Location Removed");
    }
}
