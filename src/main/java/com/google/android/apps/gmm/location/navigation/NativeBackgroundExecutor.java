package com.google.android.apps.gmm.location.navigation;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.libraries.navigation.internal.common.Checks;

import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

/**
 * Java wrapper around a C++ executor whose queue of native work is drained on a Java
 * {@link Executor}.
 *
 * <p>It uses an internal semaphore to make sure that two threads don't try to drain the queue at
 * the same time.
 */
final class NativeBackgroundExecutor {

  static {
    // The native library must be loaded before any native method, including the class initializer,
    // is called.
    NativeHelper.ensureLoaded();
    nativeInitClass();
  }

  /** Address of the C++ executor, or zero once {@link #release()} has been called. */
  public volatile long nativePointer;

  /**
   * Release this executor, and by extension the C++ class that it holds. After this is called the
   * {@link #nativePointer} field is zero, and the methods of this class should not be called.
   *
   * <p>If the queue is currently being drained then this method blocks until the queue lock is
   * released.
   */
  public final synchronized void release() {
    // A second call, including one from finalize() after an explicit release(), is a no-op.
    if (nativePointer != 0) {
      // Wait for the queue to be unlocked before destroying the C++ executor object.
      queueLock.acquireUninterruptibly();
      nativeDeleteNativeBackgroundExecutor(nativePointer);
      nativePointer = 0;
    }
  }

  /**
   * Drain the callback queue, asynchronously. Does nothing if the queue is empty or is already
   * being drained.
   */
  public final synchronized void drainQueueAsync() {
    Checks.checkState(nativePointer != 0);
    // Skips scheduling a task when there is nothing to run.
    if (nativeQueueSize(nativePointer) == 0) {
      return;
    }
    // Only one drain runs at a time; if the permit is taken, the running drain is relied on to
    // handle the queued work.
    if (queueLock.tryAcquire()) {
      executor.execute(
          () -> {
            // The task owns the permit, so release() cannot delete the native executor while this
            // runs.
            Checks.checkState(nativePointer != 0);
            Checks.checkState(queueLock.availablePermits() == 0);
            nativeExecuteQueue(nativePointer);
            // Returns the permit so the next drainQueueAsync() can start a drain, or a waiting
            // release() can proceed.
            queueLock.release();
          });
    }
  }

  private final Executor executor;

  /**
   * Lock that is acquired by {@link #drainQueueAsync()} when it's draining the queue, and released
   * after it empties the queue.
   */
  private final Semaphore queueLock;

  public NativeBackgroundExecutor(Executor executor) {
    this.executor = executor;
    // One permit: the queue is drained by at most one thread at a time.
    this.queueLock = new Semaphore(1);
    this.nativePointer = nativeCreateNativeBackgroundExecutor();
  }

  /**
   * Finalize this object, releasing the C++ class.
   *
   * @see #release()
   */
  @Override
  public final void finalize() {
    // Runs release() when the object is collected without an explicit release, blocking if a drain
    // is still in progress.
    release();
  }

  /** Allocate a new native executor and return its address. */
  private static native long nativeCreateNativeBackgroundExecutor();

  /** Delete the native executor at the given memory address. */
  private final native void nativeDeleteNativeBackgroundExecutor(long nativePointer);

  private static native boolean nativeInitClass();

  /** Return the size of the callback queue for this native pointer. */
  private final native int nativeQueueSize(long nativePointer);

  /** Execute the callbacks in the queue of this native pointer. */
  private final native void nativeExecuteQueue(long nativePointer);
}
