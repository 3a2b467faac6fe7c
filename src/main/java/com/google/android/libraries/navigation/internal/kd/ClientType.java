package com.google.android.libraries.navigation.internal.kd;

/**
 * A kind of client whose ids {@link ClientIdRegistry} stores.
 */
public enum ClientType {
  /**
   * The order of the constants sets their ordinals; a change would alter any ordering built on it.
   */
  ANDROID_AUTO,
  ASSISTANT,
  PROJECTED_AGSA,
  AGSA
}
