/*
 * Serves the four ServiceInfo values by reading them from a ClientFactory under the key constants
 * of OptimizationFlags.
 */
package com.google.android.libraries.navigation.internal.tasks;

import com.google.android.libraries.navigation.internal.store.ClientFactory;

/** Reads from the specified client when serving values. */
final class ServiceInfoImpl implements ServiceInfo {

  private final ClientFactory store;

  // Runs entire operations for this class.
  private final TaskRunner runner;

  public ServiceInfoImpl(ClientFactory store, TaskRunner runner) {
    this.store = store;
    this.runner = runner;
  }

  @Override
  public final int getFirstInt() {
    // Each read runs inside runner.executeTimed, so its duration is recorded and the store's value
    // is returned to the caller; the int getters pass null and 0 as the extra arguments, and the
    // string getters pass an empty string.
    return runner.executeTimed(
        () ->
            store.getInt(OptimizationFlags.FIRST_INT_KEY, null, 0)
    );
  }

  @Override
  public final int getSecondInt() {
    return runner.executeTimed(
        () ->
            store.getInt(OptimizationFlags.SECOND_INT_KEY, null, 0)
    );
  }

  @Override
  public final String getFirstString() {
    return runner.executeTimed(
        () ->
            store.getString(OptimizationFlags.FIRST_STRING_KEY, "")
    );
  }

  @Override
  public final String getSecondString() {
    return runner.executeTimed(
        () ->
            store.getString(OptimizationFlags.SECOND_STRING_KEY, "")
    );
  }
}
