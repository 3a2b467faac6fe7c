/*
 * Records battery snapshots at app foreground and background transitions. Each transition samples
 * a snapshot from BatteryMetrics and swaps it into BatterySnapshotStore. The previous stored
 * snapshot is diffed against the new one, and the result is written as an event into the xt.l_2
 * store. The saving flag pairs the calls: foreground sets it and background clears it. Every
 * helper store access happens inside a block synchronized on that store. Snapshot work runs
 * asynchronously on an executor chosen by SDK level.
 */
package com.google.android.libraries.navigation.internal.batterymetrics;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.abh.ao_2;
import com.google.android.libraries.navigation.internal.abh.aw;
import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.diagnostics.aj_2;
import com.google.android.libraries.navigation.internal.xl.ar;
import com.google.android.libraries.navigation.internal.xl.bc_2;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

final class SnapshotManager extends SnapshotBase
    implements com.google.android.libraries.navigation.internal.xp.a_2.a_3,
        com.google.android.libraries.navigation.internal.xp.a_2.h_2,
        com.google.android.libraries.navigation.internal.xp.a_2.i_2,
        com.google.android.libraries.navigation.internal.xt.s_2 {
  private static final com.google.android.libraries.navigation.internal.aai.d logger =
      com.google.android.libraries.navigation.internal.aai.d.a(
          "com/google/android/libraries/navigation/internal/xs/l");

  private final com.google.android.libraries.navigation.internal.xt.l_2 snapshotStore;
  private final BatterySnapshotStore helperStore;
  private final Context context;
  private final com.google.android.libraries.navigation.internal.xp.b_2 lifecycle;
  private final BatteryMetrics policy;
  private final Executor executor;
  /**
   * True from a foreground snapshot request until the next background one; snapshotOnForeground
   * sets it and snapshotOnBackground clears it.
   */
  private final AtomicBoolean saving = new AtomicBoolean();
  /**
   * Ensures that only the first a(Activity, Bundle) callback triggers a foreground snapshot.
   */
  private final AtomicBoolean created = new AtomicBoolean(false);

  public SnapshotManager(
      com.google.android.libraries.navigation.internal.xt.q_2 snapshotStoreFactory,
      Context context,
      com.google.android.libraries.navigation.internal.xp.b_2 lifecycle,
      bf scheduledExecutor,
      com.google.android.libraries.navigation.internal.agw.a_2<BatteryConfigurations> configProvider,
      BatterySnapshotStore helperSnapshot,
      BatteryMetrics policy,
      com.google.android.libraries.navigation.internal.aht.a_2<aj_2.m_2> samplingConfigProvider,
      Executor executor) {
    // The map is created but not kept.
    new ConcurrentHashMap<>();
    this.snapshotStore =
        snapshotStoreFactory.a(executor, configProvider, samplingConfigProvider);
    this.context = context;
    this.lifecycle = lifecycle;
    // Below API 31 the plain executor runs snapshot work; on 31 and above the scheduled executor
    // is used instead.
    this.executor = isBeforeAndroidS() ? executor : scheduledExecutor;
    this.helperStore = helperSnapshot;
    this.policy = policy;
  }

  private BatteryMetrics.PendingSample startPendingSample(
      com.google.android.libraries.navigation.internal.ahu.f_2.a_2.a_3 reason, ar tag) {
    // The tag is passed through ar.a before sampling; saveSnapshot always passes null here.
    return this.policy.startSample(reason, ar.a(tag));
  }

  /**
   * Takes a new snapshot, stores it and logs the difference to the previously stored one.
   */
  private ba_2<Void> saveSnapshot(
      com.google.android.libraries.navigation.internal.ahu.f_2.a_2.a_3 reason, ar tag) {
    // The lambda body runs on this.executor through ao_2.a, and callers get its ba_2 result rather
    // than waiting for the work.
    return ao_2.a(
        (com.google.android.libraries.navigation.internal.abh.p_2<Void>) () -> {
          // If the store's b check with a null key returns false, the lambda ends with aw.a and
          // nothing is sampled or stored.
          if (!this.snapshotStore.b((String) null)) {
            return aw.a;
          }
          com.google.android.libraries.navigation.internal.ys.f_2.b();
          BatterySnapshot oldSnapshot;
          // The old snapshot is read before the new sample is taken, so the diff covers the
          // interval since the last stored snapshot.
          synchronized (helperStore) {
            oldSnapshot = helperStore.readSnapshot();
          }

          BatterySnapshot newSnapshot = startPendingSample(reason, null).toSnapshot();
          boolean isStored;
          // Reading and writing lock helperStore separately, so the sample itself is taken without
          // holding the lock.
          synchronized (helperStore) {
            isStored = helperStore.writeSnapshot(newSnapshot);
          }
          if (isStored) {
            aj_2.n_2 envelope =
                policy.diffSnapshots(oldSnapshot, newSnapshot);
            // When diffSnapshots yields null, no event is written and the work completes with aw.a
            // even though the new snapshot was stored.
            if (envelope == null) {
              return aw.a;
            }
            // The event carries the new snapshot's label and metadata, the diff envelope, and a
            // true flag.
            com.google.android.libraries.navigation.internal.xt.d event =
                com.google.android.libraries.navigation.internal.xt.d.j()
                    .b(newSnapshot.eventLabel)
                    .a(true)
                    .a(envelope)
                    .a(newSnapshot.eventMetadata)
                    .a();
            return snapshotStore.b(event);
          } else {
            // On a failed write this manager is passed to lifecycle.b and the helper data is
            // cleared before the IOException is thrown.
            this.lifecycle.b(this);
            synchronized (helperStore) {
              helperStore.clear();
            }
            throw new IOException("Failure storing persistent snapshot and helper data");
          }
        },
        this.executor);
  }

  /**
   * Takes a snapshot when the application comes to the foreground, unless one was already
   * started for the current foreground period.
   */
  public final ba_2<Void> snapshotOnForeground() {
    // When qs.a_2.c(context) is false, the method returns aw.a without touching saving.
    if (!com.google.android.libraries.navigation.internal.qs.a_2.c(this.context)) {
      return (ba_2<Void>) aw.a;
    }
    // getAndSet lets only one of several racing or repeated foreground calls start a snapshot. The
    // first call flips saving to true, and later calls get ao_2.a() until a background call clears
    // the flag.
    if (this.saving.getAndSet(true)) {
      return ao_2.a();
    } else {
      return this.saveSnapshot(
          com.google.android.libraries.navigation.internal.ahu.f_2.a_2.a_3.BACKGROUND_TO_FOREGROUND,
          null);
    }
  }

  @Override
  public final void c() {
    // Passes this manager to lifecycle.a; the activity callbacks below depend on this.
    this.lifecycle.a(this);
  }

  @Override
  public final void b(Activity activity) {
    // The activity argument is unused; bc_2.a is applied to the future from snapshotOnBackground.
    bc_2.a(snapshotOnBackground());
  }

  public final ba_2<Void> snapshotOnBackground() {
    if (!com.google.android.libraries.navigation.internal.qs.a_2.c(this.context)) {
      return (ba_2<Void>) aw.a;
    }

    try {
      // saving is cleared regardless of its old value, which goes to az.b. Any exception from that
      // call is returned through ao_2.a(error), and no snapshot is taken.
      az.b(this.saving.getAndSet(false));
    } catch (Exception error) {
      return ao_2.a(error);
    }
    return saveSnapshot(
        com.google.android.libraries.navigation.internal.ahu.f_2.a_2.a_3.FOREGROUND_TO_BACKGROUND,
        null);
  }

  @Override
  public final void a(Activity activity, Bundle bundle) {
    // Only the first creation callback gets past this check; it calls a(Activity) with null, which
    // requests a foreground snapshot unless saving is already set.
    if (!this.created.getAndSet(true)) {
      this.a(null);
    }
  }

  @Override
  public final void a(Activity activity) {
    // The check skips the call while a foreground snapshot is outstanding; the getAndSet in
    // snapshotOnForeground still guards races between this read and the set.
    if (!this.saving.get()) {
      bc_2.a(snapshotOnForeground());
    }
  }

  private static boolean isBeforeAndroidS() {
    // SDK_INT 31 is Android S.
    return Build.VERSION.SDK_INT < 31;
  }
}
