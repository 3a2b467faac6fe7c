/*
 * Plain int constants for the three prompt modes, which ModePrompt stores in its mode field.
 */
package com.google.android.libraries.navigation.internal.prompts;

public final class Modes {
  public static final int ENABLED = 1;
  public static final int AUTO = 2;
  public static final int DISABLED = 3;
  private static final int[] ALL_MODES = buildAllModes();

  private static int[] buildAllModes() {
    return new int[] {ENABLED, AUTO, DISABLED};
  }
}
