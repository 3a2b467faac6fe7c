/*
 * Holds a set of runnables and a long-keyed cache of long values, and attaches itself to an event
 * bus so that RouteUpdate events published there reach handleEvent. register subscribes through
 * IncidentSubscriber, and onActiveChanged detaches from that same bus and empties the cache.
 * elapsedBetween and isExpired only read the cache, while post and postDelayed change the runnable
 * set. isNear consults the navigation viewport and the account session. A ParkingDetails message
 * is built once, when the class loads.
 */
package com.google.android.libraries.navigation.internal.incident3;

import android.util.LongSparseArray;

import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.clientinfo.MetricCodes;
import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.places.Product;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.routing2.IncidentType;
import com.google.android.libraries.navigation.internal.session4.AccountSession;
import com.google.android.libraries.navigation.internal.location.LocationSignal;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.dispatch.Dispatcher;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.route3.RouteUpdate;
import com.google.android.libraries.navigation.internal.uv.TaskScheduler;
import com.google.android.libraries.navigation.internal.session.Session;
import com.google.android.libraries.navigation.internal.session3.SessionListener;
import com.google.android.libraries.navigation.internal.wb.ChangeSource;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Subscribes to route updates on the event bus and keeps the registered runnables and a cache of
 * per-id timestamps for the current session.
 */

public class IncidentManager implements TaskScheduler, SessionListener {

  public static final Logger logger = Logger.forName("com/google/android/libraries/navigation/internal/vz/b");
  /**
   * Assigned exactly once, by the static initializer, from the builder's final build call.
   */
  private static final ParkingDetails parkingDetails;
  private final Executor executor;
  private final AccountSession evManager;
  private final NavigationContext navigationState;
  private final ConfigProvider eventBus;
  /**
   * Keyed by a long id. get(key, default) lets elapsedBetween fall back without a null check. The
   * presence of an entry is what isExpired tests, and onActiveChanged empties it.
   */
  private final LongSparseArray<Long> cache;
  private final Dispatcher timeSource;
  /**
   * A HashSet, so posting the same Runnable twice keeps a single entry.
   */
  private final Set<Runnable> listeners = new HashSet<>();

  static {
    // Starts from the default instance, so every field not written below keeps its default value.
    ProtoMessage.Builder parkingDetailsBuilder =
        (ParkingDetails.Builder) ParkingDetails.DEFAULT_INSTANCE.newBuilder();
    Product product = Product.PROPERTY_GMM;
    // Each write block first makes the builder's instance mutable if it is not, because the fields
    // are assigned directly on that instance rather than through setters.
    if (!parkingDetailsBuilder.instance.isMutable()) {
      parkingDetailsBuilder.makeMutable();
    }
    ParkingDetails parkingDetails1 = (ParkingDetails) parkingDetailsBuilder.instance;
    parkingDetails1.timeLimit = product.number;
    // Each field write is paired with OR-ing one bit into flags. The three bits used here are
    // distinct, so they accumulate rather than overwrite one another.
    parkingDetails1.flags |= 65536;

    int clientCode = MetricCodes.CLIENT_CODE.value;
    if (!parkingDetails1.isMutable()) {
      parkingDetailsBuilder.makeMutable();
    }
    ParkingDetails parkingDetails2 = (ParkingDetails) parkingDetailsBuilder.instance;
    parkingDetails2.flags |= 64;
    parkingDetails2.capacity = clientCode;

    if (!parkingDetails2.isMutable()) {
      parkingDetailsBuilder.makeMutable();
    }
    ParkingDetails parkingDetails3 = (ParkingDetails) parkingDetailsBuilder.instance;
    parkingDetails3.flags |= 512;
    parkingDetails3.isReserved = true;

    // The built message becomes the class-wide constant.
    parkingDetails = (ParkingDetails) parkingDetailsBuilder.build();
  }

  public IncidentManager(Clock config, ConfigProvider bus, NavigationContext state, AccountSession manager, Executor executor, Dispatcher timeSource) {

    this.executor = executor;
    this.evManager = manager;
    this.navigationState = state;
    this.eventBus = bus;
    this.cache = new LongSparseArray<>();
    this.timeSource = timeSource;
  }

  @Override
  public void register(Session session) {
    // Attaches this instance to eventBus, so RouteUpdate events published there are dispatched to
    // handleEvent.
    IncidentSubscriber.subscribe(eventBus, this);
  }

  @Override
  public void onActiveChanged(boolean active) {
    // Runs for either value of active. It detaches this instance from the bus it was registered on
    // and drops every cached entry.
    eventBus.unregister(this);
    cache.clear();
  }

  @Override
  public final long elapsedBetween(long start, long end) {
    // Looks up start in the cache, using end when there is no entry, then takes the larger value.
    // With no entry the result is end. With start mapped to 500 and end 300 it is 500. With start
    // mapped to 200 and end 300 it is 300.
    return Math.max(end, cache.get(start, end));
  }

  @Override
  public final boolean isExpired(long time) {
    // True exactly when the cache holds a value for this key; the stored value itself is not
    // compared with anything.
    return cache.get(time) != null;
  }

  @Override
  public final void postDelayed(Runnable command) {
    listeners.remove(command);
  }

  @Override
  public final void post(Runnable command) {
    listeners.add(command);
  }

  public final void handleEvent(RouteUpdate payload) {
    LocationSignal location = (LocationSignal) payload.getPayload();
  }

  @Override
  public final boolean isNear(ChangeSource coord) {
    if (!navigationState.getViewport().isEmpty()) {
      IncidentType.INCIDENT_SPEED_LIMIT.equals(coord.getCategory());
    }

    // The account lookup and refresh run only when coord reports itself visible.
    if (coord.isVisible()) {
      evManager.currentAccount();
      evManager.refresh();
    }

    // False is returned whatever the viewport or coord hold.
    return false;
  }
}
