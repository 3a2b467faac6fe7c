/*
 * Tracks viewport movements frame by frame and reports their speed, duration and latency to a
 * stats recorder. Each frame scores how closely the visible tile versions match the active ones,
 * weights that score by the time since the previous frame, and drives a state machine with the
 * ah_2 states idle, moving and stopped-but-unreported. A movement starts when the moving flag
 * appears and is reported when a frame scores zero or a new movement begins. Calling a() forces a
 * restart and sends the next report to a separate pair of metrics.
 */
package com.google.android.libraries.navigation.internal.so;

import android.util.Log;

import com.google.android.libraries.navigation.internal.clearcut.aq;
import com.google.android.libraries.navigation.internal.ni.c_2;
import com.google.android.libraries.navigation.internal.metrics2.ak_2;
import com.google.android.libraries.navigation.internal.labels2.bs;
import com.google.android.libraries.navigation.internal.style2.bw;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// 统计指标统计与视口移动相关的指标。
public final class af_2 {
	private final com.google.android.libraries.navigation.internal.pz.b_2 f;
	private final c_2 g;
	private final com.google.android.libraries.navigation.internal.nc.a_2 h;

	/**
	 * Optional; when it is set, each stop of a movement schedules a latency report through it.
	 */
	public bs a;

	// Weights of the match counts, indexed by the version distance of the match.
	private static final float[] b = {0, 0.1f, 0.22f, 0.5f, 0.78f, 0.9f};
	private static final int c = b.length;
	private final int[] d = new int[c];
	private final ArrayList<bw> e = new ArrayList<>();

	/**
	 * Returns 0 when nothing is visible and 1 when nothing is active. Otherwise it averages one
	 * weight per visible tile: an exact match counts 0, a match d apart in field a counts b[d],
	 * and no match counts 1. For example, four visible tiles with two exact, one three apart and
	 * one unmatched give (0.5 + 1) / 4 = 0.375.
	 */
	private float a(
			List<com.google.android.libraries.navigation.internal.sv.c_2> activeTiles,
			List<bw> visibleTiles) {
		if (visibleTiles.isEmpty()) {
			return 0;
		}
		if (activeTiles.isEmpty()) {
			return 1;
		}

		e.clear();
		e.ensureCapacity(activeTiles.size());
		for (com.google.android.libraries.navigation.internal.sv.b_2 item : activeTiles) {
			e.add(item.b());
		}
		Collections.sort(e);

		Arrays.fill(d, 0);
		int matches = 0;

		for (bw visible : visibleTiles) {
			// Scans from the highest sorted version down and stops at the first match; a distance
			// of c or more ends the scan with no match.
			for (int i = e.size() - 1; i >= 0; i--) {
				bw version = e.get(i);

				if (version.a == visible.a
						&& version.b == visible.b
						&& version.c == visible.c) {
					d[0]++;
				} else if (!visible.a(version.a, version.b, version.c)) {
					continue;
				} else {
					int bucketIndex = visible.a - version.a;

					if (bucketIndex >= c) {
						break;
					}
					d[bucketIndex]++;
				}

				matches++;
				break;
			}
		}

		int mismatches = visibleTiles.size() - matches;
		float weightedSum = 0;

		// Visible items without a match count as fully fresh.
		for (int i = 0; i < d.length; i++) {
			weightedSum +=
					d[i] * (i < b.length ? b[i] : 1.0);
		}

		return (weightedSum + mismatches) / visibleTiles.size();
	}

	private float m = 0;
	private float n = 0;
	private boolean p = false;
	private boolean o = false;

	// Tracking state, one of the ah_2 values.
	private int j = ah_2.a;

	// 记录移动相机操作开始的时间。
	private long k = 0;

	private long l = 0;
	private long i = 0;

	// Records the metrics of the movement that has ended.
	private void b(long nowTime) {
		j = ah_2.a;

		long totalDuration = nowTime - k;
		long idleDuration = totalDuration - l;
		// After a() has been called, only ak_2.h and ak_2.i are recorded, and the speed is taken
		// over the idle part alone.
		if (o) {
			o = false;
			long avgSpeed = idleDuration != 0 ? (long) (m / (float) idleDuration * 100) : 0;
			((aq) g.a(ak_2.h)).a(idleDuration);
			((aq) g.a(ak_2.i)).a(avgSpeed);
			return;
		}

		// A zero duration records 0, which avoids dividing by zero.
		long avgSpeed = totalDuration == 0 ? 0 : (long) (m / (float) totalDuration * 100);
		// Active speed is the distance gathered while moving divided by the moving time l, with 0
		// recorded when l is 0.
		long avgActiveSpeed = l != 0 ? (long) (n / (float) l * 100) : 0;

		((aq) g.a(ak_2.c)).a(avgSpeed);
		((aq) g.a(ak_2.e)).a(avgActiveSpeed);
		((aq) g.a(ak_2.f)).a(idleDuration);
		((aq) g.a(ak_2.d)).a(l);

		Log.isLoggable("ViewportMetricsTracker", Log.VERBOSE);
	}

	private void c(long nowMills) {
		k = nowMills;
		m = 0f;
		n = 0f;
		l = 0;
		this.j = ah_2.b;
		this.h.b();
	}

	private void d(long nowMills) {
		j = ah_2.c;
		l = nowMills - k;

		h.a();
		if (a != null) {
			// Once bs runs this callback, the latency is measured from this stop time.
			a.a(() -> a(nowMills), com.google.android.libraries.navigation.internal.abh.ab_2.INSTANCE);
		}
	}

	public final void a() {
		p = true;
		o = true;
	}

	public final void a(long startTime) {
		long totalLatency = f.c() - startTime;
		if (totalLatency >= 0) {
			Log.isLoggable("ViewportMetricsTracker", Log.VERBOSE);
			((aq) g.a(ak_2.g)).a(totalLatency);
		}
	}

	private void a(float distance, long nowMillis) {
		// The frame score is multiplied by the milliseconds since the previous frame, so longer
		// frames weigh more.
		distance *= (nowMillis - i);
		m += distance;
		if (j == ah_2.b) {
			n += distance;
		}
	}

	public final void a(int viewportFlags, List<com.google.android.libraries.navigation.internal.sv.c_2> sortedTiles,
																		 List<bw> actualTiles) {
		long nowMillis = this.f.c();

		float frameScore = 0;
		if (j != ah_2.a || o) {
			frameScore = a(sortedTiles, actualTiles);
			a(frameScore, nowMillis);
		}

		// Bit 2 of the flags marks the viewport as moving.
		boolean moving = (viewportFlags & 2) != 0;
		// A new movement or a forced restart first reports any pending stopped movement and then
		// resets all counters.
		if ((j != ah_2.b && moving) || p) {
			if (j == ah_2.c) {
				b(nowMillis);
			}
			c(nowMillis);
			p = false;
		}

		if (j == ah_2.b && !moving) {
			d(nowMillis);
		}

		// A zero score here means every visible tile matched exactly, or none were visible, and
		// this closes the stopped movement.
		if (frameScore == 0f && j == ah_2.c) {
			b(nowMillis);
		}

		// Stored last, so the next frame's weighting is measured from this frame.
		i = nowMillis;
	}

	public af_2(com.google.android.libraries.navigation.internal.pz.b_2 clock, c_2 statsRecorder,
																 com.google.android.libraries.navigation.internal.nc.a_2 frameTracker) {
		this.f = clock;
		this.g = statsRecorder;
		this.h = frameTracker;
	}
}
