/*
 * Turns a labels object into a list of icon fetches drawn from the two corner sets in its t(),
 * then runs them on the executor and returns a future. A cb_2 barrier sized to the task count
 * completes that future once every fetch has counted down. The style used for fetching can be
 * replaced through a(sk.d) at any time.
 */
package com.google.android.libraries.navigation.internal.ry;

import com.google.android.libraries.navigation.internal.abh.br;
import com.google.android.libraries.navigation.internal.labels2.em_2;
import com.google.android.libraries.navigation.internal.tn.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

// Prefetches the icons of a feature's styles on a background executor.
final class bz implements ag_2 {

  /**
   * Shared placeholder callback handed to the barrier when fetches are counted down locally.
   */
  private static final a_2 a = new a_2();
  private final Executor b;
  private final com.google.android.libraries.navigation.internal.tm.e c;
  private final com.google.android.libraries.navigation.internal.sn.e d_3;
  /**
   * Volatile so a style set on one thread is seen by the executor thread that runs the batch.
   */
  private volatile com.google.android.libraries.navigation.internal.sk.d e;

  public bz(
      Executor executor,
      com.google.android.libraries.navigation.internal.tm.e resources,
      com.google.android.libraries.navigation.internal.sn.e styleSource) {
    this.b = executor;
    this.c = resources;
    this.d_3 = styleSource;
    this.e = com.google.android.libraries.navigation.internal.sk.d.a;
  }

  // Returns null when there is nothing to prefetch.
  private final com.google.android.libraries.navigation.internal.abh.ba_2<Void> a(List<ca_2> tasks) {
    // An empty list yields null, which also keeps cb_2 from being built with a count of zero,
    // which it rejects.
    if (tasks.isEmpty()) {
      return null;
    }
    br<Void> result = new br<>();
    // Fetching happens on the executor; the caller gets the uncompleted future at once.
    b.execute(() -> a(tasks, result));
    return result;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.abh.ba_2<Void> a(em_2 labels) {
    List<ca_2> tasks = a(d_3, labels);
    return a(tasks);
  }

  private static List<ca_2> a(
      com.google.android.libraries.navigation.internal.sn.e styleSource, em_2 labels) {
    ArrayList<ca_2> tasks = new ArrayList<>(3);
    com.google.android.libraries.navigation.internal.aef.bc_2 cornerSet = labels.t().c;
    // A missing corner set is replaced by the default bc_2.a so the loop below always has a list
    // to walk.
    a(styleSource, cornerSet == null ? com.google.android.libraries.navigation.internal.aef.bc_2.a : cornerSet, labels, tasks);
    cornerSet = labels.t().d_3;
    a(styleSource, cornerSet == null ? com.google.android.libraries.navigation.internal.aef.bc_2.a : cornerSet, labels, tasks);
    return tasks;
  }

  private static void a(
      com.google.android.libraries.navigation.internal.sn.e styleSource,
      com.google.android.libraries.navigation.internal.aef.bc_2 cornerSet,
      em_2 labels,
      List<ca_2> tasks) {
    for (int i = 0; i < cornerSet.c.size(); ++i) {
      com.google.android.libraries.navigation.internal.aef.bb_2 corner = cornerSet.c.get(i);
      com.google.android.libraries.navigation.internal.sy.bk_2 style = styleSource.a(corner, labels, labels.X());
      // A task is added only when the style reports i() and its icon p does not report a(); each
      // corner's task is named by the corner's c.
      if (style.i() && !style.p.a()) {
        tasks.add(new ca_2(corner.c, style.p, style));
      }
    }
    com.google.android.libraries.navigation.internal.sy.bk_2 style = styleSource.a(cornerSet, labels, labels.X());
    if (style.i() && !style.p.a()) {
      // The set-level style, if it qualifies, is added last with an empty name.
      tasks.add(new ca_2("", style.p, style));
    }
  }

  public final void a(List<ca_2> tasks, br<Void> result) {
    // Read once so every fetch in this batch uses the same style even if a(sk.d) changes it
    // meanwhile.
    com.google.android.libraries.navigation.internal.sk.d style = this.e;
    // Each task must count the barrier down once; with 3 tasks of which 2 fetches return non-null,
    // the loop below counts down 2 and the third must come from the fetch's own callback before
    // the future completes.
    cb_2 barrier = new cb_2(b, result, tasks.size());
    int pending = 0;
    for (ca_2 task : tasks) {
      Object future =
          com.google.android.libraries.navigation.internal.sk.b_2.a(
              task.a, task.b, task.c, style, c, "prefetch", barrier);
      if (future != null) {
        ++pending;
      }
    }
    // Fetches that returned a result right away never call the barrier, so count them down here.
    for (int i = 0; i < pending; ++i) {
      barrier.a(a);
    }
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.sk.d style) {
    this.e = style;
  }
}
