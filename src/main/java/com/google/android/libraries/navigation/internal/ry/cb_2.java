/*
 * Counts callbacks down under its own lock and, when the count reaches zero, schedules itself on
 * the executor, whose run() completes the future with null.
 */
package com.google.android.libraries.navigation.internal.ry;

import com.google.android.libraries.navigation.internal.abh.br;
import com.google.android.libraries.navigation.internal.tn.a_2;

import java.util.concurrent.Executor;

// Completes the future on the executor once the given number of callbacks have arrived.
final class cb_2 implements a_2.f_2, Runnable {

  private int c;
  private final Executor a;
  private final br<Void> b;

  public cb_2(Executor executor, br<Void> result, int count) {
    // The count must be positive; starting at zero, the first decrement would give -1 and the
    // future would never complete.
    com.google.android.libraries.navigation.internal.aae.az.a(
        count > 0,
        "BackgroundBarrier given a count <= 0: %s", count);
    this.a = executor;
    this.b = result;
    this.c = count;
  }

  @Override
  public final void a(a_2 callback) {
    boolean done = false;
    synchronized (this) {
      // Only the call that brings the count to exactly zero schedules completion; any extra calls
      // push it negative and do nothing.
      done = --c == 0;
    }
    if (done) {
      a.execute(this);
    }
  }

  @Override
  public final void run() {
    b.a((Void) null);
  }
}
