package com.google.android.libraries.navigation.internal.styledline;

/**
 * Handler that does not execute anything but is safe to use anytime.
 */
final class NoOpHandler implements LifecycleCallbacks {
  @Override
  public void activate() {}

  @Override
  public void deactivate() {}

  @Override
  public boolean isActive() {
    return false;
  }
}
