/*
 * Supplies a "connectivity" header as a future. The future is complete at once when the monitor
 * reports a connection; otherwise callers share one pending future. The first status check
 * registers a broadcast receiver for connectivity changes. refresh() re-checks the monitor and
 * completes the pending future once a connection is reported, with the object's lock guarding the
 * shared future.
 */
package com.google.android.libraries.navigation.internal.netcache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.google.android.libraries.navigation.internal.abh.AbstractFuture;
import com.google.android.libraries.navigation.internal.abh.Futures;
import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.abh.SettableFuture;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.kf.Header;
import com.google.android.libraries.navigation.internal.kf.HeaderSource;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConnectivityStatusSource implements HeaderSource<String> {
	private static final Header<String> CONNECTIVITY_VALUE;
	private final ConnectivityMonitor networkState;
	private final BroadcastReceiver receiver = new ConnectivityChangeReceiver(this);
	private final Context context;
	/**
	 * getAndSet makes registration happen once, even when several threads make their first call
	 * together.
	 */
	private final AtomicBoolean registered = new AtomicBoolean(false);
	/**
	 * Guarded by the lock on this; it is null while nobody is waiting.
	 */
	private SettableFuture<Header<String>> pending;

	public ConnectivityStatusSource(Context context, ConnectivityMonitor networkState) {
		this.networkState = networkState;
		this.context = context;
	}

	private final Header<String> currentStatus() {
		registerIfNeeded();
		// There is no header for the offline state: null means "not yet", and get() turns it into
		// a pending future.
		return networkState.isConnected() ? CONNECTIVITY_VALUE : null;
	}

	private final void registerIfNeeded() {
		if (!registered.getAndSet(true)) {
			context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
		}
	}

	@Override
	public final ListenableFuture<Header<String>> get() {
		Header<String> status = currentStatus();
		if (status != null) {
			return Futures.immediateFuture(status);
		}

		synchronized (this) {
			SettableFuture<Header<String>> pending = this.pending;
			if (pending != null) {
				// The wrapper keeps one caller's cancel from cancelling the future the other
				// waiters share.
				return Futures.nonCancellationPropagating(pending);
			}

			pending = new SettableFuture();
			this.pending = pending;
			return Futures.nonCancellationPropagating(pending);
		}
	}

	public final void refresh() {
		synchronized (this) {
			SettableFuture<Header<String>> pending = this.pending;
			// With no waiter there is nothing to complete, so the monitor is not even queried.
			if (pending == null) {
				return;
			}

			Header<String> status = currentStatus();
			// When connected, the waiting future gets the same constant header that get() would
			// have returned at once.
			if (status != null) {
				pending.set(status);
			} else if (pending.isDone()) {
				// A future that already completed is dropped only here, while disconnected, so the
				// next get() creates a new one.
				this.pending = null;
			}
		}
	}

	static {
		// The header value is the string "true".
		CONNECTIVITY_VALUE = Header.of("connectivity", Boolean.toString(true));
	}
}
