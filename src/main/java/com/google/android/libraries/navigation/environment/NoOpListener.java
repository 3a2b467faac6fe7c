/*
 * ActivityTracker stub: isActive always returns false, and clearState does nothing because no
 * state is held.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.car.ActivityTracker;

final class NoOpListener implements ActivityTracker {

  public NoOpListener() {}

  @Override
  public boolean isActive() {
    return false;
  }

  @Override
  public void clearState() {}
}
