/*
 * Assembles an "X-Geo" header from up to four client-info entries. Cache info, zone info and a
 * header entry arrive through bus events after a lazy one-time subscription made through
 * GeoCacheEventSubscriber; an optional fixed fallback entry is added last. get() answers at once
 * when the cache info is present and unexpired. Otherwise it hands out a shared pending future,
 * which onCacheInfo completes once fresh cache info arrives.
 */
package com.google.android.libraries.navigation.internal.netcache;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.abh.Futures;
import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.abh.SettableFuture;
import com.google.android.libraries.navigation.internal.eo.CacheInfo;
import com.google.android.libraries.navigation.internal.eo.CacheInfoEvent;
import com.google.android.libraries.navigation.internal.eo.ClientInfo;
import com.google.android.libraries.navigation.internal.eo.EntryEvent;
import com.google.android.libraries.navigation.internal.eo.ZoneInfo;
import com.google.android.libraries.navigation.internal.eo.ZoneInfoEvent;
import com.google.android.libraries.navigation.internal.je.ConfigProvider;
import com.google.android.libraries.navigation.internal.kf.Header;
import com.google.android.libraries.navigation.internal.kf.HeaderSource;
import com.google.android.libraries.navigation.internal.pz.Clock2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GeoHeaderCollector implements HeaderSource<List<ClientInfo>> {
	private final Clock2 clock;
	private final ConfigProvider eventBus;
	/**
	 * Set only by the copy constructor; collectors built from a clock and bus have none.
	 */
	@Nullable
	private final ClientInfo fallbackEntry;
	@Nullable
	private SettableFuture<Header<List<ClientInfo>>> pending;
	/**
	 * Read and written only under the lock on this, unlike the two volatile fields below, which
	 * are written without it.
	 */
	@Nullable
	private CacheInfo cacheInfo;
	@Nullable
	private volatile ZoneInfo zoneInfo;
	@Nullable
	private volatile ClientInfo headerEntry;
	/**
	 * Flips to true on first use so that the bus subscription happens once per collector.
	 */
	private final AtomicBoolean fetched = new AtomicBoolean(false);

	// Shares the clock and event bus of an existing collector and adds a fixed extra entry.
	public GeoHeaderCollector(GeoHeaderCollector original, ClientInfo fallback) {
		// The copy gets its own flag and empty state, so it subscribes separately and waits for
		// its own events.
		this.clock = original.clock;
		this.eventBus = original.eventBus;
		this.fallbackEntry = fallback;
	}

	@Nullable
	private final Header<List<ClientInfo>> tryGetFresh() {
		// Callers hold the lock, so the freshness test and the header built from it see the same
		// cache info.
		return isFresh() ? buildHeader() : null;
	}

	private final List<ClientInfo> collectEntries() {
		CacheInfo snapshot;
		synchronized (this) {
			snapshot = cacheInfo;
		}

		// Entries go in a fixed order: cache info, zone info, header entry, fallback. Missing ones
		// are skipped, so the list holds between zero and four items.
		ArrayList entries = new ArrayList(4);
		addIfPresent(entries, snapshot);
		addIfPresent(entries, zoneInfo);
		addIfPresent(entries, headerEntry);
		addIfPresent(entries, fallbackEntry);
		return entries;
	}

	private static void addIfPresent(List<ClientInfo> list, @Nullable ClientInfo entry) {
		if (entry != null) {
			list.add(entry);
		}
	}

	private final void subscribeOnce() {
		if (!fetched.getAndSet(true)) {
			GeoCacheEventSubscriber.subscribe(this.eventBus, this);
		}
	}

	@Override
	public final ListenableFuture<Header<List<ClientInfo>>> get() {
		subscribeOnce();
		synchronized (this) {
			// A fresh header needs unexpired cache info; zone info or a header entry alone never
			// completes a get().
			Header<List<ClientInfo>> fresh = tryGetFresh();
			if (fresh != null) {
				return Futures.immediateFuture(fresh);
			} else {
				SettableFuture<Header<List<ClientInfo>>> pending = this.pending;
				if (pending != null) {
					// All callers share one future; the wrapper keeps a single caller's cancel
					// from affecting the rest.
					return Futures.nonCancellationPropagating(pending);
				} else {
					pending = new SettableFuture();
					this.pending = pending;
					return Futures.nonCancellationPropagating(pending);
				}
			}
		}
	}

	@Nullable
	public final Header<List<ClientInfo>> buildHeader() {
		subscribeOnce();
		List<ClientInfo> entries = collectEntries();
		// Unlike get(), this builds from whatever is stored, including expired cache info, and
		// returns null only when all four slots are empty.
		return entries.isEmpty() ? null : Header.of("X-Geo", entries);
	}

	public final void republish() {
		// The collector posts itself to the bus only once it has subscribed and only if it carries
		// a fallback entry.
		if (this.fetched.get() && this.fallbackEntry != null) {
			this.eventBus.post(this);
		}
	}

	public GeoHeaderCollector(Clock2 clock, ConfigProvider eventBus) {
		this.clock = clock;
		this.eventBus = eventBus;
		this.fallbackEntry = null;
	}

	public final void onCacheInfo(CacheInfoEvent info) {
		Header<List<ClientInfo>> result;
		SettableFuture<Header<List<ClientInfo>>> pendingFuture = null;
		synchronized (this) {
			this.cacheInfo = info.getCacheInfo();
			// Expired cache info yields null here, so the waiters stay pending until a fresher
			// update arrives.
			result = tryGetFresh();
			if (result != null) {
				pendingFuture = this.pending;
				// Clearing the field under the lock means the next get() after this completion
				// starts a new future.
				this.pending = null;
			}
		}

		if (pendingFuture != null) {
			// The future is completed outside the lock, so its listeners cannot run while this
			// object is locked.
			pendingFuture.set(result);
		}
	}

	public final void onEntry(EntryEvent entry) {
		// Only stored; this does not complete waiters, which only onCacheInfo does.
		this.headerEntry = entry.getEntry();
	}

	public final void onZoneInfo(ZoneInfoEvent info) {
		this.zoneInfo = info.getZoneInfo();
	}

	private final boolean isFresh() {
		CacheInfo current = this.cacheInfo;
		// Whether the cache info has expired is decided by CacheInfo itself against the injected
		// clock.
		return current != null && !current.isExpired(this.clock);
	}

	@Nullable
	public final synchronized CacheInfo getCacheInfo() {
		return this.cacheInfo;
	}
}
