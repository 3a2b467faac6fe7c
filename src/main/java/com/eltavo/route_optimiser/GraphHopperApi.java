/*
 * Builds a vehicle-routing optimisation request from a Route's open waypoints, posts it to the
 * GraphHopper VRP API with Ion, and then polls the solution endpoint every 250 ms until the job
 * reports finished. A finished solution with one route is written back into the caller's existing
 * Waypoint objects as arrival and departure times, leg durations, leg distances, encoded polylines
 * and skipped reasons, then passed to onSuccess. A solution with several routes is split into new
 * Route objects passed to onSuccessWithMultipleRoutes. requestOptimisedRoute is the entry point,
 * and requestJobResult is called only by it and by its own delayed retry. Results and failures
 * reach the caller through the nested listener interface.
 */
package com.eltavo.route_optimiser;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.maps.android.PolyUtil;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.async.http.ConnectionClosedException;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.eltavo.route_optimiser.model.LatLngHolder;
import com.eltavo.route_optimiser.model.Route;
import com.eltavo.route_optimiser.model.Waypoint;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * All members are static, so the class holds no per-instance state and is used only through its
 * static methods.
 */
public class GraphHopperApi {

    /**
     * Appended as the key query parameter to each of the three GraphHopper URLs built below:
     * optimize, solution and route.
     */
    private static String apiKey = "YOUR_GRAPHHOPPER_API_KEY";
    private static DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    /**
     * Fetches the solution of a submitted job and, while the job is not finished, schedules itself
     * again with the same arguments, so route, listener and flags carry through every poll. Once
     * the job is finished it either updates the given route in place for a single-vehicle solution
     * or builds new routes for a multi-route solution.
     */
    private static void requestJobResult(final Context context, final LatLng locationFrom, final Route route, final String jobId, final boolean considerTraffic, final onRoutedOptimisedListener listener) {
        // The job id goes into the path, so every poll for one job uses the same URL.
        String url = "https://graphhopper.com/api/1/vrp/solution/" + jobId + "?key=" + apiKey;
        Ion.with(context)
                .load(url)
                .setTimeout(30 * 1000)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, final Response<JsonObject> result) {
                        // When an exception is present the result may be absent, so the method
                        // returns before touching the response.
                        if (e != null) {
                            // Unknown host, timeout, SSL, closed-connection and socket exceptions
                            // are grouped as connectivity problems and reported separately from
                            // every other exception.
                            if (e instanceof UnknownHostException || e instanceof TimeoutException || e instanceof SSLException || e instanceof ConnectionClosedException || e instanceof SocketException) {
                                listener.onFailureWithBadInternet(e);
                            } else {
                                listener.onFailureWithException(e);
                            }
                            return;
                        }
                        // For a 400 response the error text is read from the message field of the
                        // first entry in the body's hints array, so the body must have that shape.
                        if (result.getHeaders().code() == 400) {
                            final String message = result.getResult().get("hints").getAsJsonArray().get(0).getAsJsonObject().get("message").getAsString();
                            listener.onFailureWithErrorMessage(message);
                        } else if (result.getHeaders().code() == 200) {
                            // A 200 response without a parseable JSON body is logged to
                            // Crashlytics and reported as a plain failure.
                            if (result.getResult() == null) {
                                Crashlytics.log(result.toString());
                                Crashlytics.logException(new IllegalStateException("Result is null"));
                                listener.onFailure();
                                return;
                            }
                            // Any status value other than finished means the solver is still
                            // working, so another poll is scheduled.
                            if (!result.getResult().get("status").getAsString().equals("finished")) {
                                //not finished yet, ask again after a short delay
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Each retry is a new HTTP request, and the only thing
                                        // that stops the chain is a finished status, an error or a
                                        // failure branch.
                                        requestJobResult(context, locationFrom, route, jobId, considerTraffic, listener);
                                    }
                                }, 250);
                            } else {
                                if (result.getResult() == null) {
                                    try {
                                        Crashlytics.logException(new IllegalStateException(result.getResult().toString()));
                                        listener.onFailureWithErrorMessage(result.getResult().toString());
                                    } catch (final Exception e2) {
                                        listener.onFailure();
                                    }
                                    return;
                                }
                                // A missing solution object and an empty routes array both end in
                                // the same no routes error message.
                                if (!result.getResult().has("solution") || (result.getResult().has("solution") && result.getResult().get("solution").getAsJsonObject().get("routes").getAsJsonArray().size() == 0)) {
                                    listener.onFailureWithErrorMessage("no routes");
                                    return;
                                }
                                // Collects the solver timing metadata that is passed to onSuccess
                                // together with the route.
                                RouteData routeData = new RouteData();
                                //processing time of this request
                                if (result.getResult().has("processing_time")) {
                                    // processing_time and waiting_time_in_queue are optional and
                                    // are copied only when present, so RouteData keeps its
                                    // defaults otherwise.
                                    int processingTime = result.getResult().get("processing_time").getAsInt();
                                    routeData.setProcessingTime(processingTime);
                                }
                                //time spent waiting in the solver queue
                                if (result.getResult().has("waiting_time_in_queue")) {
                                    int waitingTime = result.getResult().get("waiting_time_in_queue").getAsInt();
                                    routeData.setWaitingTime(waitingTime);
                                }
                                //single route
                                if (result.getResult().get("solution").getAsJsonObject().get("routes").getAsJsonArray().size() == 1) {
                                    // The only route in the solution, holding the activities in
                                    // visiting order and one points entry per leg.
                                    JsonObject jsonRoute = result.getResult().get("solution").getAsJsonObject().get("routes").getAsJsonArray().get(0).getAsJsonObject();
                                    //completion time of the route
                                    long completionTime = jsonRoute.get("completion_time").getAsLong();
                                    //total distance of the route
                                    long totalDistance = jsonRoute.get("distance").getAsLong();
                                    //route
                                    JsonArray activities = jsonRoute.get("activities").getAsJsonArray();
                                    //skipped
                                    JsonArray unassignedServices = result.getResult().get("solution").getAsJsonObject().get("unassigned").getAsJsonObject().get("services").getAsJsonArray();
                                    // Ids of shipments the solver could not fit; both ends of each
                                    // are marked skipped further down.
                                    JsonArray unassignedShipments = result.getResult().get("solution").getAsJsonObject().get("unassigned").getAsJsonObject().get("shipments").getAsJsonArray();
                                    // The details entries carry the solver's reason code for each
                                    // unassigned id.
                                    JsonArray unassignedDetails = result.getResult().get("solution").getAsJsonObject().get("unassigned").getAsJsonObject().get("details").getAsJsonArray();
                                    // Indexes the details by id so that each unassigned service
                                    // can look up its reason code directly.
                                    HashMap<String, JsonObject> unassignedDetailsMap = new HashMap<>();
                                    for (int i = 0; i < unassignedDetails.size(); i++) {
                                        JsonObject unassignedDetail = (JsonObject) unassignedDetails.get(i);
                                        unassignedDetailsMap.put(unassignedDetail.get("id").getAsString(), unassignedDetail);
                                    }
                                    //polyline points
                                    JsonArray points = jsonRoute.get("points").getAsJsonArray();
                                    // Collects matched waypoints in solution order while the loop
                                    // runs.
                                    List<Waypoint> orderedWaypoints = new ArrayList<>();
                                    List<LatLng> encodedPolyLinePoints = new ArrayList<>();
                                    // Current epoch time in seconds, used as the arrival time when
                                    // traffic is off and an activity has no arr_time.
                                    long startTime = Calendar.getInstance().getTimeInMillis() / 1000;
                                    // driving_time and distance in each activity are cumulative
                                    // from the route start, so each leg is the difference from the
                                    // previous matched activity; for example, cumulative values of
                                    // 600 s and 1500 s give legs of 600 s and 900 s.
                                    long lastDrivingTime = 0;
                                    long lastDriveDistance = 0;
                                    // Starts at 1 to skip the start activity, and activity i is
                                    // paired with points[i - 1], the leg that leads into it; for
                                    // example, the first stop at i = 1 uses points[0].
                                    for (int i = 1; i < activities.size(); i++) {
                                        JsonObject activity = activities.get(i).getAsJsonObject();
                                        String id = activity.get("location_id").getAsString();
                                        JsonArray coordinates;
                                        if (i > 0) {
                                            coordinates = points.get(i - 1).getAsJsonObject().get("coordinates").getAsJsonArray();
                                        } else {
                                            coordinates = new JsonArray();
                                        }
                                        // Each position from 1 to the waypoint count is resolved
                                        // by getWaypointFromPosition, where a shipment takes two
                                        // positions, and the waypoint is matched to this activity
                                        // by unique id.
                                        for (int j = 0; j < route.getWaypointCount(); j++) {
                                            Waypoint waypoint = getWaypointFromPosition(route, j + 1);
                                            if (waypoint.getUniqueID().equals(id)) {
                                                //for a delivery, only take the drop-off location, not the pickup waypoint
                                                if (activity.get("type").getAsString().equals("deliverShipment") && route.getWaypoints().indexOf(waypoint) == -1 || !activity.get("type").getAsString().equals("deliverShipment")) {

                                                    // Both values are cumulative totals and are turned
                                                    // into per-leg values below.
                                                    long drivingTime = activity.get("driving_time").getAsLong();
                                                    long distanceTraveled = activity.get("distance").getAsLong();
                                                    long arrivalTime;
                                                    long departureTime;
                                                    // Without traffic a missing arr_time falls back to
                                                    // the current time; with traffic, arr_time is read
                                                    // directly and must be present.
                                                    if (!considerTraffic) {
                                                        arrivalTime = activity.has("arr_time") ? activity.get("arr_time").getAsLong() : startTime;
                                                        departureTime = activity.get("end_time").getAsLong();
                                                    } else {
                                                        arrivalTime = activity.get("arr_time").getAsLong();
                                                        departureTime = activity.get("end_time").getAsLong();
                                                    }

                                                    waypoint.setArrivalTime(arrivalTime);
                                                    waypoint.setDepartureTime(departureTime);
                                                    // Leg duration and distance are the cumulative
                                                    // totals minus those of the previous matched
                                                    // activity.
                                                    waypoint.setDurationSeconds(drivingTime - lastDrivingTime);
                                                    waypoint.setDistanceMeters(distanceTraveled - lastDriveDistance);
                                                    // The service time comes from the app settings
                                                    // through Utils, not from the solver's response.
                                                    waypoint.setServiceTime(Utils.getServiceTime(context));

                                                    LatLngHolder latLngHolder = new LatLngHolder();
                                                    // Entries that are not arrays are ignored, so a leg
                                                    // with no usable coordinates encodes an empty
                                                    // polyline.
                                                    for (int k = 0; k < coordinates.size(); k++) {
                                                        if (coordinates.get(k).isJsonArray()) {
                                                            JsonArray coordinate = coordinates.get(k).getAsJsonArray();
                                                            // The coordinates come in longitude, latitude order,
                                                            // so index 1 is the latitude and index 0 the
                                                            // longitude.
                                                            LatLng latLng = new LatLng(coordinate.get(1).getAsDouble(), coordinate.get(0).getAsDouble());
                                                            latLngHolder.getPolylinePoints().add(latLng);
                                                        }
                                                    }
                                                    // The leg geometry is stored as an encoded polyline
                                                    // string built by PolyUtil.encode.
                                                    waypoint.setPolyLineString(PolyUtil.encode(latLngHolder.getPolylinePoints()));
                                                    orderedWaypoints.add(waypoint);
                                                    // The baseline moves only when an activity matched,
                                                    // so the leg of an activity with no matching
                                                    // waypoint is folded into the next matched leg.
                                                    lastDrivingTime = drivingTime;
                                                    lastDriveDistance = distanceTraveled;
                                                }
                                            }
                                        }
                                    }
                                    // With an end address, the final activity holds the cumulative
                                    // totals up to the end and the last points entry is the leg
                                    // into it.
                                    if (route.getEndLocation() != null) {
                                        JsonObject lastActivity = activities.get(activities.size() - 1).getAsJsonObject();
                                        long drivingTime = lastActivity.get("driving_time").getAsLong();
                                        long distanceTraveled = lastActivity.get("distance").getAsLong();
                                        long arrivalTime;
                                        if (!considerTraffic) {
                                            // Same arrival rule as for the stops: without traffic
                                            // a missing arr_time falls back to the current time.
                                            arrivalTime = lastActivity.has("arr_time") ? lastActivity.get("arr_time").getAsLong() : startTime;
                                        } else {
                                            arrivalTime = lastActivity.get("arr_time").getAsLong();
                                        }
                                        route.getEndLocation().setArrivalTime(arrivalTime);
                                        // The end location's leg is measured from the last matched
                                        // stop, using the baselines left by the loop above.
                                        route.getEndLocation().setDurationSeconds(drivingTime - lastDrivingTime);
                                        route.getEndLocation().setDistanceMeters(distanceTraveled - lastDriveDistance);
                                        // The last points entry is the leg from the final stop to
                                        // the end address.
                                        JsonArray coordinates = points.get(points.size() - 1).getAsJsonObject().get("coordinates").getAsJsonArray();
                                        LatLngHolder latLngHolder = new LatLngHolder();
                                        for (int k = 0; k < coordinates.size(); k++) {
                                            if (coordinates.get(k).isJsonArray()) {
                                                JsonArray coordinate = coordinates.get(k).getAsJsonArray();
                                                LatLng latLng = new LatLng(coordinate.get(1).getAsDouble(), coordinate.get(0).getAsDouble());
                                                latLngHolder.getPolylinePoints().add(latLng);
                                            }
                                        }
                                        route.getEndLocation().setPolyLineString(PolyUtil.encode(latLngHolder.getPolylinePoints()));
                                    }
                                    //add skipped from services
                                    for (int i = 0; i < unassignedServices.size(); i++) {
                                        // Each entry is a bare id string, and the details map is
                                        // expected to hold an entry for it.
                                        String id = unassignedServices.get(i).getAsString();
                                        JsonObject details = unassignedDetailsMap.get(id);
                                        int code = details.get("code").getAsInt();

                                        // Skipped services are looked up in the route's ordered
                                        // list by unique id, not in the plain waypoint list.
                                        for (int j = 0; j < route.getOrderedWaypoints().size(); j++) {
                                            Waypoint waypoint = route.getOrderedWaypoints().get(j);
                                            if (id.equals(waypoint.getUniqueID())) {
                                                //map the solver's reason code to a skipped reason
                                                if (code == 2) {
                                                    // Solver code 2 becomes skipped reason 1 and code 50
                                                    // becomes reason 2; any other code leaves the
                                                    // skipped reason unchanged.
                                                    waypoint.setSkippedReason(1);
                                                }
                                                else if (code == 50) {
                                                    waypoint.setSkippedReason(2);
                                                }
                                                // A skipped stop has no leg, so its polyline is
                                                // cleared.
                                                waypoint.setPolyLineString(null);
                                            }
                                        }
                                    }

                                    //add skipped both from shipments
                                    for (int i = 0; i < unassignedShipments.size(); i++) {
                                        // Unassigned shipments carry no reason code here, so both
                                        // pickup and drop-off are marked with skipped reason 1.
                                        String id = unassignedShipments.get(i).getAsString();

                                        for (int j = 0; j < route.getOrderedWaypoints().size(); j++) {
                                            Waypoint waypoint = route.getOrderedWaypoints().get(j);
                                            if (id.equals(waypoint.getUniqueID())) {
                                                waypoint.setSkippedReason(1);
                                                waypoint.setPolyLineString(null);
                                                // The drop-off is a separate Waypoint and has to be
                                                // marked and cleared on its own.
                                                if (waypoint.getDropOffLocation() != null) {
                                                    waypoint.getDropOffLocation().setSkippedReason(1);
                                                    waypoint.getDropOffLocation().setPolyLineString(null);
                                                }
                                            }
                                        }
                                    }

                                    // The route passed in is the same object the caller supplied,
                                    // now updated in place.
                                    listener.onSuccess(locationFrom, route, routeData);
                                }
                                //multiple
                                else {
                                    // In the multi-route branch the source waypoints are indexed
                                    // by unique id, so each solver activity can reuse its Waypoint
                                    // object in a new Route.
                                    List<Waypoint> oldWaypoints = route.getWaypoints();
                                    HashMap<String, Waypoint> waypointHashMap = new HashMap<>();
                                    for (Waypoint waypoint : oldWaypoints) {
                                        waypointHashMap.put(waypoint.getUniqueID(), waypoint);
                                    }

                                    JsonArray routes = result.getResult().get("solution").getAsJsonObject().get("routes").getAsJsonArray();
                                    ArrayList<Route> routeList = new ArrayList<>();
                                    // One new Route is built for each route in the solution, in
                                    // solution order.
                                    for (int routeIndex = 0; routeIndex < routes.size(); routeIndex++) {
                                        JsonObject jsonRoute = routes.get(routeIndex).getAsJsonObject();
                                        //the new route
                                        Route newRoute = new Route();
                                        //route
                                        JsonArray activities = jsonRoute.get("activities").getAsJsonArray();
                                        //polyline points
                                        JsonArray points = jsonRoute.get("points").getAsJsonArray();
                                        List<Waypoint> orderedWaypoints = new ArrayList<>();
                                        List<LatLng> encodedPolyLinePoints = new ArrayList<>();
                                        // Epoch seconds used as the fallback arrival time when
                                        // traffic is off and arr_time is missing.
                                        long startTime = Calendar.getInstance().getTimeInMillis() / 1000;
                                        long lastDrivingTime = 0;
                                        long lastDriveDistance = 0;
                                        // Unlike the single-route loop this starts at 0, so the
                                        // start activity is included and gets an empty coordinate
                                        // list.
                                        for (int i = 0; i < activities.size(); i++) {
                                            JsonObject activity = activities.get(i).getAsJsonObject();
                                            String id = activity.get("location_id").getAsString();
                                            String activityType = activity.get("type").getAsString();

                                            JsonArray coordinates;
                                            if (i > 0) {
                                                coordinates = points.get(i - 1).getAsJsonObject().get("coordinates").getAsJsonArray();
                                            } else {
                                                coordinates = new JsonArray();
                                            }
                                            long drivingTime = activity.get("driving_time").getAsLong();
                                            long distanceTraveled = activity.get("distance").getAsLong();
                                            long arrivalTime;
                                            long departureTime;
                                            if (!considerTraffic) {
                                                // A start activity has no arrival and an end
                                                // activity has no departure, so -1 is stored for
                                                // them; otherwise the rules match the single-route
                                                // branch.
                                                arrivalTime = !activityType.equals("start") ? activity.has("arr_time") ? activity.get("arr_time").getAsLong() : startTime : -1;
                                                departureTime = !activityType.equals("end") ? activity.get("end_time").getAsLong() : -1;
                                            } else {
                                                arrivalTime = !activityType.equals("start") ? activity.get("arr_time").getAsLong() : -1;
                                                departureTime = !activityType.equals("end") ? activity.get("end_time").getAsLong() : -1;
                                            }

                                            Waypoint waypoint;
                                            if (activityType.equals("start")) {
                                                waypoint = route.getEndLocation();
                                            } else if (activityType.equals("end")) {
                                                waypoint = route.getStartLocation();
                                            } else {
                                                // Ordinary stops are found by location_id in the map
                                                // built from the source waypoints.
                                                waypoint = waypointHashMap.get(id);
                                            }
                                            //no polyline leads to the very start
                                            if (!activityType.equals("start")) {
                                                LatLngHolder latLngHolder = new LatLngHolder();
                                                for (int k = 0; k < coordinates.size(); k++) {
                                                    if (coordinates.get(k).isJsonArray()) {
                                                        JsonArray coordinate = coordinates.get(k).getAsJsonArray();
                                                        LatLng latLng = new LatLng(coordinate.get(1).getAsDouble(), coordinate.get(0).getAsDouble());
                                                        latLngHolder.getPolylinePoints().add(latLng);
                                                    }
                                                }
                                                waypoint.setPolyLineString(PolyUtil.encode(latLngHolder.getPolylinePoints()));
                                            }

                                            waypoint.setArrivalTime(arrivalTime);
                                            waypoint.setDepartureTime(departureTime);
                                            // Same cumulative differencing as above; the start
                                            // activity gets 0 - 0 because the baselines begin at
                                            // zero.
                                            waypoint.setDurationSeconds(drivingTime - lastDrivingTime);
                                            waypoint.setDistanceMeters(distanceTraveled - lastDriveDistance);
                                            waypoint.setServiceTime(Utils.getServiceTime(context));
                                            // The Waypoint's unique id is overwritten with the
                                            // solver's location_id.
                                            waypoint.setUniqueID(id);


                                            // The activity type decides whether the waypoint
                                            // becomes the new route's start, its end, or one of
                                            // its stops.
                                            if (activityType.equals("start")) {
                                                newRoute.setStartLocation(waypoint);
                                            } else if (activityType.equals("end")) {
                                                newRoute.setEndLocation(waypoint);
                                            } else {
                                                newRoute.getWaypoints().add(waypoint);
                                            }
                                            // Here the baselines move on every activity, because
                                            // every activity is placed in the new route.
                                            lastDrivingTime = drivingTime;
                                            lastDriveDistance = distanceTraveled;
                                        }
                                        // Titles are numbered from 1, so a source titled Tour
                                        // gives Tour #1, Tour #2 and so on.
                                        newRoute.setTitle(route.getTitle() + " #" + (routeIndex + 1));
                                        newRoute.setCurrentStep(2);
                                        routeList.add(newRoute);
                                    }
                                    // Only the new routes are returned; the source route is not
                                    // passed to this callback.
                                    listener.onSuccessWithMultipleRoutes(routeList);

                                }
                            }
                        }
                    }
                });

    }

    //nextStopIndex -1 means no fixed sequence of next stops is sent
    public static void requestOptimisedRoute(final Context context, final LatLng locationFrom, final Route route, final int nextStopIndex, final boolean considerTraffic, final boolean isOnTheWay, final onRoutedOptimisedListener listener) {
        // Submission endpoint; its response carries only a job id, and the solution is fetched by
        // requestJobResult.
        String url = "https://graphhopper.com/api/1/vrp/optimize?key=" + apiKey;
        //start driving calendar
        final Calendar nowCal = Calendar.getInstance();
        // The time_at_stop setting is read as minutes, possibly fractional, and converted to
        // seconds: "1.5" gives 90, and the default "1" gives 60. A non-numeric value throws
        // NumberFormatException here.
        final int serviceTime = (int) (Double.parseDouble(Utils.getPreferences(context).getString("time_at_stop", "1")) * 60);
        // vehicle_type 0 selects car, 1 selects bike, and any other number falls back to car in
        // the switch below.
        int vehicleType = Integer.parseInt(Utils.getPreferences(context).getString("vehicle_type", "0"));
        // Seconds since local midnight at minute resolution; 14:30 gives 14 * 3600 + 30 * 60 =
        // 52200.
        final int nowTimeSeconds = nowCal.get(Calendar.HOUR_OF_DAY) * 60 * 60 + nowCal.get(Calendar.MINUTE) * 60;
        List<Waypoint> waypoints = route.getWaypoints();
        HashMap<String, Waypoint> waypointHashMap = new HashMap<>();
        for (Waypoint waypoint : waypoints) {
            waypointHashMap.put(waypoint.getUniqueID(), waypoint);
        }

        // The request body is assembled from these arrays, and relations is attached only if it
        // ends up non-empty.
        final JsonObject body = new JsonObject();
        JsonArray vehicles = new JsonArray();
        JsonArray vehicleTypes = new JsonArray();
        JsonArray services = new JsonArray();
        JsonArray shipments = new JsonArray();
        JsonObject configuration = new JsonObject();
        JsonArray relations = new JsonArray();

        JsonObject routing = new JsonObject();
        // calc_points makes the solver return the per-leg points that requestJobResult turns into
        // polylines.
        routing.addProperty("calc_points", true);
        if (considerTraffic) {
            // Traffic mode also changes how requestJobResult reads arrival times, so the same flag
            // is passed on to it.
            routing.addProperty("consider_traffic", true);
            routing.addProperty("network_data_provider", "tomtom");
        }
        configuration.add("routing", routing);

        //vehicle types
        for (int i = 0; i < 1; i++) {
            JsonObject vType = new JsonObject();
            // This type_id must equal the vehicle's type_id set below, or the vehicle would refer
            // to no type.
            vType.addProperty("type_id", "default_80_percent");
            vType.addProperty("speed_factor", 1);
            String profileString;
            switch (vehicleType) {
                case 0:
                    profileString = "car";
                    break;
                case 1:
                    profileString = "bike";
                    break;
                default:
                    profileString = "car";
                    break;

            }
            vType.addProperty("profile", profileString);
            vehicleTypes.add(vType);
        }
        // startTimeSeconds is the vehicle's start as seconds after midnight; dayOffset is 0, or
        // 86400 when the start moves to tomorrow. Both are passed on to the time-window builders.
        long startTimeSeconds = 0;
        long dayOffset = 0;
        //vehicles
        for (int v = 0; v < 1; v++) {

            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("vehicle_id", "" + v);
            vehicle.addProperty("type_id", "default_80_percent");

            JsonObject startLocation = new JsonObject();
            // location_id "0" names the start address and "1" names the end address; the solver
            // echoes these ids in its activities.
            startLocation.addProperty("location_id", "0");
            boolean atStartLocation;
            //start at the route's start location if nothing is done yet or if on the way
            if (isOnTheWay || route.getWaypointsDone() == 0) {
                atStartLocation = route.getStartLocation() != null;
                if (atStartLocation) {
                    startLocation.addProperty("lat", route.getStartLocation().getLatitude());
                    startLocation.addProperty("lon", route.getStartLocation().getLongitude());
                    // -1 means the start location has no earliest time, in which case the vehicle
                    // starts now.
                    if (route.getStartLocation().getTimeWindowEarliestTime() != -1) {
                        //start time already passed today, so start tomorrow
                        if (nowTimeSeconds > route.getStartLocation().getTimeWindowEarliestTime()) {
                            dayOffset = 24 * 60 * 60;
                        }
                        vehicle.addProperty("earliest_start", ((DateTime.now().withTimeAtStartOfDay().plusSeconds((int) route.getStartLocation().getTimeWindowEarliestTime()).getMillis() / 1000) + dayOffset));
                        startTimeSeconds = route.getStartLocation().getTimeWindowEarliestTime();
                    } else {
                        vehicle.addProperty("earliest_start", (DateTime.now().getMillis() / 1000));
                        startTimeSeconds = nowTimeSeconds;
                    }
                }
            } else {
                //some stops are done, start from the current location
                atStartLocation = false;
            }
            // Covers both the case where stops are done and the case where no start location is
            // set: the vehicle starts at locationFrom now.
            if (!atStartLocation) {
                startLocation.addProperty("lat", locationFrom.latitude);
                startLocation.addProperty("lon", locationFrom.longitude);
                vehicle.addProperty("earliest_start", (DateTime.now().getMillis() / 1000));
                startTimeSeconds = nowTimeSeconds;
            }
            vehicle.add("start_address", startLocation);

            //add end address if present
            if (route.getEndLocation() != null) {
                JsonObject endLocation = new JsonObject();
                endLocation.addProperty("location_id", "1");
                endLocation.addProperty("lat", route.getEndLocation().getLatitude());
                endLocation.addProperty("lon", route.getEndLocation().getLongitude());
                vehicle.add("end_address", endLocation);

                //end time at or before the start time: the end is on the next day
                if (route.getEndLocation().getTimeWindowLatestTime() != -1) {
                    // The end moves to the next day if the start's earliest time is at or after
                    // the end's latest time, or if there is no start time window and the current
                    // time is already past the end's latest time. Example: start at 22:00 (79200)
                    // and end at 06:00 (21600) gives 79200 >= 21600, so 86400 is added on top of
                    // dayOffset.
                    if ((route.getStartLocation() != null && (route.getStartLocation().getTimeWindowEarliestTime() != -1 && route.getStartLocation().getTimeWindowEarliestTime() >= route.getEndLocation().getTimeWindowLatestTime())) || (route.getStartLocation() != null && route.getStartLocation().getTimeWindowEarliestTime() == -1 && nowTimeSeconds > route.getEndLocation().getTimeWindowLatestTime()) || route.getStartLocation() == null && nowTimeSeconds > route.getEndLocation().getTimeWindowLatestTime()) {
                        vehicle.addProperty("latest_end", (DateTime.now().withTimeAtStartOfDay().plusSeconds((int) route.getEndLocation().getTimeWindowLatestTime()).getMillis() / 1000) + dayOffset + 24 * 60 * 60);
                    } else {
                        vehicle.addProperty("latest_end", (DateTime.now().withTimeAtStartOfDay().plusSeconds((int) route.getEndLocation().getTimeWindowLatestTime()).getMillis() / 1000) + dayOffset);
                    }
                }
            } else {
                // Without an end address the vehicle need not come back to its start, so the route
                // ends at the last stop.
                vehicle.addProperty("return_to_depot", false);
            }

            vehicles.add(vehicle);
        }

        //services
        JsonArray inDirectSequence = new JsonArray();
        // Open waypoints with a drop-off location become shipments (pickup plus delivery), other
        // open waypoints become services, and done waypoints only have their polyline cleared.
        for (int i = 0; i < waypoints.size(); i++) {
            if (!waypoints.get(i).isDone()) {
                if (waypoints.get(i).getDropOffLocation() != null) {
                    shipments.add(shipmentFromWaypoint(route, serviceTime, dayOffset, startTimeSeconds, waypoints.get(i)));
                } else {
                    services.add(serviceFromWaypoint(route, serviceTime, dayOffset, startTimeSeconds, waypoints.get(i)));
                }
            } else {
                waypoints.get(i).setPolyLineString(null);
            }
        }

        // start is the solver's id for the vehicle's start, so the pinned stops follow directly
        // after it.
        inDirectSequence.add(new JsonPrimitive("start"));
        for (int i = 0; i < route.getOrderedWaypoints().size(); i++) {
            Waypoint waypoint = route.getOrderedWaypoints().get(i);
            // The first waypointsDone + nextStopIndex ordered waypoints that are not done are
            // pinned in order. Example: with 3 done and nextStopIndex 2, indices 0 to 4 qualify,
            // and the open ones among them, here 3 and 4, are pinned.
            if (i < route.getWaypointsDone() + nextStopIndex && !route.getOrderedWaypoints().get(i).isDone()) {
                inDirectSequence.add(new JsonPrimitive(route.getOrderedWaypoints().get(i).getUniqueID()));
            } else {
                // Every waypoint not pinned has its next-stop time set to this constant and its
                // clicked time reset to 0.
                waypoint.setNextStopTime(99999999999999999L);
                waypoint.setNextStopClickedTime(0);
            }
        }
        // The sequence list is built in every case, but it is sent only when a next-stop index was
        // given.
        if (nextStopIndex != -1) {
            JsonObject inDirectSequenceJson = new JsonObject();
            inDirectSequenceJson.addProperty("type", "in_direct_sequence");
            inDirectSequenceJson.add("ids", inDirectSequence);
            relations.add(inDirectSequenceJson);
        }

        // Priority relations are added when there is no fixed sequence or when the next waypoint
        // is ASAP; the short circuit means getNextWaypoint is called only when nextStopIndex is
        // not -1.
        if (nextStopIndex == -1 || route.getNextWaypoint().getPriority() == Constants.PRIORITY_ASAP) {
            //priority
            ArrayList<JsonObject> relationsPriority = buildPriorityRelations(route);
            for (JsonObject relationPriority : relationsPriority) {
                relations.add(relationPriority);
            }
        }

        //objectives
        JsonArray objectives = new JsonArray();
        // A single objective: minimise the route's completion_time.
        JsonObject minTravel = new JsonObject();
        minTravel.addProperty("type", "min");
        minTravel.addProperty("value", "completion_time");
        objectives.add(minTravel);

        //attach main arrays
        body.add("objectives", objectives);
        body.add("configuration", configuration);
        body.add("vehicles", vehicles);
        body.add("services", services);
        body.add("shipments", shipments);
        body.add("vehicle_types", vehicleTypes);
        // relations is left out of the body when there are no entries.
        if (relations.size() != 0) {
            body.add("relations", relations);
        }

        Ion.with(context)
                .load(url)
                .setJsonObjectBody(body)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, final Response<JsonObject> result) {
                        if (e != null) {
                            if (e instanceof UnknownHostException || e instanceof TimeoutException || e instanceof SSLException || e instanceof ConnectionClosedException || e instanceof SocketException) {
                                listener.onFailureWithBadInternet(e);
                            } else {
                                // Exceptions other than connectivity errors are logged to
                                // Crashlytics, together with the body if one came back.
                                Crashlytics.logException(e);
                                if (result != null && result.getResult() != null) {
                                    Crashlytics.log(result.getResult().toString());
                                }
                                listener.onFailureWithException(e);
                            }
                            return;
                        }
                        // Polling starts only when the request returned 200 and a job_id.
                        if (result.getHeaders().code() == 200 && result.getResult().has("job_id")) {
                            String jobId = result.getResult().get("job_id").getAsString();
                            requestJobResult(context, locationFrom, route, jobId, considerTraffic, listener);
                        } else {
                            // A non-200 response or one without a job_id is passed on as an
                            // exception carrying the status code and body.
                            listener.onFailureWithException(new IllegalStateException("Optimise request failed with status " + result.getHeaders().code() + ": " + String.valueOf(result.getResult())));
                        }
                    }
                });
    }

    /**
     * %2C is the URL-encoded comma between latitude and longitude, so latitude 51.5 and longitude
     * -0.1 append "&point=51.5%2C-0.1".
     */
    private static String addPointToUrl(String url, Waypoint waypoint) {
        url += "&point=" + waypoint.getLatitude() + "%2C" + waypoint.getLongitude();
        return url;
    }

    /**
     * Builds a plain routing request through each waypoint and the end location and sends it. The
     * response body is only written to the log and errors only go to Crashlytics; the listener is
     * never called.
     */
    public static void requestUnoptimizedRoute(final Context context, final LatLng locationFrom, Route route, final onRoutedOptimisedListener listener) {
        // The URL already contains one fixed point, and the waypoints are appended after it.
        String url = "https://graphhopper.com/api/1/route?point=51.131%2C12.414";
        for (Waypoint waypoint : route.getWaypoints()) {
            url = addPointToUrl(url, waypoint);
        }
        if (route.getEndLocation() != null) {
            url = addPointToUrl(url, route.getEndLocation());
        }
        // points_encoded=false asks for plain coordinate arrays instead of an encoded polyline
        // string.
        url += "&points_encoded=false&vehicle=car&key=" + apiKey;
        Ion.with(context)
                .load(url)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> result) {
                        if (e != null) {
                            Crashlytics.logException(e);
                        } else {
                            Log.e("LOG", result.getResult().toString());
                        }
                    }
                });
    }

    /**
     * Builds one shipment whose pickup is the waypoint itself and whose delivery is its drop-off
     * location, so the caller must only pass waypoints with a drop-off.
     */
    private static JsonObject shipmentFromWaypoint(Route route, int serviceTime, long dayOffset, long startTimeSeconds, Waypoint waypoint) {
        JsonObject shipment = new JsonObject();
        shipment.addProperty("id", "" + waypoint.getUniqueID());

        shipment.addProperty("name", waypoint.getAddressLineOne());
        // j = 0 fills the pickup from the waypoint and j = 1 fills the delivery from its drop-off;
        // both share the duration, address and time-window logic.
        for (int j = 0; j < 2; j++) {
            Waypoint currentWaypoint;
            if (j == 0) {
                currentWaypoint = waypoint;
            } else {
                currentWaypoint = waypoint.getDropOffLocation();
            }
            JsonObject pickupOrDelivery = new JsonObject();
            // A stop's own estimate in seconds is used unless it is -1, in which case the
            // setting-based serviceTime applies.
            pickupOrDelivery.addProperty("duration", (currentWaypoint.getEstimatedTimeAtStop() == -1) ? serviceTime : currentWaypoint.getEstimatedTimeAtStop());
            // The priority is taken from the drop-off only, and a high-priority drop-off gives the
            // whole shipment priority 1.
            if (j == 1 && currentWaypoint.getPriority() == Constants.PRIORITY_HIGH) {
                shipment.addProperty("priority", 1);
            }

            JsonObject address = new JsonObject();
            address.addProperty("name", currentWaypoint.getAddressLineOne());
            // The unique id is used as location_id so that solver activities can be matched back
            // to waypoints.
            address.addProperty("location_id", "" + currentWaypoint.getUniqueID());
            address.addProperty("lat", currentWaypoint.getLatitude());
            address.addProperty("lon", currentWaypoint.getLongitude());

            if (currentWaypoint.isTimeWindowEnabled()) {
                JsonArray timeWindows = new JsonArray();
                JsonObject callCustomerTimeObj = new JsonObject();

                // Each bound is today's midnight plus the window time plus dayOffset plus
                // Utils.getCurrentDayOffset, clamped at 0. Both bounds pass the latest time to
                // getCurrentDayOffset, so they always get the same extra shift. Example: an
                // earliest time of 36000 with both offsets at 0 gives midnight + 36000 s, which is
                // 10:00 today.
                callCustomerTimeObj.addProperty("earliest", Math.max(0, ((DateTime.now().withTimeAtStartOfDay().plusSeconds((int) currentWaypoint.getTimeWindowEarliestTime())).getMillis() / 1000) + dayOffset + Utils.getCurrentDayOffset(startTimeSeconds, currentWaypoint.getTimeWindowLatestTime())));
                callCustomerTimeObj.addProperty("latest", Math.max(0, ((DateTime.now().withTimeAtStartOfDay().plusSeconds((int) currentWaypoint.getTimeWindowLatestTime())).getMillis() / 1000) + dayOffset + Utils.getCurrentDayOffset(startTimeSeconds, currentWaypoint.getTimeWindowLatestTime())));
                timeWindows.add(callCustomerTimeObj);
                pickupOrDelivery.add("time_windows", timeWindows);
            }
            pickupOrDelivery.add("address", address);
            if (j == 0) {
                shipment.add("pickup", pickupOrDelivery);
            } else {
                shipment.add("delivery", pickupOrDelivery);
            }
        }
        return shipment;
    }


    /**
     * Builds one service entry for a stop without a drop-off, using the same duration, priority,
     * address and time-window rules as the shipment builder.
     */
    private static JsonObject serviceFromWaypoint(Route route, int serviceTime, long dayOffset, long startTimeSeconds, Waypoint waypoint) {
        JsonObject service = new JsonObject();
        service.addProperty("id", "" + waypoint.getUniqueID());

        service.addProperty("name", waypoint.getAddressLineOne());

        // -1 means the stop has no estimate of its own, so the setting-based serviceTime in
        // seconds is sent instead.
        service.addProperty("duration", (waypoint.getEstimatedTimeAtStop() == -1) ? serviceTime : waypoint.getEstimatedTimeAtStop());

        if (waypoint.getPriority() == Constants.PRIORITY_HIGH) {
            service.addProperty("priority", 1);
        }

        JsonObject address = new JsonObject();
        address.addProperty("name", waypoint.getAddressLineOne());
        address.addProperty("location_id", "" + waypoint.getUniqueID());
        address.addProperty("lat", waypoint.getLatitude());
        address.addProperty("lon", waypoint.getLongitude());

        if (waypoint.isTimeWindowEnabled()) {
            JsonArray timeWindows = new JsonArray();
            JsonObject callCustomerTimeObj = new JsonObject();

            // Same bound calculation as for shipments: today's midnight plus the window time,
            // dayOffset and the offset from Utils, clamped at 0.
            callCustomerTimeObj.addProperty("earliest", Math.max(0, ((DateTime.now().withTimeAtStartOfDay().plusSeconds((int) waypoint.getTimeWindowEarliestTime())).getMillis() / 1000) + dayOffset + Utils.getCurrentDayOffset(startTimeSeconds, waypoint.getTimeWindowLatestTime())));
            callCustomerTimeObj.addProperty("latest", Math.max(0, ((DateTime.now().withTimeAtStartOfDay().plusSeconds((int) waypoint.getTimeWindowLatestTime())).getMillis() / 1000) + dayOffset + Utils.getCurrentDayOffset(startTimeSeconds, waypoint.getTimeWindowLatestTime())));
            if (waypoint.getAddressLineOne().contains("100 Sample")) {
                Log.e("LOG", "found it");
            }
            timeWindows.add(callCustomerTimeObj);
            service.add("time_windows", timeWindows);
        }
        service.add("address", address);
        return service;
    }

    /**
     * every open waypoint with priority 4 must come before each other open waypoint
     */
    private static ArrayList<JsonObject> buildPriorityRelations(Route route) {
        ArrayList<JsonObject> priorityRelations = new ArrayList<>();
        // Keyed by unique id, so open ASAP waypoints that share an id count only once.
        HashMap<String, Waypoint> waypointsHashmap = new HashMap<>();
        for (int i = 0; i < route.getWaypoints().size(); i++) {
            Waypoint waypoint = route.getWaypoints().get(i);
            if (waypoint.getPriority() == Constants.PRIORITY_ASAP && !waypoint.isDone()) {
                waypointsHashmap.put(waypoint.getUniqueID(), waypoint);
            }
        }
        // The open ASAP waypoints are copied into an array for the nested loop.
        Waypoint[] highPriorityWaypoints = new Waypoint[waypointsHashmap.size()];
        waypointsHashmap.values().toArray(highPriorityWaypoints);
        // Each open waypoint that is not ASAP gets one in_sequence pair per ASAP waypoint, with
        // the ASAP id first. For example, 2 ASAP and 3 other open waypoints give 6 relations.
        for (int i = 0; i < route.getWaypoints().size(); i++) {
            Waypoint waypoint = route.getWaypoints().get(i);
            if (waypoint.isDone() || waypointsHashmap.containsKey(waypoint.getUniqueID()))
                continue;
            for (int j = 0; j < highPriorityWaypoints.length; j++) {
                JsonObject priorityRelation = new JsonObject();
                priorityRelation.addProperty("type", "in_sequence");
                JsonArray priorityIds = new JsonArray();
                priorityIds.add(new JsonPrimitive(highPriorityWaypoints[j].getUniqueID()));
                priorityIds.add(new JsonPrimitive(waypoint.getUniqueID()));
                priorityRelation.add("ids", priorityIds);
                priorityRelations.add(priorityRelation);
            }
        }
        return priorityRelations;
    }

    /**
     * Callbacks used by requestOptimisedRoute and requestJobResult: a single route updated in
     * place, a list of new routes, or one of four failure kinds.
     */
    public interface onRoutedOptimisedListener {
        void onSuccess(LatLng locationFrom, Route route, RouteData routeData);

        void onSuccessWithMultipleRoutes(ArrayList<Route> routeList);

        void onFailureWithErrorMessage(String errorMessage);

        void onFailureWithException(Exception exception);

        void onFailureWithBadInternet(Exception exception);

        void onFailure();
    }

    /**
     * Turns a 1-based solver position into a Waypoint, where a waypoint with a drop-off takes two
     * positions, pickup then drop-off. Example: for the list [A with drop-off A', B], position 1
     * gives A, position 2 gives A', and position 3 gives B.
     */
    private static Waypoint getWaypointFromPosition(Route route, int position) {

        // Counts the extra positions used by drop-offs before the target, so that position - 1 -
        // skippedCount indexes the plain waypoint list.
        int skippedCount = 0;
        boolean dropOffInstead = false;
        for (int j = 1; j < position; j++) {

            // The list index is shifted back by the drop-offs already counted, so it always points
            // at the waypoint that owns position j.
            if (route.getWaypoints().get((j - 1) - skippedCount).getDropOffLocation() != null) {
                skippedCount++;
                // If the position right after this pickup is the target, the target is the
                // pickup's drop-off.
                if (j == position - 1)
                    dropOffInstead = true;
                // Skips the drop-off's position, since it has no entry of its own in the waypoint
                // list.
                j++;
            }
        }
        return dropOffInstead ? route.getWaypoints().get((position - 1) - skippedCount).getDropOffLocation() : route.getWaypoints().get((position - 1) - skippedCount);
    }

}
