/*
 * A foreground service that keeps a floating card over other apps and an ongoing notification for
 * the active route. onCreate posts a generic notification. The first onStartCommand builds the
 * ChatHead, adds it to the window and subscribes to the active route. Each route emission then
 * rebuilds the notification under the same id, with progress and stop actions. A tap on the
 * collapsed card fetches one route snapshot, fills the card and expands it; a tap on the expanded
 * card collapses it. onDestroy disposes the route subscription.
 */
package com.eltavo.route_optimiser.routing;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.preference.PreferenceManager;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.legacy.widget.Space;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.eltavo.route_optimiser.IntentProvider;
import com.eltavo.route_optimiser.MainActivity;
import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.RouteProvider;
import com.eltavo.route_optimiser.Utils;
import com.eltavo.route_optimiser.model.Route;
import com.eltavo.route_optimiser.model.Waypoint;
import com.eltavo.route_optimiser.routing.floatingview.FloatingViewListener;
import com.eltavo.route_optimiser.routing.floatingview.FloatingViewManager;
import com.eltavo.route_optimiser.rx.RouteAndMetadata;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public class RoutingService extends Service implements FloatingViewListener {

    private static final String TAG = "ChatHeadService";

    /**
     * Set on the first onStartCommand; onStartCommand checks it so a second card is never added.
     */
    private FloatingViewManager mFloatingViewManager;

    ChatHead iconView;

    /**
     * True while the card shows its expanded group. The click listener reads it to decide between
     * collapsing and loading a route.
     */
    AtomicBoolean isExpanded = new AtomicBoolean();

    /**
     * Stays subscribed for the whole life of the service and reposts the notification on each
     * emission.
     */
    private Disposable routeSubscription;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding returns null.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A null route gives the generic notification. Later calls reuse id 1, so each route
        // update replaces this notification instead of adding another.
        startForeground(1, buildNotification(getApplicationContext(), null));
    }

    private Notification buildNotification(Context context, Route r) {

        Intent resultIntent = new Intent(context, MainActivity.class);
        // Tapping the notification body opens MainActivity.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent navigateIntent = IntentProvider.navigateToNextStopService(context, true, null, false);
        PendingIntent navigatePendingIntent = PendingIntent.getService(context, 0, navigateIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent cancelIntent = IntentProvider.cancelNavigateToNextStopService(context);
        PendingIntent cancelPendingIntent = PendingIntent.getService(context, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Notification channels exist only from API 26. The lookup by id creates the channel on
        // the first call only; later builds reuse it.
        if (Utils.hasAPI26()) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager.getNotificationChannel("circuit_01") == null) {

                NotificationChannel mChannel = new NotificationChannel(
                        "circuit_01",
                        "Circuit",
                        NotificationManager.IMPORTANCE_MAX
                );
                mChannel.setDescription("Notifications produced by Circuit");
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.enableVibration(true);
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        NotificationCompat.Builder builder;

        // With a route, the loop keeps the first two ordered waypoints that are neither skipped
        // nor done. lastStop is the stop being driven to, and nextStop is the one after it, or
        // null if no other open stop exists. For example, ordered [A done, B skipped, C, D] gives
        // lastStop C and nextStop D.
        if (r != null) {
            Waypoint lastStop = null;
            Waypoint nextStop = null;
            for (int i = 0; i < r.getOrderedWaypoints().size(); i ++) {
                Waypoint candidate = r.getOrderedWaypoints().get(i);
                if (!candidate.isSkipped() && !candidate.isDone()) {
                    if (lastStop != null) {nextStop = candidate; break;}
                    lastStop = candidate;
                }
            }
            // Stops no longer remaining; e.g. 10 waypoints with 4 remaining puts the bar at 6 of
            // 10.
            int progress = r.getWaypoints().size() - r.getWaypointsRemaining();
            // Subtracting one leaves out the stop being navigated to, so 4 remaining shows "(3
            // remaining)". With no following stop, the title says last stop instead.
            builder = new NotificationCompat.Builder(context, "circuit_01")
                    .setSmallIcon(R.drawable.ic_flag_black_24dp)
                    .setAutoCancel(true)
                    .setContentTitle("Navigating to " + lastStop.getAddressLineOne()
                            + ((nextStop != null) ? " (" + (r.getWaypointsRemaining() - 1) + " remaining)" : " (Last Stop)"))
                    .setOngoing(true)
                    .setColor(context.getResources().getColor(R.color.colorAccent))
                    .setProgress(r.getWaypoints().size(), progress, false)
                    .setContentIntent(resultPendingIntent)
                    .setPriority(Notification.PRIORITY_MAX);

            // Actions are added only when Utils.hasAPI20 is true. The first action sends the
            // navigate intent and is labelled finish when no stop follows. Quit is offered only
            // while another stop follows.
            if (Utils.hasAPI20()) {
                builder.addAction(new NotificationCompat.Action.Builder(R.drawable.ic_flag_black_24dp, (nextStop != null)
                        ? context.getResources().getString(R.string.navigate_to_next_stop).toUpperCase()
                        : "FINISH NAVIGATING"
                        , navigatePendingIntent).build());
                if (nextStop != null) {
                    builder.addAction(new NotificationCompat.Action.Builder(R.drawable.ic_flag_black_24dp, "QUIT"
                            , cancelPendingIntent).build());
                }
            }
        } else {
            // The no-route case used from onCreate: a generic title with no progress bar and no
            // actions.
            builder = new NotificationCompat.Builder(context, "circuit_01")
                    .setSmallIcon(R.drawable.ic_flag_black_24dp)
                    .setAutoCancel(true)
                    .setContentTitle("Navigating via Circuit")
                    .setOngoing(true)
                    .setColor(context.getResources().getColor(R.color.colorAccent))
                    .setContentIntent(resultPendingIntent)
                    .setPriority(Notification.PRIORITY_MAX);
        }

        return builder.build();
    }

    /**
     * Switches the card between states by resizing the spacer inside it. Collapsed wraps its
     * content; expanded takes the screen width minus 64dp. The two ChatHead groups swap visibility
     * to match. Both callers run it on the main thread, which it needs because it changes views.
     */
    final void toggleSize() {
        boolean currentlyExpanded = isExpanded.get();

        Space s = iconView.findViewById(R.id.spacer);

        //Get the current layout params
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) s.getLayoutParams();

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Full display width in pixels. For example, on a 1080 px screen where Utils.dpToPx(64)
        // returns 128, the expanded spacer is 952 px wide.
        wm.getDefaultDisplay().getMetrics(metrics);

        if (isExpanded.get()) {
            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            iconView.expandedGroup.setVisibility(View.GONE);
            iconView.collapsedGroup.setVisibility(View.VISIBLE);
        } else {
            params.width = metrics.widthPixels - Utils.dpToPx(64);
            iconView.expandedGroup.setVisibility(View.VISIBLE);
            iconView.collapsedGroup.setVisibility(View.GONE);
        }

        //Apply the updated layout params
        s.setLayoutParams(params);

        // The flag is flipped after the views change, so it always describes the state just
        // applied.
        isExpanded.set(!isExpanded.get());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //avoid drawing chathead icon multiple times
        if (mFloatingViewManager != null) {
            // Later start requests reuse the existing card and subscription and return
            // START_STICKY, while the first start returns START_REDELIVER_INTENT.
            return START_STICKY;
        }

        iconView = new ChatHead(this);

        // Matches the collapsed state set by ChatHead.setup.
        isExpanded.set(false);

        iconView.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {

                // An expanded tap only collapses. A collapsed tap loads the active route first, so
                // the card shows current data before it grows.
                if (isExpanded.get()) {
                    toggleSize();
                } else {
                    // The route id comes from the default shared preferences under
                    // active_route_id. take(1) keeps only the first emission, so each tap causes a
                    // single update and its subscription completes by itself. observeOn runs
                    // setRoute and toggleSize on the main thread.
                    RouteProvider.getRouteFromFirebase(
                            getApplicationContext(),
                            false,
                            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("active_route_id", "0")
                    ).take(1).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    routeAndMetadata -> {
                                        iconView.setRoute(routeAndMetadata.getRoute());
                                        toggleSize();
                                    }
                                    , throwable -> {
                                        // On failure the error is logged and the card stays
                                        // collapsed.
                                        Crashlytics.logException(throwable);
                                    }
                            );
                }
            }
        });

        // The service serves as both the context and the FloatingViewListener for the manager.
        mFloatingViewManager = new FloatingViewManager(this, this);

        mFloatingViewManager.setFixedTrashIconImage(R.drawable.ic_delete_black_24dp);
        mFloatingViewManager.setActionTrashIconImage(R.drawable.ic_delete_black_24dp);

        final FloatingViewManager.Options options = new FloatingViewManager.Options();

        options.moveDirection = 5;

        // From here the card is drawn over other apps until the manager removes it.
        mFloatingViewManager.addViewToWindow(iconView, options);

        // The same route lookup as the click handler but without take(1). Every emission builds a
        // notification for that route and reposts it under id 1.
        routeSubscription = RouteProvider.getRouteFromFirebase(
                getApplicationContext(),
                false,
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("active_route_id", "0")
        ).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        routeAndMetadata -> startForeground(1, buildNotification(getApplicationContext(), routeAndMetadata.getRoute()))
                        , throwable -> {
                            Crashlytics.logException(throwable);
                        }
                );

        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        // Stopping the service ends the route updates, so the notification is no longer re-posted.
        if (routeSubscription != null) {
            // routeSubscription is still null if the service stops before onStartCommand has run.
            routeSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onFinishFloatingView() {

    }

    @Override
    public void onTouchFinished(boolean isFinishing, int x, int y) {
    }
}
