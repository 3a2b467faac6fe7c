package com.google.android.libraries.navigation.internal.mu;

/** Interface for updates to a view's visibility. */
public interface VisibilityCallback {

  /** Called when the view becomes visible. */
  void onVisible();

  /** Called when the view becomes invisible */
  void onHidden();
}
