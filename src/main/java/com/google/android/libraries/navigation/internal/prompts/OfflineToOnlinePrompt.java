/*
 * Prompt shown when connectivity changes; the flag records the new state.
 */
package com.google.android.libraries.navigation.internal.prompts;

public final class OfflineToOnlinePrompt extends BasePrompt {
  public final boolean online;

  public OfflineToOnlinePrompt(boolean online) {
    this.online = online;
  }

  /**
   * Cannot be dismissed, yet blocks, so it stays until something else removes it.
   */
  public final boolean isDismissable() {
    return false;
  }

  public final boolean isBlocking() {
    return true;
  }

  public final Prompt.PromptKind getKind() {
    return Prompt.PromptKind.OFFLINE_TO_ONLINE_TRANSITION;
  }
}
