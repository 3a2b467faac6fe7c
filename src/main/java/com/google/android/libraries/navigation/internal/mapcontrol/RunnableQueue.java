package com.google.android.libraries.navigation.internal.mapcontrol;

import app.render.RenderState;

import com.google.android.libraries.navigation.internal.agw.a_2;
import com.google.android.libraries.navigation.internal.qz.o_2;

/**
 * Queues runnables on the render state supplied by a provider.
 */
public final class RunnableQueue implements o_2 {
  /**
   * The provider is queried on every call, so each operation acts on whichever render state it
   * currently returns.
   */
  private final a_2<RenderState> renderStates;

  /**
   * Creates a queue backed by the given render state provider.
   */
  public RunnableQueue(a_2<RenderState> renderState) {
    this.renderStates = renderState;
  }

  /** Adds the task to the main queue. */
  @Override
  public synchronized void a(Runnable task) {
    // Locks the render state itself, so additions coordinate with any other code that synchronizes
    // on the same state while touching its queues.
    var state = renderStates.a();
    synchronized (state) {
      state.queue.add(task);
    }
  }

  /** Adds the task to the deferred queue. */
  @Override
  public void b(Runnable task) {
    // Unlike the other mutators this one does not lock the queue instance, only the render state.
    var state = renderStates.a();
    synchronized (state) {
      state.deferred.add(task);
    }
  }

  /** Also adds the task to the deferred queue if it is already in the main queue. */
  @Override
  public synchronized void c(Runnable task) {
    var state = renderStates.a();
    synchronized (state) {
      // The task is deferred only when it is already queued; otherwise the call does nothing.
      if (state.queue.contains(task)) {
        state.deferred.add(task);
      }
    }
  }

  /** Removes the task from both queues. */
  @Override
  public synchronized void d(Runnable task) {
    var state = renderStates.a();
    synchronized (state) {
      // Removal from both queues happens under one lock, so no other holder of the state lock sees
      // the task in just one of them.
      state.queue.remove(task);
      state.deferred.remove(task);
    }
  }

  public synchronized void clear() {
    var state = renderStates.a();
    synchronized (state) {
      state.queue.clear();
      state.deferred.clear();
    }
  }

  /** Lets the current render state drain its queues. */
  @Override
  public void a() {
    renderStates.a().drain();
  }
}
