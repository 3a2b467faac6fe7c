package com.google.android.libraries.navigation.internal.impression;

public final class ActionSets {
  /**
   * Returns {@code true} if the value of the action is contained in {@link as#a}.
   */
  public static boolean isInSet(as action) {
    // The action is matched by the value a() returns, not by the object itself.
    return as.a.contains(action.a());
  }
}
