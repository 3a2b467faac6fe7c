/*
 * Keeps the latest screen extent of each tracked route leg and publishes them as one bounds batch
 * through the config provider. Callers set the tracked legs first, which also discards stored
 * extents. update then stores or removes one leg's extent by leg id and, if no publish is pending,
 * schedules one 500 ms later. publish takes a snapshot under the object lock, turning every
 * tracked leg that has an extent into a rounded integer rectangle, clears the pending flag and
 * posts the batch after leaving the lock.
 */
package com.google.android.libraries.navigation.internal.routecallout;

import android.graphics.Rect;
import android.util.LongSparseArray;

import com.google.android.libraries.navigation.internal.collect.ImmutableCollections;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.geometry.TileExtent;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.segments.BoundsBatch;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

final class BoundsTracker {
    private final ScheduledExecutor executor;
    private final ConfigProvider configProvider;
    /**
     * Extents are keyed by leg id and each stored TileExtent is created here and overwritten in
     * place, so later changes to the caller's extent object do not affect the stored one.
     */
    private final LongSparseArray<TileExtent> extents = new LongSparseArray<>();
    /**
     * Set when a publish is scheduled and cleared inside publish, so a burst of updates within 500
     * ms produces one batch.
     */
    private boolean publishPending;
    /**
     * Starts as the empty set, so updates that arrive before setRouteLegs are ignored.
     */
    private ImmutableSet<RouteLeg> legs;

    public BoundsTracker(ScheduledExecutor scheduledExecutor, ConfigProvider configProvider) {
        this.legs = (ImmutableSet<RouteLeg>) (ImmutableSet) ImmutableCollections.EMPTY;
        this.executor = scheduledExecutor;
        this.configProvider = configProvider;
    }

    public final synchronized void setRouteLegs(Iterable<RouteLeg> iterable) {
        this.legs = ImmutableSet.copyOf(iterable);
        this.extents.clear();
    }

    public final synchronized void update(RouteLeg routeLeg, TileExtent tileExtent) {
        // Updates for legs outside the current set are dropped without scheduling a publish.
        if (this.legs.contains(routeLeg)) {
            // A null extent removes the leg, so the next batch leaves it out.
            if (tileExtent == null) {
                this.extents.remove(routeLeg.legId);
            } else {
                TileExtent tileExtent2 = this.extents.get(routeLeg.legId);
                if (tileExtent2 == null) {
                    tileExtent2 = new TileExtent(0.0f, 0.0f, 0.0f, 0.0f);
                    this.extents.put(routeLeg.legId, tileExtent2);
                }
                tileExtent2.set(tileExtent);
            }
            // Batches bounds changes into a single publish.
            if (!this.publishPending) {
                this.publishPending = true;
                this.executor.schedule((Runnable) this::publish, 500L, TimeUnit.MILLISECONDS).isDone();
            }
        }
    }

    public final void publish() {
        ImmutableList.ImmutableListBuilder builder;
        synchronized (this) {
            builder = ImmutableList.builderWithExpectedSize(this.legs.size());
            Iterator<RouteLeg> it = this.legs.iterator();
            while (it.hasNext()) {
                RouteLeg routeLeg = it.next();
                TileExtent tileExtent = this.extents.get(routeLeg.legId);
                if (tileExtent != null) {
                    // Each edge is rounded to the nearest int, e.g. left 10.5 becomes 11 and top
                    // 3.4 becomes 3.
                    builder.add(BoundsBatch.Entry.create(routeLeg, new Rect(Math.round(tileExtent.left), Math.round(tileExtent.top), Math.round(tileExtent.right), Math.round(tileExtent.bottom))));
                }
            }
            this.publishPending = false;
        }
        // The batch is already built when posting happens outside the lock, so updates made after
        // this point do not change it.
        this.configProvider.post(BoundsBatch.create(builder.build()));
    }
}
