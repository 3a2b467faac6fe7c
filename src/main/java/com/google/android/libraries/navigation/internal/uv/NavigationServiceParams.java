package com.google.android.libraries.navigation.internal.uv;

import android.net.Uri;
import android.util.Base64;

import com.google.android.libraries.navigation.internal.aae.Checks;
import com.google.android.libraries.navigation.internal.afo.EncodedTrip;
import com.google.android.libraries.navigation.internal.routing3.GuidedRoute;
import com.google.android.libraries.navigation.internal.ul.NavigationMode;
import com.google.android.libraries.navigation.internal.cache3.ItemStorage;
import com.google.android.libraries.navigation.internal.vb.EventSourceBase;
import com.google.android.libraries.navigation.internal.ld.Trace;
import com.google.android.libraries.navigation.internal.ld.TraceSection;

import java.io.IOException;
import java.io.Serializable;

/** Params for NavigationService. Immutable. */
public final class NavigationServiceParams {
  public final long timeMillis;
  public final NavigationMode mode;

  /** The route to navigate. Required when mode is GUIDED_NAV. */
  private final GuidedRoute guidedRoute;

  public final int index;
  public final boolean hasDepartureTime;
  public final boolean useTrafficUpdates;
  public final boolean dynamicReroute;
  public final boolean fasterRouteAlerts;
  public final String routeName;

  /** The free-nav route. Required when mode is FREE_NAV. */
  private final EventSourceBase freeNavRoute;

  public final EncodedTrip tripHistory;
  public final boolean interruptPlayback;

  /**
   * Copies every builder field, then requires the route matching the mode, so a guided or free
   * build without its route fails here rather than later in toUri. Any mode other than these two
   * throws.
   */
  public NavigationServiceParams(NavigationServiceParamsBuilder builder) {
    this.mode = builder.mode;
    this.timeMillis = builder.timeMillis;
    this.guidedRoute = builder.guidedRoute;
    this.index = builder.index;
    this.hasDepartureTime = builder.hasDepartureTime;
    this.useTrafficUpdates = builder.useTrafficUpdates;
    this.dynamicReroute = builder.dynamicReroute;
    this.fasterRouteAlerts = builder.fasterRouteAlerts;
    this.routeName = builder.routeName;
    this.freeNavRoute = builder.freeNavRoute;
    this.tripHistory = builder.tripHistory;
    this.interruptPlayback = builder.interruptPlayback;
    if (mode == NavigationMode.GUIDED_NAV) {
      Checks.checkNotNull(guidedRoute);
    } else if (mode == NavigationMode.FREE_NAV) {
      Checks.checkNotNull(freeNavRoute);
    } else {
      throw new IllegalStateException("Unrecognized mode: " + mode);
    }
  }

  /**
   * The same store must later be given to fromUri, since the URI carries only the keys that save
   * returns, not the routes themselves.
   */
  public final Uri toUri(ItemStorage store) {
    try (TraceSection trace = Trace.beginSection("NavigationServiceParams.toUri")) {
      Uri.Builder uriBuilder = Uri.parse("nav://params").buildUpon();

      uriBuilder.appendQueryParameter("m", mode.key);
      uriBuilder.appendQueryParameter("t", String.valueOf(timeMillis));

      if (mode == NavigationMode.GUIDED_NAV) {
        uriBuilder.appendQueryParameter("d", store.save(guidedRoute));
        uriBuilder.appendQueryParameter("idx", String.valueOf(index));
        uriBuilder.appendQueryParameter("hdp", String.valueOf(hasDepartureTime));
        uriBuilder.appendQueryParameter("dtu", String.valueOf(useTrafficUpdates));
        uriBuilder.appendQueryParameter("dr", String.valueOf(dynamicReroute));
        uriBuilder.appendQueryParameter("fdan", String.valueOf(fasterRouteAlerts));
        // The builder defaults routeName to an empty string, so this key is present even when no
        // name was set, and fromUri requires it.
        uriBuilder.appendQueryParameter("rn", routeName);
        // Trip history is the only optional guided key. When it is null the key is left out, and
        // fromUri then yields null.
        if (tripHistory != null) {
          uriBuilder.appendQueryParameter(
              "trht", Base64.encodeToString(tripHistory.toByteArray(), Base64.URL_SAFE));
        }
        uriBuilder.appendQueryParameter("ipr", Boolean.toString(interruptPlayback));
      } else if (mode == NavigationMode.FREE_NAV) {
        // Free navigation writes only mode, time and the route key, so index, flags, route name,
        // trip history and playback are not carried for it.
        uriBuilder.appendQueryParameter("fn", store.save(freeNavRoute));
      }

      return uriBuilder.build();
    }
  }

  /**
   * Every key except trht is required: a missing one throws IllegalStateException through
   * getRequiredParam, and malformed numbers raise NumberFormatException from Long.parseLong or
   * Integer.parseInt. Boolean.parseBoolean never throws; any text other than "true", ignoring
   * case, becomes false.
   */
  public static NavigationServiceParams fromUri(Uri uri, ItemStorage store) {
    NavigationMode mode = NavigationMode.fromKey(getRequiredParam(uri, "m"));
    long timeMillis = Long.parseLong(getRequiredParam(uri, "t"));

    if (mode == NavigationMode.GUIDED_NAV) {
      GuidedRoute route = loadSerialized(store, GuidedRoute.class, getRequiredParam(uri, "d"));
      int index = Integer.parseInt(getRequiredParam(uri, "idx"));
      boolean hasDepartureTime = Boolean.parseBoolean(getRequiredParam(uri, "hdp"));
      boolean useTrafficUpdates = Boolean.parseBoolean(getRequiredParam(uri, "dtu"));
      boolean dynamicReroute = Boolean.parseBoolean(getRequiredParam(uri, "dr"));
      boolean fasterRouteAlerts = Boolean.parseBoolean(getRequiredParam(uri, "fdan"));
      String routeName = getRequiredParam(uri, "rn");
      String tripHistoryParam = uri.getQueryParameter("trht");
      EncodedTrip tripHistory =
          tripHistoryParam != null
              ? EncodedTrip.parseFrom(Base64.decode(tripHistoryParam, Base64.URL_SAFE))
              : null;
      boolean interruptPlayback = Boolean.parseBoolean(getRequiredParam(uri, "ipr"));
      NavigationServiceParamsBuilder builder = NavigationServiceParamsBuilder.forGuidedNav(route);
      builder.timeMillis = timeMillis;
      builder.index = index;
      builder.hasDepartureTime = hasDepartureTime;
      builder.useTrafficUpdates = useTrafficUpdates;
      builder.dynamicReroute = dynamicReroute;
      builder.fasterRouteAlerts = fasterRouteAlerts;
      builder.routeName = routeName;
      builder.tripHistory = tripHistory;
      builder.interruptPlayback = interruptPlayback;
      return builder.build();
    } else if (mode == NavigationMode.FREE_NAV) {
      NavigationServiceParamsBuilder builder =
          NavigationServiceParamsBuilder.forFreeNav(
              loadSerialized(store, EventSourceBase.class, getRequiredParam(uri, "fn")));
      builder.timeMillis = timeMillis;
      // Only time is restored here. The other fields keep the builder defaults, such as index 0
      // and an empty route name.
      return builder.build();
    } else {
      throw new IllegalStateException("Unknown mode: " + mode);
    }
  }

  /**
   * The result is cast unchecked to the caller's type, so a key that points to an item of another
   * class fails at the caller's assignment, not here. A null load and an IOException both become
   * IllegalStateException, and the IOException is kept as the cause.
   */
  private static <T extends Serializable> T loadSerialized(
      ItemStorage store, Class<? super T> clazz, String key) {
    try {
      Serializable result = store.load(clazz, key);
      if (result == null) {
        throw new IllegalStateException("Error loading serialized item from storage");
      }
      return (T) result;
    } catch (IOException e) {
      throw new IllegalStateException("Error loading serialized item from storage", e);
    }
  }

  /**
   * Only absence, a null result, counts as missing; a key present with an empty value passes and
   * returns an empty string.
   */
  private static String getRequiredParam(Uri uri, String key) {
    String value = uri.getQueryParameter(key);
    if (value == null) {
      throw new IllegalStateException("Missing value for key: " + key);
    }
    return value;
  }

  /** Returns the guided route; fails if it is null. */
  public final GuidedRoute getGuidedRoute() {
    return Checks.checkNotNull(guidedRoute);
  }

  /** Returns the free-nav route; fails if it is null. */
  public final EventSourceBase getFreeNavRoute() {
    return Checks.checkNotNull(freeNavRoute);
  }
}
