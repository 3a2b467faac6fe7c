/*
 * Hosts two adapters in one list and swaps between them: a search adapter for typed suggestions
 * and a waypoint adapter that shows the current route. setup must run first, because it builds
 * both adapters, wires their click callbacks to the outer SearchRecyclerViewListener and starts on
 * the waypoint list. The step field records what the next picked search result will become: the
 * start, the end, a drop-off, or an added stop. setStep also passes the step to the search
 * adapter. Clicks in either adapter go to the listener first and then change the step or the shown
 * adapter, while the host feeds back suggestions, search state and route changes.
 */
package com.eltavo.route_optimiser.search;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import com.eltavo.route_optimiser.ABSearchWaypointAdapter;
import com.eltavo.route_optimiser.SearchLinearLayoutManager;
import com.eltavo.route_optimiser.model.Route;
import com.eltavo.route_optimiser.model.Waypoint;

import java.util.ArrayList;

public class SearchRecyclerView extends RecyclerView {

    /**
     * Values accepted by setView and returned by getView; showError compares against 0, which is
     * SEARCH_VIEW.
     */
    public static final int SEARCH_VIEW = 0;
    public static final int WAYPOINT_VIEW = 1;
    /**
     * Values for step. STEP_ADD_WAYPOINT is the resting state, where a picked suggestion is added
     * as a stop; every other step falls back to it once its choice is made.
     */
    public static int STEP_SET_START_LOCATION = 0;
    public static int STEP_SET_END_LOCATION = 1;
    public static int STEP_ADD_WAYPOINT = 2;
    public static int STEP_SET_DROPOFF = 3;
    public SearchAdapter searchAdapter;
    public NewSearchWaypointAdapter searchWayPointAdapter;
    private int step = STEP_ADD_WAYPOINT;
    /**
     * Handed to the search adapter when a start or end location is being chosen.
     */
    private Waypoint currentLocation;
    /**
     * Starts as WAYPOINT_VIEW, matching the adapter attached at the end of setup.
     */
    private int currentView = 1;
    private SearchRecyclerViewListener listener;
    /**
     * The stop whose drop-off is being chosen. It is written when a drop-off is requested from the
     * waypoint list and read when a search result is picked in STEP_SET_DROPOFF; it is not cleared
     * afterwards.
     */
    private Waypoint pickupWaypoint = null;

    public SearchRecyclerView(Context context) {
        super(context);
    }

    public SearchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The waypoint adapter was built around the Route given to setup, so this only asks it to
     * redraw.
     */
    public void currentRouteUpdated() {
        searchWayPointAdapter.notifyDataSetChanged();
    }

    public int getStep() {
        return step;
    }

    public int getView() {
        return currentView;
    }

    public void setCurrentLocation(Waypoint currentLocation) {
        this.currentLocation = currentLocation;
    }

    /**
     * Does nothing before setup. Searching is switched off first in every case, since results have
     * arrived. In STEP_ADD_WAYPOINT a null list returns to the route list, while any list, even an
     * empty one, is shown in the search view. In the start, end and drop-off steps the search view
     * stays up and the list, null included, replaces the suggestions.
     */
    public void setSearchSuggestions(ArrayList<Waypoint> searchSuggestions) {
        if (searchAdapter != null) {
            searchAdapter.setSearching(false);
            if (step != STEP_ADD_WAYPOINT) {
                searchAdapter.setPotentialWaypoints(searchSuggestions);
                setView(SEARCH_VIEW);
            } else {
                if (searchSuggestions == null) {
                    setView(WAYPOINT_VIEW);
                } else {
                    searchAdapter.setPotentialWaypoints(searchSuggestions);
                    setView(SEARCH_VIEW);
                }
            }
        }
    }

    /**
     * Requires setup. With true, the searching flag is set only if it is not already set, and
     * either way the search view ends up shown. With false, the flag and the view are left alone.
     * Any error in the search adapter is cleared in both cases.
     */
    public void setSearching(boolean searching) {
        if (searching) {
            if (!searchAdapter.isSearching()) {
                searchAdapter.setSearching(searching);
                setView(SEARCH_VIEW);
            } else if (getView() != SEARCH_VIEW) {
                setView(SEARCH_VIEW);
            }
        }
        searchAdapter.clearError();
    }

    /**
     * Clears old suggestions and opens search, so the next pick, or the current-location entry,
     * becomes the route's end; setSettingStartLocation does the same for the start.
     */
    public void setSettingEndLocation() {
        searchAdapter.setCurrentLocation(currentLocation);
        searchAdapter.setPotentialWaypoints(null);
        setStep(STEP_SET_END_LOCATION);
        setView(SEARCH_VIEW);
    }

    public void setSettingStartLocation() {
        searchAdapter.setCurrentLocation(currentLocation);
        searchAdapter.setPotentialWaypoints(null);
        setStep(STEP_SET_START_LOCATION);
        setView(SEARCH_VIEW);
    }

    /**
     * Also turns off manual search, so any step change ends a manual search started from the
     * waypoint list's new-stop button. This includes the return to STEP_ADD_WAYPOINT after a pick.
     */
    public void setStep(int step) {
        this.step = step;
        searchAdapter.setManualSearch(false);
        searchAdapter.setStep(step);
    }

    /**
     * Swaps adapters only when the other one is attached; if the wanted one is already in place it
     * is just redrawn. currentView is updated last in both branches.
     */
    public void setView(int view) {
        if (view == SEARCH_VIEW) {
            if (getAdapter() instanceof SearchAdapter) {
                searchAdapter.notifyDataSetChanged();
            } else {
                setAdapter(searchAdapter);
            }
        } else {
            if (getAdapter() instanceof SearchWaypointAdapter) {
                searchWayPointAdapter.notifyDataSetChanged();
            } else {
                setAdapter(searchWayPointAdapter);
            }
        }
        this.currentView = view;
    }

    /**
     * Both adapters must exist before the setView call at the end, because setView attaches them
     * through the fields.
     */
    public void setup(Context context, Route currentRoute, final SearchRecyclerViewListener listener) {

        // Search adapter callbacks. The step is read to decide which listener method fires, and
        // only after that call is it reset.
        searchAdapter = new SearchAdapter(new SearchAdapter.SearchAdapterListener() {
            @Override
            public void onCurrentLocationClicked(Waypoint waypoint) {
                // Any step other than STEP_SET_START_LOCATION, including STEP_ADD_WAYPOINT and
                // STEP_SET_DROPOFF, treats the current location as the new end.
                if (step == STEP_SET_START_LOCATION) {
                    listener.onStartLocationSet(waypoint);
                } else {
                    listener.onEndLocationSet(waypoint);
                }
                setStep(STEP_ADD_WAYPOINT);
                setView(WAYPOINT_VIEW);
            }

            @Override
            public void onHintClicked() {
                listener.onStartTypingHintClicked();
            }

            @Override
            public void onNewStopClicked() {
                // Unlike the waypoint adapter's new-stop callback, this one resets the step. An
                // unfinished start, end or drop-off choice is dropped, and search stays open for
                // adding a stop.
                listener.onNewStopClicked();
                setStep(STEP_ADD_WAYPOINT);
                setView(SEARCH_VIEW);
            }

            @Override
            public void onRemoveLocationClicked() {
                // Reuses the current-location path with null, so the start or the end, depending
                // on the step, is set to nothing and the route list returns.
                onCurrentLocationClicked(null);
            }

            @Override
            public void onWaypointClicked(Waypoint waypoint) {
                // Start, end and drop-off picks complete a one-off choice and return to the route
                // list. In STEP_ADD_WAYPOINT the stop is added and search stays open for more.
                if (step == STEP_SET_START_LOCATION) {
                    listener.onStartLocationSet(waypoint);
                    setStep(STEP_ADD_WAYPOINT);
                    setView(WAYPOINT_VIEW);
                } else if (step == STEP_SET_END_LOCATION) {
                    listener.onEndLocationSet(waypoint);
                    setStep(STEP_ADD_WAYPOINT);
                    setView(WAYPOINT_VIEW);
                } else if (step == STEP_SET_DROPOFF) {
                    // pickupWaypoint was stored by the waypoint adapter's
                    // onSetDropOffLocationClicked before the step was set.
                    listener.onSetDropOffLocationClicked(pickupWaypoint, waypoint);
                    setStep(STEP_ADD_WAYPOINT);
                    setView(WAYPOINT_VIEW);
                } else {
                    listener.onWaypointAdded(waypoint);
                }
            }

            @Override
            public void onWaypointSuggestClicked(Waypoint waypoint) {
                listener.onWaypointSuggestClicked(waypoint);
            }

            @Override
            public void retry() {
                listener.onRetry();
            }
        });

        // Waypoint-list callbacks. Most are forwarded unchanged; the start, end, new-stop and
        // drop-off ones also switch this view into search for the matching step.
        ABSearchWaypointAdapter.SearchWaypointListener adapterListener = new ABSearchWaypointAdapter.SearchWaypointListener() {
            @Override
            public void onClearDropOffLocationClicked(Waypoint waypoint) {
                listener.onClearDropOffLocationClicked(waypoint);
            }

            @Override
            public void onClearTimeWindowClicked(Waypoint waypoint) {
                listener.onClearTimeWindowClicked(waypoint);
            }

            @Override
            public void onEndLocationClicked() {
                listener.onEndLocationClicked();
                setSettingEndLocation();
            }

            @Override
            public void onEndLocationRemoved() {
                listener.onEndLocationRemoved();
            }

            @Override
            public void onEndLocationTimeWindowCleared() {
                listener.onEndLocationTimeWindowCleared();
            }

            @Override
            public void onEndPointClicked(Waypoint waypoint) {
                listener.onWaypointSetEndPointClicked(waypoint);
            }

            @Override
            public void onEndTimeClicked() {
                listener.onEndTimeClicked();
            }

            @Override
            public void onNewStopClicked() {
                listener.onNewStopClicked();
                // Manual mode is set and old suggestions are cleared before the view swap, so the
                // search adapter is drawn in that state; the step is not changed here.
                searchAdapter.setManualSearch(true);
                searchAdapter.setPotentialWaypoints(null);
                setView(SEARCH_VIEW);
            }

            @Override
            public void onNotesClicked(Waypoint waypoint) {
                listener.onWaypointNotesClicked(waypoint);
            }

            @Override
            public void onPriorityClicked(Waypoint waypoint, int priority) {
                listener.onWaypointPriorityClicked(waypoint, priority);
            }

            @Override
            public void onRemoveClicked(Waypoint waypoint) {
                listener.onWaypointRemoveClicked(waypoint);
            }

            @Override
            public void onSetDropOffLocationClicked(Waypoint waypoint) {
                // Kept for the later pick. Suggestions are cleared before the step changes, so the
                // search view opens empty.
                pickupWaypoint = waypoint;
                searchAdapter.setPotentialWaypoints(null);
                setStep(STEP_SET_DROPOFF);
                setView(SEARCH_VIEW);
            }

            @Override
            public void onSetTimeAtStopClicked(Waypoint waypoint) {
                listener.onWaypointSetTimeAtStopClicked(waypoint);
            }

            @Override
            public void onStartLocationClicked() {
                listener.onStartLocationClicked();
                setSettingStartLocation();
            }

            @Override
            public void onStartLocationRemoved() {
                listener.onStartLocationRemoved();
            }

            @Override
            public void onStartLocationTimeWindowCleared() {
                listener.onStartLocationTimeWindowCleared();
            }

            @Override
            public void onStartPointClicked(Waypoint waypoint) {
                listener.onWaypointSetStartPointClicked(waypoint);
            }

            @Override
            public void onStartTimeClicked() {
                listener.onStartTimeClicked();
            }

            @Override
            public void onTimeWindowClicked(Waypoint waypoint) {
                listener.onWaypointTimeWindowClicked(waypoint);
            }
        };

        searchWayPointAdapter = new NewSearchWaypointAdapter(context, currentRoute, adapterListener);
        // set layout manager
        SearchLinearLayoutManager layoutManager = new SearchLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // Stops the layout manager from fetching items ahead of scrolling.
        layoutManager.setItemPrefetchEnabled(false);
        setLayoutManager(layoutManager);

        this.listener = listener;
        // Stable-id flags are set before either adapter is attached, because RecyclerView rejects
        // this change on an adapter that already has observers.
        searchAdapter.setHasStableIds(false);
        searchWayPointAdapter.setHasStableIds(true);

        setItemAnimator(new DefaultItemAnimator());
        // Tells the list that its size does not depend on adapter contents, so swapping or
        // refreshing adapters does not re-measure it.
        setHasFixedSize(true);

        // Detaching first means a repeated setup finds no adapter of either type, so setView
        // attaches the new waypoint adapter instead of only refreshing the old one.
        setAdapter(null);
        setView(WAYPOINT_VIEW);
    }

    /**
     * Errors are passed on only while the search adapter is shown.
     */
    public void showError() {
        if (getView() == 0) {
            searchAdapter.showError();
        }
    }

    /**
     * Host-side callbacks. The ones fired by a pick (start, end, drop-off, added stop) carry the
     * chosen Waypoint, which is null on the remove-location path.
     */
    public interface SearchRecyclerViewListener {
        void onClearDropOffLocationClicked(Waypoint waypoint);

        void onClearTimeWindowClicked(Waypoint waypoint);

        void onEndLocationClicked();

        void onEndLocationRemoved();

        void onEndLocationSet(Waypoint waypoint);

        void onEndLocationTimeWindowCleared();

        void onEndTimeClicked();

        void onNewStopClicked();

        void onRetry();

        void onSetDropOffLocationClicked(Waypoint pickup, Waypoint dropOff);

        void onStartLocationClicked();

        void onStartLocationRemoved();

        void onStartLocationSet(Waypoint waypoint);

        void onStartLocationTimeWindowCleared();

        void onStartTimeClicked();

        void onStartTypingHintClicked();

        void onWaypointAdded(Waypoint waypoint);

        void onWaypointNotesClicked(Waypoint waypoint);

        void onWaypointPriorityClicked(Waypoint waypoint, int priority);

        void onWaypointRemoveClicked(Waypoint waypoint);

        void onWaypointSetEndPointClicked(Waypoint waypoint);

        void onWaypointSetStartPointClicked(Waypoint waypoint);

        void onWaypointSetTimeAtStopClicked(Waypoint waypoint);

        void onWaypointSuggestClicked(Waypoint suggestion);

        void onWaypointTimeWindowClicked(Waypoint waypoint);
    }

}
