/*
 * Turns one bucket's data into a RouteGroup message. Each registered counter that has an entry for
 * bucketKey becomes a RouteList carrying the hash of the counter's name. Each of that counter's
 * stored keys, with its sum, becomes a TimeWindow. build stamps the group with the registry's
 * timestamp and adds key as the type when it is non-empty. No lock is taken here while counters
 * and their maps are read.
 */
package com.google.android.libraries.navigation.internal.og;

import androidx.collection.LongSparseArray;

import com.google.android.libraries.navigation.internal.message.EncodedTrip;
import com.google.android.libraries.navigation.internal.agr.RoutePolicies.RouteGroup;
import com.google.android.libraries.navigation.internal.agr.RoutePolicies.RouteList;
import com.google.android.libraries.navigation.internal.agr.RoutePolicies.TimeWindow;
import com.google.android.libraries.navigation.internal.util.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

/**
 * Builds the snapshot proto of all counters that recorded into one bucket.
 */
final class SnapshotBuilder {

    private final CounterRegistry registry;
    /**
     * Bucket index being exported; it is looked up among each counter's bucket keys.
     */
    private final Integer bucketKey;
    /**
     * Raw bucket-name bytes, copied into the group's type field only when non-empty.
     */
    private final byte[] key;

    public SnapshotBuilder(CounterRegistry registry, byte[] key, Integer bucketKey) {
        this.registry = registry;
        this.key = key;
        this.bucketKey = bucketKey;
    }

    /**
     * Selects counters that hold any map for bucketKey, even an empty one, in the registry map's
     * iteration order.
     */
    private ArrayList<AbstractCounter> matchingCounters() {
        final java.util.ArrayList<AbstractCounter> matchingViews =
                new ArrayList<>(CounterRegistry.getCounters(registry).size());
        for (AbstractCounter view :
                (Collection<AbstractCounter>) CounterRegistry.getCounters(registry).values()) {
            if (view.buckets.indexOfKey(bucketKey) >= 0) {
                matchingViews.add(view);
            }
        }
        return matchingViews;
    }

    private RouteList buildCounterProto(AbstractCounter counter) {
        // checkNotNull holds because callers pass only counters that matchingCounters picked for
        // this same bucketKey.
        final LongSparseArray<long[]> vec = counter.buckets.get(bucketKey.intValue());
        Preconditions.checkNotNull(vec);

        final RouteList.RouteListBuilder builder =
                (RouteList.RouteListBuilder) RouteList.DEFAULT_INSTANCE.createBuilder();
        final long nameHash = CounterRegistry.hashName(counter.name);
        // Before each direct field write, the builder's instance is made mutable through
        // copyOnWrite when needed.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        final RouteList list = (RouteList) builder.instance;
        list.payloadCase = 1;
        list.payload = nameHash;
        final ArrayList<TimeWindow> windows = new ArrayList<>(vec.size());
        for (int j = 0; j < vec.size(); ++j) {
            final TimeWindow.TimeWindowBuilder window =
                    (TimeWindow.TimeWindowBuilder) TimeWindow.DEFAULT_INSTANCE.createBuilder();
            // Example: a stored key 1000 with sum 3 becomes a window with startMs 1000 and endMs
            // 3, setting bits 1 and 2 of bitField0 alongside.
            final long startMs = vec.keyAt(j);
            if (!window.instance.isMutable()) {
                window.copyOnWrite();
            }
            final TimeWindow withStart = (TimeWindow) window.instance;
            withStart.bitField0 |= 1;
            withStart.startMs = startMs;
            final long endMs = vec.valueAt(j)[0];
            if (!window.instance.isMutable()) {
                window.copyOnWrite();
            }
            final TimeWindow withEnd = (TimeWindow) window.instance;
            withEnd.bitField0 |= 2;
            withEnd.endMs = endMs;
            windows.add((TimeWindow) window.build());
        }

        // Sorts by ascending startMs, comparing with conditionals rather than subtracting, which
        // could overflow for distant long values.
        java.util.Collections.sort(windows, (lhs, rhs) -> {
            final long lhsMs = lhs.startMs;
            final long rhsMs = rhs.startMs;
            return lhsMs < rhsMs ? -1 : (lhsMs == rhsMs ? 0 : 1);
        });

        return (RouteList) builder.addAllRoutes(windows).build();
    }

    public RouteGroup build() {
        final ArrayList<AbstractCounter> matchingViews = matchingCounters();

        final RouteGroup.RouteGroupBuilder builder =
                (RouteGroup.RouteGroupBuilder) RouteGroup.DEFAULT_INSTANCE.createBuilder();
        final long timestampMs = CounterRegistry.getTimestamp(registry);
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        final RouteGroup group = (RouteGroup) builder.instance;
        group.bitField0 |= 1;
        group.timestampMs = timestampMs;
        // An empty key leaves type and bit 4 of bitField0 unset.
        if (key.length != 0) {
            final EncodedTrip type = EncodedTrip.copyFrom(key);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final RouteGroup typed = (RouteGroup) builder.instance;
            Objects.requireNonNull(type);
            typed.bitField0 |= 4;
            typed.type = type;
        }

        // Adds one RouteList per matching counter, in the order matchingCounters returned them.
        for (AbstractCounter view : matchingViews) {
            builder.addRoutes(buildCounterProto(view));
        }

        return (RouteGroup) builder.build();
    }
}
