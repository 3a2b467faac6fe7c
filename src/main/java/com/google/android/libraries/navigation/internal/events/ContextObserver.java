/*
 * Keeps the geocoding entry of a ClientFactory in step with the NavigationContext published by a
 * ContextSupplier. register posts a task through the TaskRunner, and that task adds this observer
 * to the context entries with the given executor. onChanged copies each non-null context's
 * geocoding value into the ClientFactory, and unregister removes the observer again. All three
 * methods lock on this instance and share the registered flag, which stops repeated register calls
 * from adding the observer twice.
 */
package com.google.android.libraries.navigation.internal.events;

import com.google.android.libraries.navigation.internal.clients.ClientFactory;
import com.google.android.libraries.navigation.internal.clients.PreferenceKeys;
import com.google.android.libraries.navigation.internal.features.ContextSupplier;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.wt.Observable;
import com.google.android.libraries.navigation.internal.wt.Observer;
import com.google.android.libraries.navigation.internal.tasks.TaskRunner;

import java.util.concurrent.Executor;

final class ContextObserver implements Observer<NavigationContext> {
  private final Lazy<ClientFactory> clientFactory;
  private final Executor executor;
  private final ContextSupplier contextSupplier;
  private final Lazy<TaskRunner> taskRunnerSupplier;
  /**
   * Set only inside the posted registration task and cleared by unregister; always read and
   * written under this object's lock.
   */
  private boolean registered = false;

  public ContextObserver(
      Lazy<TaskRunner> taskRunnerSupplier,
      Executor executor,
      ContextSupplier contextSupplier,
      Lazy<ClientFactory> clientFactory) {
    this.taskRunnerSupplier = taskRunnerSupplier;
    this.executor = executor;
    this.contextSupplier = contextSupplier;
    this.clientFactory = clientFactory;
  }

  public final synchronized void register() {
    // The outer lock covers only the posting, and the task takes the lock again when it runs. The
    // observer is added only at that point, so registered stays false until the task has run.
    this.taskRunnerSupplier.get().post(
        () -> {
          synchronized(this) {
            if (this.registered) {
              return;
            }

            this.contextSupplier.getContextEntries().addObserver(this, this.executor);
            this.registered = true;
            return;
          }
        }, this.executor);
  }

  public final synchronized void unregister() {
    if (this.registered) {
      this.contextSupplier.getContextEntries().removeObserver(this);
      this.registered = false;
    }
  }

  @Override
  public final synchronized void onChanged(Observable<NavigationContext> obs) {
    NavigationContext value = obs.getValue();
    // A null context leaves the stored geocoding value as it was.
    if (value != null) {
      this.clientFactory.get().put(
          PreferenceKeys.GEOCODING,
          value.getGeocoding().value);
    }
  }
}
