/*
 * Records events into two bounded in-memory buffers and lets a cache manager shrink them. onEvent
 * drops events that opt out of recording and, unless logAll is set, any whose exact class is
 * outside the allowed set. Each survivor is timestamped with the clock and, under the instance
 * lock, TrackedEvent instances go to statsBuffer and all others to buffer. Each EventBuffer keeps
 * an insertion-ordered deque capped by count and by age, plus an index of TrackedEvents that aged
 * out of that deque. trimToFraction shrinks both buffers under the same lock and pushes a
 * tombstone into the main buffer to mark the trim.
 */
package com.google.android.libraries.navigation.internal.io;

import util.HashUtils;

import com.google.android.libraries.navigation.internal.ja.TrimmableCache;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet2;
import com.google.android.libraries.navigation.internal.containers.ArrayMap;
import com.google.android.libraries.navigation.internal.events.ClickEvent;
import com.google.android.libraries.navigation.internal.events.LayerEvent;
import com.google.android.libraries.navigation.internal.eventtrack.Event;
import com.google.android.libraries.navigation.internal.eventtrack.EventListener;
import com.google.android.libraries.navigation.internal.eventtrack.EventMode;
import com.google.android.libraries.navigation.internal.eventtrack.TimedEvent;
import com.google.android.libraries.navigation.internal.eventtrack.TrackedEvent;
import com.google.android.libraries.navigation.internal.gestures.DoubleTapEvent;
import com.google.android.libraries.navigation.internal.gestures.FlingEvent;
import com.google.android.libraries.navigation.internal.gestures.GestureEndEvent;
import com.google.android.libraries.navigation.internal.gestures.LongPressEvent;
import com.google.android.libraries.navigation.internal.gestures.RotateEvent;
import com.google.android.libraries.navigation.internal.gestures.ScaleEvent;
import com.google.android.libraries.navigation.internal.gestures.ViewEvent;
import com.google.android.libraries.navigation.internal.location.CameraEvent;
import com.google.android.libraries.navigation.internal.location.HapticFeedbackType;
import com.google.android.libraries.navigation.internal.location.LocationUpdateEvent;
import com.google.android.libraries.navigation.internal.location.PanEvent;
import com.google.android.libraries.navigation.internal.location.ResetEvent;
import com.google.android.libraries.navigation.internal.location.RouteAction;
import com.google.android.libraries.navigation.internal.location.StyleEvent;
import com.google.android.libraries.navigation.internal.location.TapEvent;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.tombstone.Tombstone;
import com.google.android.libraries.navigation.internal.platform.TiltEvent;
import com.google.android.libraries.navigation.internal.routingsessions.RoutesLayer;
import com.google.android.libraries.navigation.internal.time.Clock2;
import com.google.android.libraries.navigation.internal.touch.MultiTapEvent;
import com.google.android.libraries.navigation.internal.viewport.ViewportEvent;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Set;

public class CacheTrackingListener implements TrimmableCache, EventListener {
    private final String name;
    private final boolean logAll;
    private final Clock2 clock;
    private final EventBuffer buffer;
    private final EventBuffer statsBuffer;
    private static final Logger2 logger = Logger2.getLogger("com/google/android/libraries/navigation/internal/io/e");
    /**
     * Membership is checked against event.getClass(), so only these exact classes pass; subclasses
     * are filtered out.
     */
    private static final Set<Class<? extends Event>> allowedEventTypes = ImmutableSet2.of(
            PanEvent.class,
            CameraEvent.class,
            TapEvent.class,
            FlingEvent.class,
            DoubleTapEvent.class,
            LongPressEvent.class,
            MultiTapEvent.class,
            GestureEndEvent.class,
            RotateEvent.class,
            ScaleEvent.class,
            TiltEvent.class,
            ResetEvent.class,
            StyleEvent.class,
            ViewEvent.class,
            ClickEvent.class,
            HapticFeedbackType.class,
            ViewportEvent.class,
            LayerEvent.class,
            RouteAction.class,
            RoutesLayer.class,
            LocationUpdateEvent.class,
            Tombstone.class
    );

    @Override // com.google.android.libraries.navigation.internal.ja.TrimmableCache
    public int trimToFraction(float f) {
        // The tombstone carries the requested fraction as text, so the buffer shows how far it was
        // trimmed.
        Tombstone tombstone = new Tombstone("cache-trimmed", Float.toString(f));
        long nowMillis = this.clock.nowMillis();
        synchronized (this) {
            // The stats buffer is trimmed without a marker; only the main buffer records the trim.
            this.statsBuffer.trimAndAdd(f, nowMillis, null);
            this.buffer.trimAndAdd(f, nowMillis, tombstone);
        }
        return 0;
    }

    private CacheTrackingListener(String str, boolean z, boolean z2, Clock2 clock2, EventMode eventMode, EventBuffer eventBuffer, EventBuffer eventBuffer2) {
        // A null name falls back to "Unknown".
        this.name = str == null ? "Unknown" : str;
        this.logAll = z2;
        this.clock = clock2;
        this.buffer = eventBuffer;
        this.statsBuffer = eventBuffer2;
    }

    /**
     * Without logAll, an invalid mode falls back to EXTERNAL. The main buffer uses maxAgeMinutes
     * as both its age and its retention, so its index never fills. The stats buffer keeps
     * statsMaxCount events and holds expired tracked events for statsRetentionMinutes.
     */
    public static CacheTrackingListener create(String str, boolean z, boolean z2, Clock2 clock2, EventMode eventMode) {
        if (!z2 && !eventMode.isValid()) {
            eventMode = EventMode.EXTERNAL;
            String label = eventMode.label;
        }
        return new CacheTrackingListener(str, z, z2, clock2, eventMode,
                new EventBuffer(eventMode.eventMaxCount, eventMode.maxAgeMinutes, eventMode.maxAgeMinutes),
                new EventBuffer(eventMode.statsMaxCount, eventMode.maxAgeMinutes, eventMode.statsRetentionMinutes));
    }

    /**
     * Callers must hold the instance lock, because EventBuffer itself is not synchronized.
     */
    private void dispatch(TimedEvent timedEvent) {
        if (timedEvent instanceof TrackedEvent)
        {
            this.statsBuffer.add(timedEvent);
            return;
        }
        this.buffer.add(timedEvent);
    }

    @Override // com.google.android.libraries.navigation.internal.eventtrack.EventListener
    public final void onEvent(Event event) {
        if (!event.shouldRecord()) {
            return;
        }
        // logAll bypasses the type filter entirely.
        if (!this.logAll && !allowedEventTypes.contains(event.getClass())) {
            return;
        }
        // The timestamp is taken before the lock, so contention does not shift it.
        TimedEvent timedEvent = event.toTimedEvent(this.clock.nowMillis());
        synchronized (this) {
            dispatch(timedEvent);
        }
    }

    @Override // com.google.android.libraries.navigation.internal.eventtrack.EventListener
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Bounded event store: the deque holds recent events oldest first, and the index keeps the
     * latest expired tracked event for each name and category key.
     */
    public static final class EventBuffer {
        /**
         * A later event with the same key replaces the earlier one, so the index holds at most one
         * event per key.
         */
        private final Map<String, TimedEvent> index = new ArrayMap();
        private final ArrayDeque<TimedEvent> queue = new ArrayDeque();
        private int maxSize;
        private long maxAgeMillis;
        private long retentionMillis;

        /**
         * Trim targets count both the deque and the index.
         */
        private final int size() {
            return this.queue.size() + this.index.size();
        }

        private final void addFirst(TimedEvent timedEvent)
        {
            this.queue.addFirst(timedEvent);
            trim(this.maxSize);
            evictExpired(timedEvent.timestamp());
        }

        /**
         * The new event's own timestamp is used as "now" for age eviction, so the deque ages
         * against its newest entry rather than the clock.
         */
        public final void add(TimedEvent timedEvent)
        {
            this.queue.addLast(timedEvent);
            trim(this.maxSize);
            evictExpired(timedEvent.timestamp());
        }

        // Keeps an expired tracked event in the index, keyed by its name and category.
        private final void indexEvent(TimedEvent timedEvent, long j) {
            // Equal age and retention windows mean nothing outlives the deque, so indexing is
            // skipped. A zero retention with a nonzero age indexes every expired tracked event.
            // Example: age 5 min and retention 60 min index an event 10 min old but drop one 70
            // min old.
            if (this.retentionMillis == this.maxAgeMillis) {
                return;
            }
            if (!(timedEvent instanceof TrackedEvent)) {
                return;
            }
            if (this.retentionMillis != 0 && timedEvent.timestamp() <= j) {
                return;
            }
            TrackedEvent trackedEvent = (TrackedEvent) timedEvent;
            String category = trackedEvent.category();
            String key = trackedEvent.name();
            if (category != null) {
                key = HashUtils.combine(key, category);
            }
            this.index.put(key, timedEvent);
        }

        /**
         * A zero age limit disables age eviction. Events leave from the head while their timestamp
         * is at or before now minus max age; for example, max age 300000 and now 1000000 give a
         * cutoff of 700000, so a head at 650000 is evicted. This relies on the head being the
         * oldest event.
         */
        private final void evictExpired(long j) {
            long maxAge = this.maxAgeMillis;
            if (maxAge == 0) {
                return;
            }
            long ageCutoff = j - maxAge;
            long retentionCutoff = j - this.retentionMillis;
            while (!this.queue.isEmpty() && this.queue.peekFirst().timestamp() <= ageCutoff) {
                indexEvent(this.queue.removeFirst(), retentionCutoff);
            }
        }

        public EventBuffer(int i, int i2, int i3) {
            this.maxSize = i;
            // Minutes are multiplied as longs, so large values do not overflow int; 5 minutes
            // becomes 300000 ms.
            this.maxAgeMillis = i2 * 60L * 1000L;
            this.retentionMillis = i3 * 60L * 1000L;
        }

        /**
         * The target is the fraction of the combined size, truncated; 0.5 of 7 queued plus 3
         * indexed gives 5. The marker is stamped 1 ms before the oldest queued event (never below
         * 0), or at j if the deque is empty, and placed at the head so the deque stays in
         * timestamp order.
         */
        public final void trimAndAdd(float f, long j, Event event) {
            trim((int) (f * size()));
            if (event != null) {
                TimedEvent oldest = this.queue.peekFirst();
                addFirst(event.toTimedEvent(oldest != null ? Math.max(oldest.timestamp() - 1, 0L) : j));
            }
        }

        private final void trim(int i) {
            // A zero maxSize turns off all count trimming, including fraction trims.
            if (this.maxSize == 0) {
                return;
            }
            // A target of 0 empties both structures.
            if (i == 0) {
                this.index.clear();
                this.queue.clear();
                return;
            }
            int size = this.queue.size();
            // Once the combined size reaches the target the whole index is dropped, then the deque
            // loses its oldest entries; 7 queued plus 3 indexed with target 5 clears the index and
            // polls 2.
            if (size + this.index.size() >= i) {
                this.index.clear();
            }
            while (this.queue.size() > i) {
                this.queue.pollFirst();
            }
        }
    }

    @Override // com.google.android.libraries.navigation.internal.ja.TrimmableCache
    public final String describe() {
        return null;
    }
}
