/*
 * Abstract prompt that holds one of the Modes constants and reports its transitions as a
 * TransitionPair.
 */
package com.google.android.libraries.navigation.internal.prompts;

public abstract class ModePrompt extends BasePrompt {
  public int mode;

  /**
   * True maps to ENABLED and false to DISABLED; AUTO can only arrive by assigning the public
   * field.
   */
  public ModePrompt(boolean initialValue) {
    this.mode = (initialValue ? Modes.ENABLED : Modes.DISABLED);
  }

  /**
   * AUTO and DISABLED both give false here.
   */
  public final boolean isEnabled() {
    return mode == Modes.ENABLED;
  }

  public abstract TransitionPair getTransitions();
}
