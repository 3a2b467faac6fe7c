/*
 * Keeps a per-tile count of route segments and the subscriptions interested in each tile, and
 * reports to owners when the transforms computed for their tiles no longer match what their data
 * source expects. subscribe and unsubscribe update the subscriber map and then add or remove the
 * source's segments; when a tile gains its first copy of a segment or loses its last,
 * notifyChanged rechecks the affected subscriptions, calls onStatus where needed, then prefetches
 * those tiles' segments. The two maps are guarded by their own monitors, taken one at a time, and
 * listener callbacks run with neither held. When the registry is disabled no segments are stored,
 * so getTransforms returns the empty set.
 */
package com.google.android.libraries.navigation.internal.subscription;

import android.util.LongSparseArray;

import com.google.android.libraries.navigation.internal.collect.ArrayBackedSet;
import com.google.android.libraries.navigation.internal.collect.BaseMultiset;
import com.google.android.libraries.navigation.internal.collect.FluentIterable;
import com.google.android.libraries.navigation.internal.collect.ImmutableIntMap;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet2;
import com.google.android.libraries.navigation.internal.collect.Multiset2;
import com.google.android.libraries.navigation.internal.collect.SetBuilder;
import com.google.android.libraries.navigation.internal.collect.SizedMultiset;
import com.google.android.libraries.navigation.internal.config.LabelFilter;
import com.google.android.libraries.navigation.internal.config.NavigationConfig;
import com.google.android.libraries.navigation.internal.indoortile.RouteStatusListener;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lazy.LazyValue;
import com.google.android.libraries.navigation.internal.polyline.DisplayTransform;
import com.google.android.libraries.navigation.internal.polyline.RouteInfo;
import com.google.android.libraries.navigation.internal.polyline.Segment;
import com.google.android.libraries.navigation.internal.polyline.TileKey;
import com.google.android.libraries.navigation.internal.polyline.TransformSpec;
import com.google.android.libraries.navigation.internal.proto.RequestContext;
import com.google.android.libraries.navigation.internal.segments.SegmentFilters;
import com.google.android.libraries.navigation.internal.traffic.TrafficService;
import com.google.android.libraries.navigation.internal.util.CompactSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tracks which subscriptions depend on which tile keys, and notifies them when the display
 * transforms of the segments in those tiles change.
 */
public final class SubscriptionRegistry implements TransformProvider {
  // Subscriptions by tile key.
  private final Map<Long, Set<Subscription>> subscribersByKey;
  // Registered segments by tile key.
  private final LongSparseArray<SizedMultiset<SegmentKey>> segmentsByKey;
  private static final ImmutableSet2<Integer> UNKNOWN_TRANSFORM =
      ImmutableSet2.of(TransformSpec.TransformType.TRANSFORM_UNKNOWN.value);
  private final LazyValue<TrafficService> trafficSource;
  private final Provider<String> tokenSource;
  private final boolean enabled;
  private final LabelFilter config;

  /**
   * Create a SubscriptionRegistry
   */
  public static SubscriptionRegistry create(
      NavigationConfig config,
      Provider<String> tokenSource,
      LazyValue<TrafficService> trafficSource) {
    // Disabled when the flags are off or the label filter is restricted; then every subscription
    // update does nothing.
    boolean enabled = config.getFlags().isEnabled() && !config.getLabelFilter().isRestricted();
    return new SubscriptionRegistry(
        enabled,
        config.getLabelFilter(),
        tokenSource,
        trafficSource);
  }

  private SubscriptionRegistry(
      boolean enabled,
      LabelFilter config,
      Provider<String> tokenSource,
      LazyValue<TrafficService> trafficSource) {
    this.enabled = enabled;
    this.subscribersByKey = new HashMap<>();
    this.segmentsByKey = new LongSparseArray<>();
    this.config = config;
    this.tokenSource = tokenSource;
    this.trafficSource = trafficSource;
  }

  /**
   * Adds the provided segments to the registry.
   */
  private void addSegments(ImmutableList<Segment> segments) {
    tokenSource.get();
    RequestContext context = config.getContext();
    ArrayList<Long> keysToNotify = new ArrayList<>();
    synchronized (segmentsByKey) {
      for (int i = 0, n = segments.size(); i < n; i += 1) {
        Segment segment = segments.get(i);
        TileKey tileKey = segment.tileKey;
        if (tileKey == null) {
          tileKey = TileKey.DEFAULT_INSTANCE;
        }
        // Skips segments whose tile key has presence bit 1 clear; a null key is checked through
        // the default instance, so the same rule decides it.
        if ((tileKey.presenceBits & 1) == 0) {
          continue;
        }
        // Segments the filter rejects for the current request context are never counted.
        if (!SegmentFilters.isRelevant(segment, context)) {
          continue;
        }
        long key = tileKey.value;
        SizedMultiset<SegmentKey> segmentKeys = segmentsByKey.get(key);
        if (segmentKeys == null) {
          segmentKeys = SizedMultiset.create(3);
          segmentsByKey.put(key, segmentKeys);
        }
        // A tile is queued only when this segment's count goes from 0 to 1: if two sources share a
        // segment, the second add moves it to 2 and queues nothing. The same tile may be queued
        // more than once when several new segments fall in it.
        if (segmentKeys.add(new SegmentKey(segment), 1) != 0) {
          // Already in the list
          continue;
        }
        keysToNotify.add(key);
      }
    }
    notifyChanged(keysToNotify);
  }

  /**
   * Removes the given segments from our local state.
   */
  private void removeSegments(ImmutableList<Segment> segments) {
    ArrayList<Long> keysToNotify = new ArrayList<>();
    synchronized (segmentsByKey) {
      for (int i = 0, n = segments.size(); i < n; i += 1) {
        Segment segment = segments.get(i);
        TileKey tileKey = segment.tileKey;
        if (tileKey == null) {
          tileKey = TileKey.DEFAULT_INSTANCE;
        }
        if ((tileKey.presenceBits & 1) == 0) {
          continue;
        }
        Multiset2<SegmentKey> segmentKeys =
            segmentsByKey.get(tileKey.value);
        if (segmentKeys == null) {
          continue;
        }
        // Mirrors the add rule: only the last copy going from 1 to 0 queues the tile, so a shared
        // segment stays counted until every source holding it has been removed.
        if (segmentKeys.remove(new SegmentKey(segment), 1) != 1) {
          continue;
        }
        keysToNotify.add(tileKey.value);
      }
    }
    notifyChanged(keysToNotify);
  }

  /**
  * Get the active display transforms associated with the key
  */
  @Override
  public ImmutableSet2<Integer> getTransforms(long key) {
    tokenSource.get();
    RequestContext context = config.getContext();
    synchronized (segmentsByKey) {
      return computeTransforms(context, key);
    }
  }

  /**
   * Callers must hold the segmentsByKey monitor. Unknown-transform segments add the shared unknown
   * value; others add their display transform id only when presence bit 4 is set, with a null
   * transform read as the default instance.
   */
  private ImmutableSet2<Integer> computeTransforms(RequestContext context, long key) {
    BaseMultiset<SegmentKey> segments = segmentsByKey.get(key);
    if (segments == null) {
      return (ImmutableSet2<Integer>) (ImmutableSet2) ArrayBackedSet.EMPTY;
    }
    SetBuilder result = ImmutableSet2.builderWithExpectedSize(segments.size() * 2);
    for (SegmentKey segmentKey : segments) {
      if (SegmentFilters.usesUnknownTransform(segmentKey.segment, context)) {
        result.addAll(UNKNOWN_TRANSFORM);
        continue;
      }
      RouteInfo route = segmentKey.segment.routeInfo;
      if (route == null) {
        route = RouteInfo.DEFAULT_INSTANCE;
      }
      if ((route.presenceBits & 4) != 0) {
        DisplayTransform displayTransform = route.displayTransform;
        if (displayTransform == null) {
          displayTransform = DisplayTransform.DEFAULT_INSTANCE;
        }
        result.add(displayTransform.transformId);
      }
    }
    ImmutableSet2<Integer> ret = result.build();
    // An empty result becomes the shared empty set, the same value returned for an unknown tile.
    if (ret.isEmpty()) {
      return (ImmutableSet2<Integer>) (ImmutableSet2) ArrayBackedSet.EMPTY;
    }
    return ret;
  }

  /**
   * Subscribes to route data updates for the provided owner and DataSource.
   */
  public void updateSubscriptions(
      RouteStatusListener owner,
      List<DataSource2> subscribe,
      List<DataSource2> unsubscribe) {
    if (!enabled) {
      return;
    }
    // Subscriptions are added before removals, so a source in both lists ends up unsubscribed.
    for (DataSource2 source : subscribe) {
      subscribe(owner, source);
    }
    for (DataSource2 source : unsubscribe) {
      unsubscribe(owner, source);
    }
  }

  private void subscribe(RouteStatusListener owner, DataSource2 source) {
    if (!enabled) {
      return;
    }
    ImmutableIntMap<Long, ImmutableSet2<Integer>> transformIds = source.getTransformMap();
    // The owner hears the current status at once when its source's expected transforms already
    // differ from the registry's, before the subscription is stored.
    if (hasChanged(transformIds)) {
      owner.onStatus(source.getRoute());
    }
    synchronized (subscribersByKey) {
      for (Map.Entry<Long, ImmutableSet2<Integer>> entry : transformIds.entrySet()) {
        Set<Subscription> subscriptions = subscribersByKey.get(entry.getKey());
        if (subscriptions == null) {
          subscriptions = new HashSet<>();
          subscribersByKey.put(entry.getKey(), subscriptions);
        }
        // Equal pairs collapse to one set entry per tile, though their segments are still counted
        // again below.
        subscriptions.add(new Subscription(owner, source));
      }
    }
    // Segments are added after the subscription is registered, so the notification they trigger
    // can reach this owner too.
    addSegments(source.getSegments());
  }

  private void unsubscribe(RouteStatusListener owner, DataSource2 source) {
    if (!enabled) {
      return;
    }
    // Segments go first while the subscription is still registered, so this owner can still get a
    // final onStatus from the resulting notification.
    removeSegments(source.getSegments());
    synchronized (subscribersByKey) {
      for (Map.Entry<Long, ImmutableSet2<Integer>> entry : source.getTransformMap().entrySet()) {
        Set<Subscription> subscriptions = subscribersByKey.get(entry.getKey());
        if (subscriptions != null) {
          subscriptions.remove(new Subscription(owner, source));
        }
        // Tiles left with no subscribers are dropped from the map.
        if (subscriptions == null || subscriptions.isEmpty()) {
          subscribersByKey.remove(entry.getKey());
        }
      }
    }
  }

  private void notifyChanged(List<Long> keys) {
    Set<Subscription> routesToNotify = new CompactSet<>();
    ArrayList<Segment> segments = new ArrayList<>();
    // Subscribers of the changed tiles are gathered first, then those tiles' segments are read,
    // each step under its own lock.
    synchronized (subscribersByKey) {
      for (Long key : keys) {
        Set<Subscription> subsciptions = subscribersByKey.get(key);
        if (subsciptions != null) {
          routesToNotify.addAll(subsciptions);
        }
      }
    }
    LongSparseArray<ImmutableSet2<Integer>> transforms = new LongSparseArray<>(keys.size());
    tokenSource.get();
    RequestContext context = config.getContext();
    synchronized (segmentsByKey) {
      for (Long key : keys) {
        BaseMultiset<SegmentKey> subSegments = segmentsByKey.get(key);
        if (subSegments == null) {
          continue;
        }
        // The segments of every changed tile are gathered into one list for the prefetch below.
        FluentIterable.from(subSegments)
            .transform(pair -> pair.segment)
            .copyInto(segments);
        SetBuilder transformsForSubSegments = ImmutableSet2.builderWithExpectedSize(subSegments.size() * 2);
        for (SegmentKey segmentKey : subSegments) {
          if (SegmentFilters.usesUnknownTransform(segmentKey.segment, context)) {
            transformsForSubSegments.addAll(UNKNOWN_TRANSFORM);
            continue;
          }
          RouteInfo route = segmentKey.segment.routeInfo;
          if (route == null) {
            route = RouteInfo.DEFAULT_INSTANCE;
          }
          DisplayTransform displayTransform = route.displayTransform;
          if (displayTransform == null) {
            displayTransform = DisplayTransform.DEFAULT_INSTANCE;
          }
          transformsForSubSegments.add(displayTransform.transformId);
        }
        transforms.append(key, (ImmutableSet2<Integer>) transformsForSubSegments.build());
      }
    }
    // Each affected subscription is checked against its source's transform map and gets the status
    // only if they differ; the traffic service is taken from its lazy holder, and segments
    // prefetched, only when some subscription was affected.
    if (!routesToNotify.isEmpty()) {
      for (Subscription subscription : routesToNotify) {
        if (hasChanged(subscription.getTransformMap())) {
          subscription.owner.onStatus(subscription.getStatus());
        }
      }
      SegmentFilters.prefetch(
          segments,
          context,
          trafficSource.get());
    }
  }

  /**
   * Returns true at the first tile whose computed set differs from the expected one, and false for
   * an empty map; expected {7 → {2}} while tile 7's segments give {2, unknown} returns true.
   */
  private boolean hasChanged(ImmutableIntMap<Long, ImmutableSet2<Integer>> expected) {
    if (!enabled) {
      return false;
    }
    tokenSource.get();
    RequestContext context = config.getContext();
    synchronized (segmentsByKey) {
      for (Map.Entry<Long, ImmutableSet2<Integer>> entry : expected.entrySet()) {
        ImmutableSet2<Integer> currentTransforms = computeTransforms(context, entry.getKey());
        if (!currentTransforms.equals(entry.getValue())) {
          return true;
        }
      }
    }
    return false;
  }
}
