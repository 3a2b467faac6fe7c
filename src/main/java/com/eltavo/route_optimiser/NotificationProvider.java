/*
 * An IntentService that moves navigation on to the next open stop of the active route, or removes
 * the navigation notification. A non-cancel intent shows a toast on the main thread and closes the
 * system dialogs. It then waits for one Firebase auth callback and, when a user is signed in,
 * loads the route whose id is stored in the active_route_id preference. The route is walked in
 * order: the first open stop can be checked off, and the current and following open stops are
 * found. After the route is saved back, an ongoing notification with progress and action buttons
 * is posted. The navigation activity can be started as well. One shared notification id lets each
 * post replace the last one and lets cancel remove it.
 */
package com.eltavo.route_optimiser;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.eltavo.route_optimiser.model.Route;
import com.eltavo.route_optimiser.model.Waypoint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

public class NotificationProvider extends IntentService {

    /**
     * The same id is used for notify and for both cancel paths, so there is only ever one
     * navigation notification.
     */
    private static final int NOTIFICATION_ID = 1001;

    public NotificationProvider() {
        // IntentService uses this name for its worker thread.
        super("SimpleIntentService");
    }

    /**
     * current must not be null. A null next means current is the last stop, which changes the
     * title and the set of action buttons.
     */
    private static void buildNotification(final Context context, final Route route, @NonNull final Waypoint current, @Nullable final Waypoint next) {
        // Tapping the body of the notification opens MainActivity.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent navigatePendingIntent;
        PendingIntent cancelPendingIntent;

        // The action buttons wrap service intents from IntentProvider, so a tap comes back to a
        // service and not to an activity.
        navigatePendingIntent = PendingIntent.getService(context, 0, IntentProvider.navigateToNextStopService(context, true, false),
                PendingIntent.FLAG_UPDATE_CURRENT);
        cancelPendingIntent = PendingIntent.getService(context, 0, IntentProvider.cancelNavigateToNextStopService(context), PendingIntent.FLAG_UPDATE_CURRENT);

        // Stops not counted as remaining are taken as completed. With 10 waypoints and 4
        // remaining, 6 are completed and the progress bar shows 6 of 10. The title subtracts the
        // current stop, so it reads "(3 remaining)".
        int completed = route.getWaypoints().size() - route.getWaypointsRemaining();

        // From API 26 a notification needs a channel. The channel is created only when the lookup
        // returns null, so later calls reuse the one already registered.
        if (Utils.hasAPI26()) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "circuit_01";

            NotificationChannel channel = mNotificationManager.getNotificationChannel(channelId);

            if (channel == null) {
                int importance = NotificationManager.IMPORTANCE_MAX;
                channel = new NotificationChannel(channelId, "Circuit", importance);
                channel.setDescription("Notifications produced by Circuit");
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(true);
                mNotificationManager.createNotificationChannel(channel);
            }
        }
        // The builder uses the same channel id. PRIORITY_MAX applies on older APIs where channels
        // do not exist, and ongoing keeps the user from swiping the notification away.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "circuit_01")
                .setSmallIcon(R.drawable.com_mixpanel_android_arrowright_states)
                .setAutoCancel(true)
                .setContentTitle("Navigating to " + current.getAddressLineOne()
                        + (next != null ? " (" + (route.getWaypointsRemaining() - 1) + " remaining)" : " (Last Stop)"))
                .setOngoing(true)
                .setColor(context.getResources().getColor(R.color.calendar_selected_date_text))
                .setProgress(route.getWaypoints().size(), completed, false)
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        // Buttons are added only from API 20. With a next stop there are two buttons, NAVIGATE TO
        // NEXT and QUIT. On the last stop there is only FINISH NAVIGATING, which sends the same
        // navigate intent.
        if (Utils.hasAPI20()) {
            builder.addAction(new NotificationCompat.Action.Builder(R.drawable.com_mixpanel_android_arrowright_states, next != null ? "NAVIGATE TO NEXT" : "FINISH NAVIGATING", navigatePendingIntent).build());
            if (next != null) {
                builder.addAction(new NotificationCompat.Action.Builder(R.drawable.com_mixpanel_android_arrowright_states, "QUIT", cancelPendingIntent).build());
            }
        }

        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under the fixed id replaces any earlier navigation notification rather than
        // adding a new one.
        mNotifyMgr.notify(NOTIFICATION_ID, builder.build());
    }

    private void navigateToNextStop(Intent intent) {
        // Each flag is wrapped in a one-element array so the anonymous listener below can read it
        // and clear it. checkoff is cleared after its first use, so at most one stop is marked
        // done.
        final boolean[] checkoff = new boolean[]{intent.getBooleanExtra(IntentProvider.EXTRA_CHECK_OFF, false)};
        final boolean[] notificationOnly = new boolean[]{intent.getBooleanExtra(IntentProvider.EXTRA_NOTIFICATION_ONLY, false)};

        RouteProvider.getRouteFromFirebase(getApplicationContext(), true, PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("active_route_id", "0"), new RouteProvider.OnRouteReadyListener() {
            @Override
            public void onDatabaseError(String message) {
                // A database error is only reported to Mixpanel and flushed. The notification is
                // left as it was, and any failure while reporting is ignored.
                try {
                    MixpanelProvider.getMixpanel(getApplicationContext()).track("Navigation Error", new JSONObject().put("Reason", message));
                    MixpanelProvider.getMixpanel(getApplicationContext()).flush();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onRouteReady(final Route route) {
                Waypoint prev = null;
                Waypoint next = null;

                // Optionally check off the first open stop, then find the current and the following open stop
                for (int i = 0; i < route.getOrderedWaypoints().size(); i++) {
                    Waypoint w = route.getOrderedWaypoints().get(i);
                    // Take the ordered stops A done, B open, C skipped, D open and E open. With
                    // checkoff set, B is marked done, D becomes prev and E becomes next, and the
                    // loop stops. Without checkoff, prev is B and next is D.
                    if (prev == null && !w.isDone() && !w.isSkipped()) {
                        if (checkoff[0]) {
                            checkoff[0] = false;
                            w.setDone(true);
                            // The tracked flag makes sure each stop sends at most one Completed
                            // Stop event, even if it is checked off again later.
                            if (!w.isTracked()) {
                                w.setTracked(true);
                                MixpanelProvider.trackMetrics(getApplicationContext(), w, route.getPositionInRoute(w), "Notification");
                            }
                        } else {
                            prev = w;
                        }
                    } else if (prev != null && !w.isDone() && !w.isSkipped()) {
                        next = w;
                        break;
                    }
                }
                // commit writes the flag synchronously before the route is saved.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("should_update_route", true).commit();

                final Waypoint finalPrev = prev;
                final Waypoint finalNext = next;
                // The notification and the activity launch wait for the save callback, so they
                // follow the route as saved, including any stop just checked off.
                RouteProvider.saveRouteToFirebase(route, new RouteProvider.OnRouteSavedListener() {
                    @Override
                    public void onRouteSaved(String id) {
                        // prev is null when no open stop is left, and then the notification is
                        // removed instead of being posted.
                        if (finalPrev != null) {
                            try {
                                // If building the notification or starting the activity throws,
                                // the activity from IntentProvider.googleMapsPlayStore is started
                                // instead. With notificationOnly set, only the notification is
                                // updated.
                                buildNotification(getBaseContext(), route, finalPrev, finalNext);
                                if (!notificationOnly[0]) {
                                    getApplicationContext().startActivity(IntentProvider.navigateToNextStop(getApplicationContext(), finalPrev));
                                }
                            } catch (Exception e) {
                                getApplicationContext().startActivity(IntentProvider.googleMapsPlayStore());
                            }
                        } else {
                            ((NotificationManager)getApplicationContext().getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // A cancel intent only removes the notification and does not load the route.
        boolean cancel = intent.getBooleanExtra(IntentProvider.EXTRA_CANCEL, false);
        final boolean[] notificationOnly = new boolean[]{intent.getBooleanExtra(IntentProvider.EXTRA_NOTIFICATION_ONLY, false)};

        if (!cancel) {
            // onHandleIntent runs on a worker thread, so the toast and the broadcast are moved
            // onto the main thread. Closing the system dialogs collapses the notification shade
            // after a button is tapped.
            Observable.just("")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        Toast.makeText(getApplicationContext(), "Navigating to stop..", Toast.LENGTH_SHORT).show();
                        Intent closeDialogsIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                        getApplication().sendBroadcast(closeDialogsIntent);
                    });

            // Firebase calls the listener with the current auth state once it is registered. The
            // listener removes itself on that first call, so each intent navigates at most once,
            // and only when a user is signed in.
            FirebaseAuth.getInstance().addAuthStateListener(new FirebaseAuth.AuthStateListener() {
                @Override
                public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                    firebaseAuth.removeAuthStateListener(this);
                    if (firebaseAuth.getCurrentUser() != null) {
                        navigateToNextStop(intent);
                    } else {
                        try {
                            if (notificationOnly[0]) {
                            }
                        } catch (Exception ignored) {}
                    }
                }
            });


        } else {
            ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
    }
}
