/*
 * Shows each saved route as a card with its title, a stops, distance and duration summary, and a
 * small map of its stops that takes no clicks. Once at least one route exists, one extra card for
 * creating a new route follows the route cards. Binding a route card waits until the card's map is
 * ready. setupMapData then builds marker options off the main thread, puts the markers on the
 * cleared map, and hands over to drawMapData, which layers the pins and calls updateCameraPosition
 * to fit the stops and fade the map in. Marker options and markers are stored on each Waypoint, so
 * these steps share state through the Route objects. Card taps, the new-route card and title edits
 * are reported through OnInteractionListener.
 */
package com.eltavo.route_optimiser.route_browser;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.StopOptions;
import com.eltavo.route_optimiser.TypefaceProvider;
import com.eltavo.route_optimiser.Utils;
import com.eltavo.route_optimiser.model.Route;
import com.eltavo.route_optimiser.model.Waypoint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class RouteBrowserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Marker z-indexes, where a higher value draws on top: the next stop (6) covers the stop
     * before it (5), which covers the rest (3). Every marker starts at 1.0 when it is added.
     */
    private static final float ACTIVE_WAYPOINT_DEPTH = 6.0f;
    private static final float PREVIOUS_WAYPOINT_DEPTH = 5.0f;
    private static final float INACTIVE_WAYPOINT_DEPTH = 3.0f;

    /**
     * Backing list read directly by every adapter method. setRoutes only replaces the reference
     * and sends no change notification.
     */
    ArrayList<Route> routes;

    /**
     * View types returned by getItemViewType: positions inside routes are route cards, and the
     * single position after them is the new-route card.
     */
    public int VIEWHOLDER_TYPE_ROUTE = 0;
    public int VIEWHOLDER_TYPE_NEW_ROUTE = 1;

    BitmapDescriptor pinInactive;
    BitmapDescriptor pinNoDetail;

    public int activeBlue;
    public int inactiveBlue;

    private OnInteractionListener listener;

    /**
     * Decodes the pin bitmaps and reads the two colours once, so binding each card does not repeat
     * this resource work.
     */
    public RouteBrowserAdapter(Context context, ArrayList<Route> routes, OnInteractionListener listener) {
        this.routes = routes;

        pinInactive = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.pin));
        pinNoDetail = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.pin_generic));

        activeBlue = context.getResources().getColor(R.color.remaining_blue);
        inactiveBlue = context.getResources().getColor(R.color.done_blue);

        this.listener = listener;
    }

    /**
     * Orders the route's markers by depth, sets the start and end pins and moves the camera.
     * @param context The context used to load the pin bitmaps
     * @param mapView The view displaying the map
     * @param mMap The map holding the markers
     * @param activeRoute The route being drawn
     */
    private void drawMapData(final Context context, final MapView mapView, GoogleMap mMap, Route activeRoute) {

        // indexOf gives -1 when the next stop is not in the ordered list, and the layering below
        // treats that as a finished route. Every step other than 2 counts as planning.
        Waypoint nextWaypoint = activeRoute.getNextWaypoint();
        int activeWaypointIndex = activeRoute.getOrderedWaypoints().indexOf(nextWaypoint);
        boolean planningMode = activeRoute.getCurrentStep() != 2;

        for (int i = 0; i < activeRoute.getOrderedWaypoints().size(); i++) {
            Waypoint waypoint = activeRoute.getOrderedWaypoints().get(i);

            // Stops without a marker (no position, or not yet added) and skipped stops keep
            // whatever depth they already have.
            if (waypoint.getOptions() == null || waypoint.getOptions().getMarker() == null || waypoint.isSkipped()) {
                continue;
            }

            //The next stop sits on top of all others.
            if (i == activeWaypointIndex) {
                waypoint.getOptions().getMarker().setZIndex(ACTIVE_WAYPOINT_DEPTH);
            } else {
                //The stop just before the next one, and the last stop once there is no next one, stay above the rest.
                if (i != activeWaypointIndex - 1 && !(i == activeRoute.getWaypointSize() - 1 && activeWaypointIndex == -1)) {
                    // Only calls setZIndex when the value would actually change.
                    if (waypoint.getOptions().getMarker().getZIndex() != INACTIVE_WAYPOINT_DEPTH) {
                        waypoint.getOptions().getMarker().setZIndex(INACTIVE_WAYPOINT_DEPTH);
                    }
                } else {
                    waypoint.getOptions().getMarker().setZIndex(PREVIOUS_WAYPOINT_DEPTH);
                }
            }
        }

        if (activeRoute.getStartLocation() != null) {
            Waypoint start = activeRoute.getStartLocation();
            // The start pin gets its start icon only outside planning mode and while the next stop
            // is at index 0, that is, before the first stop is reached.
            if (start.getOptions() != null && !planningMode && activeWaypointIndex == 0) {
                if (start.getOptions().getMarker() != null) {
                    start.getOptions().getMarker().setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.pin_start)));
                    start.getOptions().getMarker().setZIndex(INACTIVE_WAYPOINT_DEPTH);
                }
            }
        }

        if (activeRoute.getEndLocation() != null) {
            Waypoint end = activeRoute.getEndLocation();
            // The end pin gets its end icon during planning or while a next stop exists. Once no
            // next stop is found it keeps its current icon.
            if (end.getOptions() != null && (planningMode || activeWaypointIndex != -1)) {
                if (end.getOptions().getMarker() != null) {
                    end.getOptions().getMarker().setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.pin_end)));
                    end.getOptions().getMarker().setZIndex(INACTIVE_WAYPOINT_DEPTH);
                }
            }
        }

        updateCameraPosition(mapView, mMap, activeRoute);
    }

    private void setupMapData(final Context context, final MapView mapView, final GoogleMap mMap, final Route activeRoute) {

        // Each stream emits only empty strings as signals, and the values are ignored. The real
        // output is the StopOptions written onto each Waypoint. Waypoints are iterated on the main
        // thread and converted on the single background scheduler.
        Observable<String> waypoints = Observable.fromIterable(activeRoute.getOrderedWaypoints())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.single())
                .map(waypoint -> {
                    MarkerOptions markerOptions = new MarkerOptions();
                    PolylineOptions lineOptions = new PolylineOptions();
                    if (waypoint != null) {
                        // A stop whose latitude is -1 still gets StopOptions, but its marker
                        // options have no position, so the main-thread step below skips adding its
                        // marker.
                        if (waypoint.getLatitude() != -1) {
                            markerOptions.position(new LatLng(waypoint.getLatitude(), waypoint.getLongitude())).title(waypoint.getAddressLineOne()).anchor(0.5f, 0.85f).zIndex(1.0f);
                        }
                        waypoint.setOptions(new StopOptions(lineOptions, markerOptions));
                    }
                    return "";
                });

        // Start and end pins are anchored at their centre, while stop pins are anchored near the
        // bottom, and the start gets no line options. When the route has no start or end, a single
        // empty string stands in its place.
        Observable<String> start = activeRoute.getStartLocation() != null ? Observable.just(activeRoute.getStartLocation())
                        .subscribeOn(Schedulers.single())
                        .map(waypoint -> {
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(new LatLng(waypoint.getLatitude(), waypoint.getLongitude())).title(waypoint.getAddressLineOne()).icon(pinInactive).anchor(0.5f, 0.5f).zIndex(1.0f);
                            waypoint.setOptions(new StopOptions(null, markerOptions));
                            return "";
                        })
                        :
                        Observable.just("");

        Observable<String> end = activeRoute.getEndLocation() != null ? Observable.just(activeRoute.getEndLocation())
                        .subscribeOn(Schedulers.single())
                        .map(waypoint -> {
                            MarkerOptions markerOptions = new MarkerOptions();
                            PolylineOptions lineOptions = new PolylineOptions();
                            markerOptions.position(new LatLng(waypoint.getLatitude(), waypoint.getLongitude())).title(waypoint.getAddressLineOne()).icon(pinInactive).anchor(0.5f, 0.5f).zIndex(1.0f);
                            waypoint.setOptions(new StopOptions(lineOptions, markerOptions));

                            return "";
                        })
                        :
                        Observable.just("");

        // concat subscribes to the three streams one after another, so doOnComplete runs only
        // after the waypoints, the start and the end all have their options. The map work then
        // runs on the main thread, where GoogleMap calls must be made.
        Observable.concat(waypoints, start, end)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    // Clearing first removes markers left from a route bound earlier to this
                    // recycled card, so repeated binds do not stack pins.
                    mMap.clear();
                    for (Waypoint waypoint : activeRoute.getOrderedWaypoints()) {
                        // Stops without a position are skipped here. The start and end are added
                        // without this check, because their options are always given a position
                        // above.
                        if (waypoint.getOptions() != null && waypoint.getOptions().getMarkerOptions().getPosition() != null)
                            waypoint.getOptions().setMarker(mMap.addMarker(waypoint.getOptions().getMarkerOptions()));
                    }
                    if (activeRoute.getStartLocation() != null) {
                        activeRoute.getStartLocation().getOptions().setMarker(mMap.addMarker(activeRoute.getStartLocation().getOptions().getMarkerOptions()));
                    }
                    if (activeRoute.getEndLocation() != null) {
                        activeRoute.getEndLocation().getOptions().setMarker(mMap.addMarker(activeRoute.getEndLocation().getOptions().getMarkerOptions()));
                    }
                    drawMapData(context, mapView, mMap, activeRoute);
                })
                .subscribe(
                        routeStops -> {
                        },
                        err -> {
                            // Any failure is logged, and the whole setup is retried one second
                            // later on the main thread. A failure of the timer itself is sent to
                            // Crashlytics.
                            Log.e("LOG", "err", err);
                            Observable.timer(1000, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            ok -> {
                                                setupMapData(context, mapView, mMap, activeRoute);
                                            },
                                            reallyBadError -> {
                                                Crashlytics.logException(reallyBadError);
                                            });
                        }
                );

    }

    @Override
    public int getItemCount() {
        // The new-route card appears only when at least one route exists. For example, 0 routes
        // give 0 items, while 3 routes give 4 items, with the new-route card at position 3.
        if(routes.size() == 0){
            return 0;
        } else {
            return routes.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position < routes.size() ? VIEWHOLDER_TYPE_ROUTE : VIEWHOLDER_TYPE_NEW_ROUTE;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolderRaw, int position) {
        if (getItemViewType(position) == VIEWHOLDER_TYPE_ROUTE) {
            RouteViewHolder viewHolder = (RouteViewHolder) viewHolderRaw;
            Route route = routes.get(position);
            viewHolder.routeTitle.setText(route.getTitle() != null && !route.getTitle().isEmpty() ? route.getTitle() : "Unnamed route");
            // Builds text such as "<count> <stops text> • <distance>", and adds " • <time>" only
            // when the duration is above 0.
            String details = route.getOrderedWaypoints().size() + " " + viewHolder.itemView.getContext().getString(R.string.stops) + " • "
                    + Utils.metersToCorrectUnit(viewHolder.itemView.getContext(), route.getDistanceMeters())
                    + (route.getDurationSeconds() > 0 ? (" • " + Utils.getTimeString(route.getDurationSeconds())) : "");
            viewHolder.routeInfo.setText(details);
            // map is set later by the view holder's OnMapReadyCallback. Until then the bind is
            // retried every 500 ms using the holder's current position. The retry is dropped if
            // the holder has left the list or now sits on the new-route slot.
            if (viewHolder.map != null) {
                setupMapData(viewHolder.itemView.getContext(), viewHolder.mapView, viewHolder.map, route);
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        int current = viewHolderRaw.getAdapterPosition();
                        if (current != RecyclerView.NO_POSITION && current < routes.size()) {
                            onBindViewHolder(viewHolderRaw, current);
                        }
                    }
                }, 500);
            }
        }
        else {
            NewRouteViewHolder viewHolder = (NewRouteViewHolder) viewHolderRaw;
        }
        Log.e("LOG", "Binded: " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("LOG", "Created Viewholder");
        if (viewType == VIEWHOLDER_TYPE_ROUTE) {
            return new RouteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.route_viewholder, parent, false));
        }
        else {
            return new NewRouteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_route_viewholder, parent, false));
        }
    }

    /**
     * Card for one route. Its map arrives asynchronously and is stored in map, which
     * onBindViewHolder checks before drawing.
     */
    public class RouteViewHolder extends RecyclerView.ViewHolder {

        private TextView routeTitle, routeInfo;

        private GoogleMap map;
        private MapView mapView;

        public RouteViewHolder(View view) {
            super(view);
            routeTitle = (TextView) view.findViewById(R.id.route_browser_route_title);
            routeInfo = (TextView) view.findViewById(R.id.route_browser_route_details);
            routeTitle.setTypeface(TypefaceProvider.getTypeFace(view.getContext(), "Roboto-Bold"));
            routeInfo.setTypeface(TypefaceProvider.getTypeFace(view.getContext(), "Roboto-Medium"));

            mapView = (MapView) view.findViewById(R.id.route_browser_map);

            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap mMap) {

                    // Turns off the location layer and its button, so the preview shows only the
                    // route.
                    mMap.setMyLocationEnabled(false);
                    mMap.getUiSettings().setMyLocationButtonEnabled(false);

                    map = mMap;
                    // The map itself takes no clicks; route selection is handled by the card's
                    // listener below.
                    mapView.setClickable(false);
                }
            });

            // MapView needs onCreate forwarded before it can show a map; null means there is no
            // saved state.
            mapView.onCreate(null);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition maps the tapped card back to its Route in the current
                    // list.
                    listener.onRouteClicked(routes.get(RouteViewHolder.this.getLayoutPosition()));
                }
            });

            routeTitle.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only edits made while the title has focus are reported, so the setText calls
                    // in onBindViewHolder never fire onTitleChanged.
                    if(routeTitle.isFocused()){
                        listener.onTitleChanged(routes.get(RouteViewHolder.this.getLayoutPosition()), s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Trailing card that starts a new route. Its text views only receive fonts here.
     */
    public class NewRouteViewHolder extends RecyclerView.ViewHolder {

        private TextView routeTitle, routeInfo;

        public NewRouteViewHolder(View view) {
            super(view);
            routeTitle = (TextView) view.findViewById(R.id.route_browser_route_title);
            routeInfo = (TextView) view.findViewById(R.id.route_browser_route_details);
            routeTitle.setTypeface(TypefaceProvider.getTypeFace(view.getContext(), "Roboto-Bold"));
            routeInfo.setTypeface(TypefaceProvider.getTypeFace(view.getContext(), "Roboto-Medium"));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onNewRouteClicked();
                }
            });
        }
    }

    /**
     * Replaces the existing routes array.
     * @param routes The new set of routes to show
     */
    public void setRoutes(ArrayList<Route> routes) {
        // Only swaps the reference. getItemCount and binding use the new list from then on, but
        // the RecyclerView must be notified separately.
        this.routes = routes;
    }

    /**
     * Update the camera position of the Google Maps camera so that it fits all stops of the route,
     * then fade the map in.
     *
     * @param mapView The view used to display the map to the user
     * @param map The actual map to bind to
     * @param activeRoute The route whose stops are shown
     */
    public void updateCameraPosition(MapView mapView, GoogleMap map, Route activeRoute) {
        // If the map is not ready yet, the same call is posted again after 250 ms instead of
        // drawing.
        if (map == null) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    updateCameraPosition(mapView, map, activeRoute);
                }
            }, 250);
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // LatLngBounds.Builder.build throws when no point was included, so the camera moves only
        // when there is at least one stop. The padding is 0.
        if (activeRoute.getOrderedWaypoints().size() > 0) {
            for (int i = 0; i < activeRoute.getOrderedWaypoints().size(); i++) {
                Waypoint stop = activeRoute.getOrderedWaypoints().get(i);
                builder.include(new LatLng(stop.getLatitude(), stop.getLongitude()));
            }
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
        }

        // The map fades to full opacity over 350 ms after a 250 ms delay, whether or not the
        // camera moved.
        mapView.animate().alpha(1.0f).setDuration(350).setStartDelay(250).setInterpolator(new LinearInterpolator()).start();
    }

    /**
     * Callbacks the hosting screen implements: a route card tap, a tap on the new-route card, and
     * a title edit together with its new text.
     */
    public interface OnInteractionListener{
        void onRouteClicked(Route routeClicked);
        void onNewRouteClicked();
        void onTitleChanged(Route routeEdited, String title);
    }


}
