/*
 * A BasePrompt subtype that declares its blocking, dismissable and kind queries final, so no
 * subclass can override them.
 */
package com.google.android.libraries.navigation.internal.prompts;

public class ArrivalPrompt extends BasePrompt {

  @Override
  public final boolean isBlocking() {
    throw new NoSuchMethodError();
  }

  @Override
  public final boolean isDismissable() {
    throw new NoSuchMethodError();
  }

  @Override
  public final Prompt.PromptKind getKind() {
    throw new NoSuchMethodError();
  }
}
