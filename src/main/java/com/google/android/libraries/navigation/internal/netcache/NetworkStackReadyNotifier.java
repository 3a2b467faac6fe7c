/*
 * Starts two required and one optional OptimizationFlags once, on the first get(). It then hands
 * every caller the same "NetworkStackReady" header future, which completes after each component's
 * ready future is done.
 */
package com.google.android.libraries.navigation.internal.netcache;

import com.google.android.libraries.navigation.internal.aae.Optional;
import com.google.android.libraries.navigation.internal.abh.DirectExecutor;
import com.google.android.libraries.navigation.internal.abh.Futures;
import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.abh.SettableFuture;
import com.google.android.libraries.navigation.internal.jr.OptimizationFlags;
import com.google.android.libraries.navigation.internal.kf.Header;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NetworkStackReadyNotifier {
	private final OptimizationFlags first;
	private final Optional<OptimizationFlags> optional;
	private final OptimizationFlags last;
	private final SettableFuture<Header<String>> pendingResult;
	/**
	 * getAndSet keeps startup to a single run even when get() is called concurrently.
	 */
	private final AtomicBoolean started = new AtomicBoolean(false);

	public NetworkStackReadyNotifier(OptimizationFlags first, Optional<OptimizationFlags> optional, OptimizationFlags last) {
		this.first = first;
		this.optional = optional;
		this.last = last;
		// One result future is created up front and shared by every get() call, including calls
		// made before it completes.
		this.pendingResult = new SettableFuture<Header<String>>();
	}

	private final void initNetworkStack() {
		if (!started.getAndSet(true)) {
			// Startup order is first, then last, then the optional component when present.
			first.start();
			last.start();
			ListenableFuture optionalFuture;
			if (optional.isPresent()) {
				optional.get().start();
				optionalFuture = Futures.nonCancellationPropagating(optional.get().ready);
			} else {
				// An absent optional component counts as already ready, so only the two required
				// ones are waited on.
				optionalFuture = Futures.immediateFuture((Object) null);
			}

			// The ready header is published once all three futures are done.
			Futures.b(Futures.nonCancellationPropagating(first.ready), optionalFuture, Futures.nonCancellationPropagating(last.ready)).a(() -> {
				// The header value is the string "true".
				Header finished = Header.of("NetworkStackReady", Boolean.toString(true));
				// Runs with DirectExecutor, directly on the thread that finishes the last of the
				// awaited futures.
				pendingResult.set(finished);
			}, DirectExecutor.INSTANCE);
		}
	}

	public final ListenableFuture<Header<String>> get() {
		initNetworkStack();
		// The wrapper keeps one caller's cancel from cancelling the shared result for everyone
		// else.
		return Futures.nonCancellationPropagating(pendingResult);
	}
}
