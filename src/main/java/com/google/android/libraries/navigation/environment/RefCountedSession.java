/*
 * Counts onStart/onStop calls so shared setup runs only when the count leaves zero and teardown
 * only when it returns to zero. On the first onStart the CacheManager is registered, the
 * PropertyHelper is acquired and the lazily fetched RadioStatusSource is started. On the last
 * onStop the helper is released, the manager is unregistered in reverse order and the source is
 * stopped. Every method is synchronized on the instance, so a zero check and its count change
 * cannot interleave across threads.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.ja.CacheManager;
import com.google.android.libraries.navigation.internal.inject.Lazy;
import com.google.android.libraries.navigation.internal.ah.LifecycleListener;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.ek.RadioStatusSource;
import com.google.android.libraries.navigation.internal.ht.Initializer;

/** A class to manage environment sessions. */
public final class RefCountedSession implements LifecycleListener {

  private final Lazy<RadioStatusSource> sessionListeners;
  private final Lazy<Initializer> eventSinks;
  private final CacheManager lifecycle;
  private final PropertyHelper resources;

  private int refCount = 0;
  /**
   * Never changed in this class, so the zero checks depend on refCount alone.
   */
  private int generation = 0;

  public RefCountedSession(
      CacheManager lifecycle,
      Lazy<RadioStatusSource> sessionListeners,
      PropertyHelper resources,
      Lazy<Initializer> eventSinks) {
    this.lifecycle = lifecycle;
    this.sessionListeners = sessionListeners;
    this.resources = resources;
    this.eventSinks = eventSinks;
  }

  private synchronized void startSession() {
    if (generation + refCount == 0) {
      lifecycle.register();
      resources.acquire();
    }
  }

  private synchronized void stopSession() {
    if (generation + refCount == 0) {
      resources.release();
      lifecycle.unregister();
    }
  }

  /** Starts the session. */
  @Override
  public synchronized void onStart() {
    startSession();
    if (refCount == 0) {
      sessionListeners.get().start();
    }
    refCount++;
  }

  /** Stops the session. */
  @Override
  public synchronized void onStop() {
    // Decrementing before the checks means they see zero only on the last stop; onStart checks
    // before incrementing for the mirror reason.
    refCount--;
    stopSession();
    if (refCount == 0) {
      sessionListeners.get().stop();
    }
  }

}
