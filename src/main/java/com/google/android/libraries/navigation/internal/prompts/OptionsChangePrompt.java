/*
 * Blocking, dismissable prompt that records which option changed and its old and new int values.
 */
package com.google.android.libraries.navigation.internal.prompts;

public final class OptionsChangePrompt extends BasePrompt {
  public final String option;
  public final int oldValue;
  public final int newValue;

  /**
   * The values are stored as given; nothing checks that they differ or that option is non-null.
   */
  public OptionsChangePrompt(String option, int oldValue, int newValue) {
    this.option = option;
    this.oldValue = oldValue;
    this.newValue = newValue;
  }

  @Override
  public final boolean isBlocking() {
    return true;
  }

  @Override
  public final boolean isDismissable() {
    return true;
  }

  @Override
  public final Prompt.PromptKind getKind() {
    return Prompt.PromptKind.OPTIONS_CHANGE;
  }
}
