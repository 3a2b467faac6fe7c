/*
 * Drives turn-by-turn stop navigation from a started service. Each start intent first waits for
 * RouteProvider.getUser to emit, then shows a toast and closes system dialogs. It then loads the
 * active route, optionally marks the stop it names as done, and picks the current and next pending
 * stops. For those stops it posts an ongoing foreground notification and launches navigation to
 * the current stop. The modified route is saved through RouteSaver, and failures are retried
 * through RetryWithDelay before being logged to Crashlytics.
 */
package com.eltavo.route_optimiser;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.IBinder;
import android.preference.PreferenceManager;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.eltavo.route_optimiser.firebase.RouteSaver;
import com.eltavo.route_optimiser.model.Route;
import com.eltavo.route_optimiser.model.Waypoint;
import com.eltavo.route_optimiser.rx.RetryWithDelay;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Observable;

import org.json.JSONObject;

public class NotificationProvider2 extends Service {
    /**
     * startForeground is always called with this one id, so each new stop replaces the previous
     * notification instead of stacking another.
     */
    private static final int NOTIFICATION_ID = 1001;
    private final IBinder binder = new MyBinder();

    public class MyBinder extends Binder {
        NotificationProvider2 getService() {
            return NotificationProvider2.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Fabric is set up in onCreate, before any start command runs, so the
        // Crashlytics.logException calls in the Rx error handlers have an initialised kit.
        Fabric.with(this, new Crashlytics(), new Answers());
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // With no intent there is no stop information to act on, so the method returns at once,
        // using the same restart mode as the normal path.
        if (intent == null) { return START_REDELIVER_INTENT; }

        boolean cancel = intent.getBooleanExtra(IntentProvider.EXTRA_CANCEL, false);
        boolean[] notifOnly = {intent.getBooleanExtra(IntentProvider.EXTRA_NOTIFICATION_ONLY, false)};

        // Once the user is loaded, navigate to the next stop
        RouteProvider.getUser(getApplicationContext())
                .subscribe(user -> {
                    Toast.makeText(getApplicationContext(), "Navigating to stop..", Toast.LENGTH_SHORT).show();

                    // ACTION_CLOSE_SYSTEM_DIALOGS collapses the notification shade, so the
                    // navigation activity started next is not hidden behind it.
                    Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                    getApplication().sendBroadcast(it);

                    // The emitted user is not read here; the subscription only delays navigation
                    // until the user has loaded. startId is passed along so that stopSelf(startId)
                    // later stops the service only if no newer start has arrived.
                    navigateToNextStop(intent, startId);
                }, throwable -> Crashlytics.logException(throwable));

        // START_REDELIVER_INTENT asks the system to restart the service with the same intent if
        // the process is killed before stopSelf is reached.
        return START_REDELIVER_INTENT;
    }

    private void navigateToNextStop(Intent intent, int startId) {
        boolean checkOff = intent.getBooleanExtra(IntentProvider.EXTRA_CHECK_OFF, false);
        // A one-element array holds the ID so the lambda below can clear it, which a plain
        // captured local would not allow.
        final String[] waypointID = {intent.getStringExtra(IntentProvider.EXTRA_CURRENT_WAYPOINT)};

        // If no active route has been stored, the ID "0" is requested.
        String activeRouteID = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("active_route_id", "0");

        // take(1) limits the work to the first route emitted, so later updates from Firebase do
        // not re-run the check-off and navigation steps.
        RouteProvider.getRouteFromFirebase(getApplicationContext(), false, activeRouteID)
                .take(1)
                .toObservable()
                .flatMap(routeAndMetadata -> {
                    Route route = routeAndMetadata.getRoute();

                    Waypoint currentWaypoint = null;

                    // Check off the current stop if there is one, because this is where we are coming from
                    if (waypointID[0] != null && checkOff) {
                        // Loop through waypoints to find the waypoint we just finished
                        for (int i = 0; i < route.getOrderedWaypoints().size(); i++) {
                            Waypoint waypoint = route.getOrderedWaypoints().get(i);

                            // Only the first waypoint with a matching unique ID is marked done;
                            // its done time is stored in whole seconds since the epoch.
                            if (waypoint.getUniqueID().equals(waypointID[0])) {
                                waypoint.setDone(true);
                                waypoint.setDoneTime(System.currentTimeMillis() / 1000);

                                MixpanelProvider.trackMetrics(getApplicationContext(), waypoint, route.getPositionInRoute(waypoint), "Notification");

                                // Clearing the ID makes the next loop skip its search for this
                                // stop and treat the first pending stop as current.
                                waypointID[0] = null;
                                break;
                            }
                        }
                    }

                    Waypoint nextWaypoint = null;

                    // Loop through waypoints to find the next one that isn't done
                    for (int i = 0; i < route.getOrderedWaypoints().size(); i++) {
                        Waypoint waypoint = route.getOrderedWaypoints().get(i);

                        // This branch runs only when an ID was given but not checked off. When the
                        // named stop is found, it becomes current and i is reset, so later
                        // iterations look for a pending stop to use as nextWaypoint.
                        if (waypointID[0] != null) {

                            if (waypoint.getUniqueID().equals(waypointID[0])) {
                                waypointID[0] = null;
                                currentWaypoint = waypoint;
                                i = 0;
                            }
                            continue;
                        }
                        // If not done and not skipped, set as waypoint
                        if (!waypoint.isDone() && !waypoint.isSkipped()) {
                            if (currentWaypoint != null) {
                                // If current waypoint isn't null then we have found the next after it
                                nextWaypoint = waypoint;

                                break;
                            }

                            currentWaypoint = waypoint;
                        }
                    }

                    // The notification is built before the navigation activity starts, so the
                    // service is in the foreground by the time the user leaves the app.
                    if (currentWaypoint != null) {
                        // Build notification
                        buildNotification(getApplicationContext(), route, currentWaypoint, nextWaypoint);

                        // Navigate
                        Intent navIntent = IntentProvider.navigateToNextStop(getApplicationContext(), currentWaypoint);
                        startActivity(navIntent);

                        // At most a limited number of these events is tracked (25 is passed as the
                        // limit). Each event records the stop's position and the navigation app
                        // chosen in preferences.
                        MixpanelProvider.trackEventUntilLimit(getApplicationContext(), "Navigated to Waypoint",
                                new JSONObject()
                                        .put("Position", route.getPositionInRoute(currentWaypoint))
                                        .put("Navigation app", PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                                                .getString("navigation_app", "Not set")),
                                25);
                    } else {
                        // Get end point from route and navigate there

                        if (route.getWaypointsRemaining() == 0 && route.getEndLocation() != null) {
                            Intent navigateHomeIntent = IntentProvider.navigateToNextStop(getApplicationContext(), route.getEndLocation());
                            startActivity(navigateHomeIntent);

                            // Kill this service, we are finished
                            stopSelf(startId);

                        } else if (route.getWaypointsRemaining() == 0) {
                            stopSelf(startId);

                            // All finished, go back to the main activity
                            Intent mainIntent = IntentProvider.mainActivity(getApplicationContext(), true, false);
                            startActivity(mainIntent);

                        } else {
                            // The error goes to retryWhen, which can resubscribe and so fetch the
                            // route again. An error that still gets through reaches Crashlytics,
                            // and nothing is saved.
                            return Observable.error(new IllegalStateException("Waypoint is null"));
                        }
                    }
                    // The route is emitted in every non-error case, so it is saved even when no
                    // waypoint was checked off.
                    return Observable.just(route);
                })
                .retryWhen(new RetryWithDelay(5, 1000))
                .subscribe(route -> {
                    // Save the updated route
                    new RouteSaver(getApplicationContext()).saveRoute(getApplicationContext(), route, true);
                }, throwable -> {
                    Crashlytics.logException(throwable);
                });
    }

    private void buildNotification(Context context, Route route, Waypoint waypoint, Waypoint nextWaypoint) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on every call, rather than creating a new one per stop.
        PendingIntent mainPendingIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        int total = route.getWaypoints().size();

        Intent navIntent = IntentProvider.navigateToNextStopService(context, true, waypoint, false);
        // The action intent carries the stop now being navigated to, so pressing it starts this
        // service again from that stop.
        PendingIntent navigatePendingIntent = PendingIntent.getService(context, 0, navIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        int remaining = route.getWaypointsRemaining();

        // Notification channels exist only from API 26. The channel is created once, and later
        // calls find it by id and leave its existing settings unchanged.
        if (Utils.hasAPI26()) {
            // Notification channel
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = manager.getNotificationChannel("circuit_01");
            if (channel == null) {
                channel = new NotificationChannel("circuit_01", "Circuit", NotificationManager.IMPORTANCE_HIGH);
                channel.setBypassDnd(true); //Set if it is bypassesDND
                channel.setDescription("Notifications produced by Circuit");
                channel.enableLights(true); //Set if it is enabled
                channel.setLightColor(Color.RED);
                channel.enableVibration(true);
                manager.createNotificationChannel(channel);
            }
        }

        // The remaining count minus one counts the stops after this one. For example, 3 remaining
        // gives "(2 remaining)" and 1 remaining gives "(Last Stop)". Empty or null notes show
        // "Notes: Not set" in both the big and the collapsed text.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "circuit_01")
                .setStyle(new NotificationCompat.BigTextStyle()
                .setBigContentTitle("Navigating to " + waypoint.getAddressLineOne() + ((route.getWaypointsRemaining()-1 > 0) ? " (" + (route.getWaypointsRemaining()-1) + " remaining)" : " (Last Stop)"))
                .bigText((waypoint.getNotes() == null || waypoint.getNotes().isEmpty()) ? "Notes: Not set" : waypoint.getNotes()))
                .setSmallIcon(R.drawable.baseline_flag_white_24)
                .setAutoCancel(false)
                .setContentTitle("Navigating to " + waypoint.getAddressLineOne() + ((route.getWaypointsRemaining()-1 > 0) ? " (" + (route.getWaypointsRemaining()-1) + " remaining)" : " (Last Stop)"))
                .setOngoing(true)
                .setColor(context.getResources().getColor(R.color.colorAccent))
                .setContentText((waypoint.getNotes() == null || waypoint.getNotes().isEmpty()) ? "Notes: Not set" : waypoint.getNotes())
                .setContentIntent(mainPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        if (Utils.hasAPI20()) {
            String actionText = "";

            // If more stops follow, the label is the next stop's address or, when that stop is
            // unknown, a generic string. On the last stop the label depends on whether an end
            // location exists.
            if (route.getWaypointsRemaining()-1 > 0) {
                if (nextWaypoint == null) {
                    actionText = context.getResources().getString(R.string.navigate_to_next_stop).toUpperCase();
                } else {
                    actionText = "Navigate to next: " + nextWaypoint.getAddressLineOne().toUpperCase();
                }
            } else {
                if (route.getEndLocation() != null) {
                    actionText = "NAVIGATE HOME";
                } else {
                    actionText = "FINISH NAVIGATING";
                }
            }

            notification.addAction(new NotificationCompat.Action.Builder(
                    R.drawable.baseline_flag_white_24  ,
                    actionText,
                    navigatePendingIntent).build());
        }

        // Promoting the service to the foreground shows the notification and keeps the service
        // running while the navigation app is in front.
        startForeground(NOTIFICATION_ID, notification.build());
    }
}
