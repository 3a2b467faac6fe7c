package com.google.android.libraries.navigation.internal.refcount;

import androidx.annotation.UiThread;

import com.google.android.libraries.navigation.internal.base.Checks;

import java.util.HashSet;
import java.util.Set;

/** Notifies listeners when the reference count changes. */
public final class RefCountNotifier {

  /**
   * A HashSet, so adding the same listener twice registers it only once.
   */
  private final Set<UpdateListener> listeners = new HashSet<>();

  private int count = 0;

  /** Returns the reference count. */
  public synchronized int getCount() {
    return count;
  }

  /** Notifies listeners about the updated reference count. */
  private void notifyListeners() {
    // Callbacks run on a copy taken under the lock, so onUpdate may add or remove listeners
    // without concurrent modification errors.
    Set<UpdateListener> listenersCopy = new HashSet<>();
    synchronized (this) {
      listenersCopy.addAll(this.listeners);
    }
    for (UpdateListener listener : listenersCopy) {
      listener.onUpdate();
    }
  }

  /** Decreases the reference count and notifies listeners. */
  @UiThread
  public void decrement() {
    synchronized (this) {
      // Decrementing at zero fails this check, so the count never goes negative.
      Checks.checkState(count > 0);
      count -= 1;
    }
    // Runs outside the lock; getCount called from a listener may already show a later change.
    notifyListeners();
  }

  /** Increases the reference count and notifies listeners. */
  @UiThread
  public void increment() {
    synchronized (this) {
      count += 1;
    }
    notifyListeners();
  }

  /** Adds a {@link UpdateListener} to be notified when the reference count changes. */
  public synchronized void addListener(UpdateListener listener) {
    listeners.add(listener);
  }

  /** Removes a {@link UpdateListener}. */
  public synchronized void removeListener(UpdateListener listener) {
    listeners.remove(listener);
  }
}
