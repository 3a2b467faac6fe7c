package com.google.android.libraries.navigation.internal.bn;

/**
 * Interface for listeners that are notified of state changes.
 */
public interface StateListener {
  /**
   * Called with a new state.
   *
   * @param state The new state.
   */
  void setState(int state);

  /**
   * Called with a requested state and whether the change should be animated.
   *
   * @param state    The requested state.
   * @param animated If true, the transition will be animated.
   */
  void setStateAnimated(int state, boolean animated);
}
