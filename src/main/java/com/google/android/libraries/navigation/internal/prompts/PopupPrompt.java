/*
 * Blocking, dismissable prompt that carries a Guidance badge as its content.
 */
package com.google.android.libraries.navigation.internal.prompts;

import com.google.android.libraries.navigation.internal.routing2.Guidance;

public final class PopupPrompt extends BasePrompt {
  public final Guidance.Badge popupData;

  /**
   * The badge is stored as given, with no null check.
   */
  public PopupPrompt(Guidance.Badge data) {
    this.popupData = data;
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
    return Prompt.PromptKind.NAVIGATION_POPUP;
  }
}
