package com.google.android.libraries.navigation.internal.compass;

/**
 * Gets the user's terms decision; standalone dialogs never call it.
 */
public interface DecisionCallback {

  // Called when the user makes a decision.
  void onDecision(boolean accepted);

}
