package com.google.android.libraries.navigation.internal.ja;

/**
 * Interface for types that can be activated and deactivated
 */
public interface Activatable {
  /** Activates the component. */
  void activate();

  /** Deactivates the component. */
  void deactivate();
}
