/*
 * Builds, asynchronously, a resolver that maps traffic styles to bitmap handles made by a
 * BitmapFactory2 and maps legend entries to legend styles. The static create method fills three
 * EnumMaps with handles for the unknown, traffic-jam and slower-traffic cases. Its future
 * completes with a resolver only after the futures for the three default handles succeed. Each
 * lookup method checks its map and otherwise returns that map's default handle, so a traffic style
 * the map lacks still gets a style. Renderers reach the resolver through accept, which hands it to
 * a PolylineVisitor.
 */
package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.abh.DirectExecutor;
import com.google.android.libraries.navigation.internal.abh.FutureCallback;
import com.google.android.libraries.navigation.internal.abh.Futures;
import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.abh.SettableFuture;
import com.google.android.libraries.navigation.internal.futures.FutureTransforms;
import com.google.android.libraries.navigation.internal.polyline.LegendStyle;
import com.google.android.libraries.navigation.internal.routing2.RouteProto.Legend.LegendEntry;
import com.google.android.libraries.navigation.internal.routing2.TrafficProto.TrafficData.TrafficStyleEntry;
import com.google.android.libraries.navigation.internal.styledline.BitmapFactory2;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Resolves route styles created by a {@link BitmapFactory2}. Traffic styles without an own entry
 * fall back to a default style.
 */
public class LegendStyleResolverImpl implements StyleResolver {
  public static final com.google.android.libraries.navigation.internal.aai.d LOGGER =
      com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/dg/bk");

  /**
   * Filled by fillPrimaryStyles with primary-route handles; primaryDefaultStyle is the same handle
   * that is stored under UNKNOWN_STYLE.
   */
  private final Map<TrafficStyleEntry.TrafficStyle, BitmapHandle> primaryStyles;
  private final BitmapHandle primaryDefaultStyle;
  /**
   * As built by create, holds the inactive primary-route handles, and stopAndGoDefaultStyle is the
   * inactive route handle that is also stored under UNKNOWN_STYLE.
   */
  private final Map<TrafficStyleEntry.TrafficStyle, BitmapHandle> stopAndGoStyles;
  private final BitmapHandle stopAndGoDefaultStyle;
  /**
   * As built by create, holds the secondary-route handles, and slowDefaultStyle is the secondary
   * route handle that is also stored under UNKNOWN_STYLE.
   */
  private final Map<TrafficStyleEntry.TrafficStyle, BitmapHandle> slowStyles;
  private final BitmapHandle slowDefaultStyle;

  /**
   * Private, so instances come only from create, after the default handles are ready; the maps are
   * kept by reference, not copied.
   */
  private LegendStyleResolverImpl(
      Map<TrafficStyleEntry.TrafficStyle, BitmapHandle> primaryStyles,
      BitmapHandle primaryDefaultStyle,
      Map<TrafficStyleEntry.TrafficStyle, BitmapHandle> stopAndGoStyles,
      BitmapHandle stopAndGoDefaultStyle,
      Map<TrafficStyleEntry.TrafficStyle, BitmapHandle> slowStyles,
      BitmapHandle slowDefaultStyle) {
    this.primaryStyles = primaryStyles;
    this.primaryDefaultStyle = primaryDefaultStyle;
    this.stopAndGoStyles = stopAndGoStyles;
    this.stopAndGoDefaultStyle = stopAndGoDefaultStyle;
    this.slowStyles = slowStyles;
    this.slowDefaultStyle = slowDefaultStyle;
  }

  /**
   * Double dispatch: the visitor's visit overload for this resolver type produces the renderer.
   */
  @Override
  public final PolylineRenderer accept(PolylineVisitor visitor) {
    return visitor.visit(this);
  }

  @Override
  public final BitmapHandle getStopAndGoStyle(TrafficStyleEntry.TrafficStyle style) {
    // Uses containsKey rather than a null result from get, so a key present with a null value
    // would return null, not the default. After create, TRAFFIC_JAM returns the inactive
    // stop-and-go handle, and a style outside the three filled keys returns stopAndGoDefaultStyle.
    return stopAndGoStyles.containsKey(style) ? stopAndGoStyles.get(style) : stopAndGoDefaultStyle;
  }

  @Override
  public final BitmapHandle getSlowStyle(TrafficStyleEntry.TrafficStyle style) {
    // After create, SLOWER_TRAFFIC returns the secondary slow handle, and any unfilled style
    // returns slowDefaultStyle.
    return slowStyles.containsKey(style) ? slowStyles.get(style) : slowDefaultStyle;
  }

  @Override
  public final BitmapHandle getPrimaryStyle(TrafficStyleEntry.TrafficStyle style) {
    // After create, TRAFFIC_JAM gives the primary stop-and-go handle, SLOWER_TRAFFIC gives the
    // primary slow handle, and anything else gives primaryDefaultStyle.
    return primaryStyles.containsKey(style) ? primaryStyles.get(style) : primaryDefaultStyle;
  }

  /**
   * Creates three inactive-route handles and puts them under UNKNOWN_STYLE, TRAFFIC_JAM and
   * SLOWER_TRAFFIC. It returns the UNKNOWN_STYLE handle, which the caller uses as the fallback and
   * waits on.
   */
  private static BitmapHandle fillInactiveStyles(
      BitmapFactory2 handler,
      Map<TrafficStyleEntry.TrafficStyle, BitmapHandle> inactiveStyles) {
    BitmapHandle defaultStyle = handler.create(INACTIVE_ROUTE_STYLE);
    inactiveStyles.put(TrafficStyleEntry.TrafficStyle.UNKNOWN_STYLE, defaultStyle);
    inactiveStyles.put(
        TrafficStyleEntry.TrafficStyle.TRAFFIC_JAM,
        handler.create(INACTIVE_STOP_AND_GO_STYLE));
    inactiveStyles.put(TrafficStyleEntry.TrafficStyle.SLOWER_TRAFFIC,
        handler.create(INACTIVE_SLOW_STYLE));
    return defaultStyle;
  }

  /**
   * Same shape as fillInactiveStyles, but with the secondary-route styles.
   */
  private static BitmapHandle fillSecondaryStyles(
      BitmapFactory2 handler,
      Map<TrafficStyleEntry.TrafficStyle, BitmapHandle> secondaryStyles) {
    BitmapHandle defaultStyle = handler.create(SECONDARY_ROUTE_STYLE);
    secondaryStyles.put(TrafficStyleEntry.TrafficStyle.UNKNOWN_STYLE, defaultStyle);
    secondaryStyles.put(
        TrafficStyleEntry.TrafficStyle.TRAFFIC_JAM,
        handler.create(SECONDARY_STOP_AND_GO_STYLE));
    secondaryStyles.put(TrafficStyleEntry.TrafficStyle.SLOWER_TRAFFIC,
        handler.create(SECONDARY_SLOW_STYLE));
    return defaultStyle;
  }

  /**
   * Same shape, with the primary-route styles; the returned default is one of the three handles
   * that create waits on.
   */
  private static BitmapHandle fillPrimaryStyles(
      BitmapFactory2 handler,
      Map<TrafficStyleEntry.TrafficStyle, BitmapHandle> primaryStyles) {
    BitmapHandle defaultStyle = handler.create(PRIMARY_ROUTE_STYLE);
    primaryStyles.put(TrafficStyleEntry.TrafficStyle.UNKNOWN_STYLE, defaultStyle);
    primaryStyles.put(
        TrafficStyleEntry.TrafficStyle.TRAFFIC_JAM,
        handler.create(PRIMARY_ROUTE_STOP_AND_GO_STYLE));
    primaryStyles.put(TrafficStyleEntry.TrafficStyle.SLOWER_TRAFFIC,
        handler.create(PRIMARY_ROUTE_SLOW_STYLE));
    return defaultStyle;
  }

  /**
   * The maps and defaults are filled synchronously, and only the returned future waits. Callers
   * have no resolver until this future completes.
   */
  public static ListenableFuture<StyleResolver> create(BitmapFactory2 bitmapFactory2) {
    SettableFuture<StyleResolver> future = new SettableFuture<>();
    Map<TrafficStyleEntry.TrafficStyle, BitmapHandle> primaryStyles =
        new EnumMap<>(TrafficStyleEntry.TrafficStyle.class);
    Map<TrafficStyleEntry.TrafficStyle, BitmapHandle> stopAndGoStyles =
        new EnumMap<>(TrafficStyleEntry.TrafficStyle.class);
    Map<TrafficStyleEntry.TrafficStyle, BitmapHandle> slowStyles =
        new EnumMap<>(TrafficStyleEntry.TrafficStyle.class);
    BitmapHandle primaryDefaultStyle = fillPrimaryStyles(bitmapFactory2, primaryStyles);
    // The stop-and-go map is filled with inactive styles and the slow map with secondary styles,
    // and these are what the matching getters return.
    BitmapHandle stopAndGoDefaultStyle = fillInactiveStyles(bitmapFactory2, stopAndGoStyles);
    BitmapHandle slowDefaultStyle = fillSecondaryStyles(bitmapFactory2, slowStyles);
    // Only the three default handles are turned into futures, so the TRAFFIC_JAM and
    // SLOWER_TRAFFIC handles in the maps are not waited for.
    ListenableFuture<List<BitmapHandle>> allFutures = Futures.b(
        BitmapHandleFutures.toFuture(primaryDefaultStyle),
        BitmapHandleFutures.toFuture(stopAndGoDefaultStyle),
        BitmapHandleFutures.toFuture(slowDefaultStyle));
    // With the direct executor, the callback runs on whichever thread completes allFutures, so the
    // resolver is built on that thread.
    FutureTransforms.addCallback(allFutures, new FutureCallback<List<BitmapHandle>>() {
      @Override
      public void onSuccess(List<BitmapHandle> result) {
        complete();
      }

      private void complete() {
        future.set(new LegendStyleResolverImpl(
            primaryStyles, primaryDefaultStyle,
            stopAndGoStyles, stopAndGoDefaultStyle,
            slowStyles, slowDefaultStyle));
      }

      @Override
      public void onFailure(Throwable t) {
        // A failure of the wrapped handle futures is passed on to the caller's future, and no
        // resolver is built.
        future.setException(t);
      }
    }, DirectExecutor.INSTANCE);
    return future;
  }

  /** An undefined legend style falls back to the jamcident primary route style. */
  @Override
  public final LegendStyle resolveLegendStyle(LegendEntry entry) {
    // A missing styleInfo reads as the default instance, so forNumber never sees a null entry.
    LegendEntry.LegendStyleInfo styleInfo = entry.styleInfo == null
        ? LegendEntry.LegendStyleInfo.DEFAULT_INSTANCE
        : entry.styleInfo;
    // forNumber returns null for a number outside the enum. That case and an explicit undefined
    // both end as the jamcident primary route style, so this method never returns
    // LEGEND_STYLE_UNDEFINED.
    LegendStyle style = LegendStyle.forNumber(styleInfo.styleNumber);
    if (style == null) {
      style = LegendStyle.LEGEND_STYLE_UNDEFINED;
    }
    if (style == LegendStyle.LEGEND_STYLE_UNDEFINED) {
      style = LegendStyle.LEGEND_STYLE_JAMCIDENT_PRIMARY_ROUTE;
    }
    return style;
  }

  /**
   * Handles for these three primary styles are created once per create call, in fillPrimaryStyles.
   */
  private static final LegendStyle PRIMARY_ROUTE_STYLE = LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE;
  private static final LegendStyle PRIMARY_ROUTE_STOP_AND_GO_STYLE =
      LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_STOP_AND_GO;
  private static final LegendStyle PRIMARY_ROUTE_SLOW_STYLE =
      LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_SLOW;
  /**
   * Used by fillInactiveStyles, whose handles end up behind the stop-and-go getters.
   */
  private static final LegendStyle INACTIVE_ROUTE_STYLE =
      LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE;
  private static final LegendStyle INACTIVE_STOP_AND_GO_STYLE =
      LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE_STOP_AND_GO;
  private static final LegendStyle INACTIVE_SLOW_STYLE =
      LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE_SLOW;

  /**
   * Used by fillSecondaryStyles, whose handles end up behind the slow getters.
   */
  private static final LegendStyle SECONDARY_ROUTE_STYLE =
      LegendStyle.LEGEND_STYLE_SECONDARY_ROUTE;
  private static final LegendStyle SECONDARY_STOP_AND_GO_STYLE =
      LegendStyle.LEGEND_STYLE_SECONDARY_ROUTE_STOP_AND_GO;
  private static final LegendStyle SECONDARY_SLOW_STYLE =
      LegendStyle.LEGEND_STYLE_SECONDARY_ROUTE_SLOW;

}
