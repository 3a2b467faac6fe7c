/*
 * EventListener that forwards every call to a swappable delegate. The delegate starts as a no-op
 * listener and becomes a CacheTrackingListener once the navigation context arrives asynchronously.
 * The constructor asks ContextSupplier for the context future and attaches a ManagerConfigCallback
 * on the given executor, which calls applyConfig on success. The delegate is volatile, so event
 * threads see the swap without taking the lock that applyConfig holds.
 */
package com.google.android.libraries.navigation.internal.io;

import android.content.Context;

import com.google.android.libraries.navigation.internal.cache.Tracker;
import com.google.android.libraries.navigation.internal.features.ContextSupplier;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.di.Lazy;
import com.google.android.libraries.navigation.internal.eventtrack.Event;
import com.google.android.libraries.navigation.internal.eventtrack.EventListener;
import com.google.android.libraries.navigation.internal.eventtrack.EventMode;
import com.google.android.libraries.navigation.internal.eventtrack.NoOpEventListener;
import com.google.android.libraries.navigation.internal.futures.Futures;
import com.google.android.libraries.navigation.internal.platform.AppIds;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.concurrent.Executor;

public final class EventTrackManager implements EventListener {
    private final String appId;
    private final Clock2 clock;
    private final Lazy<Tracker> trackerProvider;
    private volatile EventListener delegate;
    /**
     * Records which mode the active delegate was created with; it is written only under the lock.
     */
    private EventMode mode;

    @Override // com.google.android.libraries.navigation.internal.eventtrack.EventListener
    public final boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override // com.google.android.libraries.navigation.internal.eventtrack.EventListener
    public final void onEvent(Event event) {
        this.delegate.onEvent(event);
    }

    public EventTrackManager(Context context, Clock2 clock2, ContextSupplier contextSupplier, Lazy<Tracker> provider, Executor executor) {
        this.appId = AppIds.fromContext(context);
        this.clock = clock2;
        ListenableFuture<NavigationContext> contextFuture = contextSupplier.getContextEntries().asFuture();
        this.trackerProvider = provider;
        // Events arriving before the context resolves go to this no-op listener and are not
        // recorded.
        this.delegate = NoOpEventListener.create(this.appId);
        this.mode = EventMode.DEFAULT;
        // The callback is attached last, so every field is set before it can run on the executor.
        Futures.addCallback(contextFuture, new ManagerConfigCallback(this), executor);
    }

    public final synchronized void applyConfig(NavigationContext navigationContext) {
        CacheTrackingListener cacheTrackingListener = null;
        // Only external tracking installs a listener; otherwise the delegate and mode stay
        // unchanged.
        if (navigationContext.getTileCache().settings.externalTracking) {
            this.mode = EventMode.EXTERNAL;
            // logAll is false, so the listener keeps only the allowed event types.
            cacheTrackingListener = CacheTrackingListener.create(this.appId, true, false, this.clock, this.mode);
        }
        if (cacheTrackingListener != null) {
            // The lazy tracker is resolved here, and the listener is registered for trimming under
            // "EventTrack" before events are routed to it.
            this.trackerProvider.get().register(cacheTrackingListener, "EventTrack");
            this.delegate = cacheTrackingListener;
        }
    }
}
