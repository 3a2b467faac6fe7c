/*
 * Records each attempt of one RPC request as a RequestTimeline in a list guarded by the tracker's
 * own lock, along with start and end times from an optional clock. startAttempt appends to the
 * list, and getAggregateState and getAllStates read it. markEnd stamps the end time and hands
 * attempts that are still pending to an executor with finishIfPending.
 */
package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.aag.fc_2;
import com.google.android.libraries.navigation.internal.abh.ao_2;
import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.threading.FutureCallbacks;
import com.google.android.libraries.navigation.internal.pz.Clock2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Tracks the attempts made for a single RPC request.
 */
public final class RetryTracker {
	public long startTime;
	public long endTime;
	
	private final List<RequestTimeline> attempts;
	private final Clock2 clock;
	
	public RetryTracker(Clock2 clock) {
		this.attempts = new ArrayList<>();
		this.clock = clock;
	}
	
	public RequestTimeline startAttempt() {
		synchronized (this) {
			// The timeline is created with the current attempt count, so the first attempt gets 0,
			// the second 1, and so on.
			RequestTimeline tracker = RpcState.newTimeline(this.attempts.size());
			this.attempts.add(tracker);
			return tracker;
		}
	}
	
	public RequestStage getAggregateState() {
		synchronized (this) {
			if (!this.attempts.isEmpty()) {
				return RpcState.summarize(fc_2.a(this.attempts)).getRpcState();
			}
			// Returns null rather than a stage when no attempt has been started yet.
			return null;
		}
	}
	
	public ba_2<List<RpcState>> getAllStates() {
		synchronized (this) {
			List<ba_2<RpcState>> allStates = new ArrayList<>();
			for (RequestTimeline attempt : this.attempts) {
				allStates.add(RequestTimeline.getCallbacks(attempt));
			}
			return ao_2.c(allStates);
		}
	}
	
	public void markStart() {
		// With a null clock, startTime and endTime are not touched and keep their default of 0
		// unless assigned directly.
		if (this.clock != null) {
			this.startTime = this.clock.now();
		}
	}
	
	public void markEnd(bf executor) {
		if (this.clock != null) {
			this.endTime = this.clock.now();
		}
		
		if (executor != null) {
			synchronized (this) {
				for (RequestTimeline timeline : this.attempts) {
					// Only attempts whose getCallbacks result is not done are passed to the
					// executor with finishIfPending and DEFAULT_TIMEOUT_MILLIS; a null executor
					// skips this loop entirely.
					if (!RequestTimeline.getCallbacks(timeline).isDone()) {
						ba_2<?> finish = executor.a(() -> {
							timeline.finishIfPending();
						}, RequestTimeline.DEFAULT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
						FutureCallbacks.addCallback(finish, executor);
					}
				}
			}
		}
	}
}
