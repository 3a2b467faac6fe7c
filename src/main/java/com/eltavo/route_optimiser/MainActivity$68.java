/*
 * Applies the outcome of one route optimisation request to MainActivity. If a single route has
 * unreachable stops, they are handed off and nothing else happens. Otherwise the route is tracked,
 * counted, flagged, made active, shown and saved. Several returned routes are all saved before the
 * drawer refreshes. Each failure callback resets the step to 1 and reports the problem, and one
 * error triggers a retry without traffic.
 */
package com.eltavo.route_optimiser;

import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.maps.model.LatLng;
import com.eltavo.route_optimiser.model.Route;
import com.eltavo.route_optimiser.model.Waypoint;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Holds the activity and the arguments of the optimisation call. currentLocationWaypoint and
 * keepFirst are read in onSuccess. All the arguments except the waypoint are read in the retry
 * branch of onFailureWithErrorMessage.
 */
class MainActivity$68 implements GraphHopperApi.onRoutedOptimisedListener {
    final /* synthetic */ MainActivity activity;
    final /* synthetic */ Waypoint val$currentLocationWaypoint;
    final /* synthetic */ boolean val$fromScratch;
    final /* synthetic */ boolean val$force;
    final /* synthetic */ int val$keepFirst;
    final /* synthetic */ boolean val$considerTraffic;

    /**
     * The parameter order (waypoint, keepFirst, considerTraffic, force, fromScratch) differs from
     * the field order, so callers must follow this signature; swapping the three booleans still
     * compiles.
     */
    MainActivity$68(MainActivity activity, Waypoint waypoint, int keepFirst, boolean considerTraffic, boolean force, boolean fromScratch) {
        this.activity = activity;
        this.val$currentLocationWaypoint = waypoint;
        this.val$keepFirst = keepFirst;
        this.val$considerTraffic = considerTraffic;
        this.val$force = force;
        this.val$fromScratch = fromScratch;
    }

    @Override
    public void onSuccess(LatLng origin, Route route, RouteData routeData) {
        // Collects every ordered waypoint whose skipped reason is 2. If any exist,
        // handleUnreachableStops takes over and the method returns before the route is tracked,
        // counted or made active.
        ArrayList<Waypoint> unreachableWaypoints = new ArrayList<>();
        for (int i = 0; i < route.getOrderedWaypoints().size(); i++) {
            Waypoint waypoint = (Waypoint) route.getOrderedWaypoints().get(i);
            if (waypoint.getSkippedReason() == 2) {
                unreachableWaypoints.add(waypoint);
            }
        }
        if (unreachableWaypoints.size() > 0) {
            this.activity.handleUnreachableStops(unreachableWaypoints);
            return;
        }
        if (route.getNextWaypoint() != null) {
            route.getNextWaypoint().setSelected(true);
        }
        // Tracking runs asynchronously on the main thread once the subscription check emits, and
        // the rest of this method does not wait for it. A JSONException thrown inside the success
        // lambda goes to the error consumer and is logged to Crashlytics.
        SubscriptionUtils.hasSubscription(this.activity, this.activity.bp).observeOn(AndroidSchedulers.mainThread()).subscribe(hasSubscription -> {
            JSONObject params = new JSONObject();
            params.put("Waypoint Size", route.getOrderedWaypoints().size());
            params.put("Has Subscription", hasSubscription.booleanValue());
            // Times of -1 are left out of the event; any other value, including 0, is sent.
            if (routeData.getProcessingTime() != -1) {
                params.put("Processing Time", routeData.getProcessingTime());
            }
            if (routeData.getWaitingTime() != -1) {
                params.put("Waiting Time", routeData.getWaitingTime());
            }
            params.put("Has start location", route.getStartLocation() != null);
            params.put("Has end location", route.getEndLocation() != null);
            params.put("Has time windows", route.hasTimeWindows());
            params.put("Has notes", route.hasNotes());
            params.put("Has specific time at stop", route.hasSpecificTimeAtStop());
            params.put("Has priorities", route.hasPriorities());
            params.put("Navigation app", this.activity.preferences.getString("navigation_app", "Not chosen"));
            MixpanelProvider.track(this.activity, "Route Optimized", params);
            MixpanelProvider.flushIfInTutorial(this.activity);
        }, e -> {
            Crashlytics.logException(e);
        });
        // The stored optimised-stop count grows by this route's new stops, e.g. 4 newly optimised
        // stops add 4.
        int newlyOptimizedStops = route.getNewlyOptimizedStops();
        RouteProvider.incrementOptimizedStops(this.activity, newlyOptimizedStops);
        route.setOptimizedLocation(this.val$currentLocationWaypoint);
        // Example: keepFirst 5 with 5 ordered waypoints sets the skipped flag, while keepFirst 3
        // with 5 waypoints clears it.
        if (this.val$keepFirst == route.getOrderedWaypoints().size()) {
            route.setSkippedOptimization(true);
        } else {
            route.setSkippedOptimization(false);
        }
        this.activity.showHint("hint_navigate_to_waypoint", 1000);
        // activeRoute is replaced first, so the two adapters and routeSaver, all given
        // activity.activeRoute, receive this optimised route. Saving comes last.
        this.activity.activeRoute = route;
        this.activity.setStep(2);
        this.activity.update(new UpdateOptions(true, true, true));
        this.activity.waypointAdapter.updateRoute(this.activity.activeRoute);
        this.activity.searchRecyclerView.searchWayPointAdapter.updateRoute(this.activity.activeRoute);
        this.activity.routeSaver.saveRoute(this.activity, this.activity.activeRoute);
    }

    @Override
    public void onSuccessWithMultipleRoutes(ArrayList<Route> routes) {
        Log.e("LOG", routes.toString());
        // Saves every route, and only after all saves complete does it refresh the drawer and go
        // back to step 1; on an error it logs it, tells the user and still refreshes and goes back.
        Observable.fromIterable(routes).flatMapCompletable(
                route -> Completable.fromObservable(this.activity.routeSaver.saveRouteWithResult(this.activity, route)))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        () -> {
                            this.activity.updateDrawer(true);
                            this.activity.setStep(1);
                    }, throwable -> {
                            // This runs on the first failed save. Without delayed errors,
                            // flatMapCompletable disposes the other saves, so some routes may be
                            // stored and others not.
                            Crashlytics.logException(throwable);
                            Toast.makeText(this.activity, "Unable to save routes", Toast.LENGTH_LONG).show();
                            this.activity.updateDrawer(true);
                            this.activity.setStep(1);
                    });
    }

    @Override
    public void onFailureWithErrorMessage(String errorMessage) {
        // Analytics errors are swallowed so the user-facing handling below always runs.
        try {
            JSONObject params = new JSONObject();
            params.put("error-message", errorMessage);
            MixpanelProvider.track(this.activity, "Error", params);
        } catch (Exception e) {
        }
        // The step is reset before matching. The phrases are tested in this order with contains,
        // so a message matching several takes the first branch.
        this.activity.setStep(1);
        if (errorMessage.contains("Connection between locations not found")) {
            new MaterialDialog.Builder(this.activity).title(Utils.capitalizeFirstLetter(this.activity.getString(R.string.error))).content(Utils.capitalizeFirstLetter(this.activity.getString(R.string.error_description))).negativeText(this.activity.getString(R.string.help)).positiveText(this.activity.getString(R.string.ok)).onNegative(new MainActivity$68$3(this)).show();
        } else if (errorMessage.contains("already contains a service or shipment")) {
            // This case is only reported to Crashlytics; no dialog is shown.
            Crashlytics.log("Error: " + errorMessage);
            Crashlytics.logException(new IllegalStateException("Already contains service or shipment"));
        } else if (errorMessage.contains("Cannot find the following locations")) {
            String locationID;
            // With traffic on, the request is repeated with considerTraffic false and the same
            // force, keepFirst and fromScratch, and no dialog appears.
            if (this.val$considerTraffic) {
                this.activity.optimise(this.val$force, this.val$keepFirst, false, this.val$fromScratch);
                return;
            }
            // The whole message is searched, so "start" wins over "end". If the active route lacks
            // that location, no dialog appears.
            if (errorMessage.contains("start")) {
                if (this.activity.activeRoute.getStartLocation() != null) {
                    locationID = this.activity.activeRoute.getStartLocation().getUniqueID();
                    this.activity.cantFindLocationDialog(locationID);
                }
            } else if (errorMessage.contains("end")) {
                if (this.activity.activeRoute.getEndLocation() != null) {
                    locationID = this.activity.activeRoute.getEndLocation().getUniqueID();
                    this.activity.cantFindLocationDialog(locationID);
                }
            } else {
                // The greedy pattern spans from the first to the last single quote, then all
                // quotes are stripped. For example, "'abc'" gives abc and "'a', 'b'" gives a, b.
                // Without quotes, no dialog appears.
                Matcher m = Pattern.compile("'(.+)'").matcher(errorMessage);
                if (m.find()) {
                    this.activity.cantFindLocationDialog(m.group(0).replaceAll("'", ""));
                }
            }
            this.activity.setStep(1);
        } else if (errorMessage.equals("no routes")) {
            new MaterialDialog.Builder(this.activity).title(R.string.error).content("Couldn't create a route with set constraints.").positiveText("OK").show();
        } else {
            // The start-location advice is appended only when the active route has no start
            // location.
            new MaterialDialog.Builder(this.activity).title(R.string.error).content("Couldn't link stops by road, please double check your route has been input correctly." + (this.activity.activeRoute.getStartLocation() == null ? "\n\nConsider setting a start location if you're planning a trip abroad." : "")).positiveText("OK").show();
        }
    }

    @Override
    public void onFailure() {
        // The send-route button exports GPX through MainActivity$68$1, and an error event with a
        // fixed message is tracked.
        new MaterialDialog.Builder(this.activity).title(Utils.capitalizeFirstLetter(this.activity.getString(R.string.optimization_error))).content(Utils.capitalizeFirstLetter(this.activity.getString(R.string.optimization_error_description))).positiveText(R.string.send_route).onPositive(new MainActivity$68$1(this)).show();
        this.activity.setStep(1);
        try {
            JSONObject params = new JSONObject();
            params.put("error-message", "Failure with no exception");
            MixpanelProvider.track(this.activity, "Error", params);
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailureWithException(Exception e) {
        // This shows the same dialog as onFailure, wired to MainActivity$68$2. It tracks the
        // exception message and also logs the exception to Crashlytics.
        new MaterialDialog.Builder(this.activity).title(Utils.capitalizeFirstLetter(this.activity.getString(R.string.optimization_error))).content(Utils.capitalizeFirstLetter(this.activity.getString(R.string.optimization_error_description))).positiveText(R.string.send_route).onPositive(new MainActivity$68$2(this)).show();
        this.activity.setStep(1);
        try {
            JSONObject params = new JSONObject();
            params.put("error-message", e.getMessage());
            MixpanelProvider.track(this.activity, "Error", params);
        } catch (Exception e2) {
        }
        Crashlytics.logException(e);
    }

    @Override
    public void onFailureWithBadInternet(Exception e) {
        // Network failures get a toast rather than a dialog. The exception object itself goes into
        // the event params before it is logged to Crashlytics.
        Toast.makeText(this.activity, "Unable to connect to the internet", 1).show();
        this.activity.setStep(1);
        try {
            JSONObject params = new JSONObject();
            params.put("Exception", e);
            MixpanelProvider.track(this.activity, "Internet Error", params);
        } catch (Exception ex) {
        }
        Crashlytics.logException(e);
    }
}
