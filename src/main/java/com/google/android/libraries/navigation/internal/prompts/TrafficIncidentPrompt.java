/*
 * Traffic incident prompt that can be dismissed but does not block.
 */
package com.google.android.libraries.navigation.internal.prompts;

import com.google.android.libraries.navigation.internal.wb.ChangeSource;

public final class TrafficIncidentPrompt extends BasePrompt {
  /**
   * Public and not final, so callers may replace it at any time.
   */
  public ChangeSource incident;

  @Override
  public final boolean isBlocking() {
    return false;
  }

  @Override
  public final boolean isDismissable() {
    return true;
  }

  @Override
  public final Prompt.PromptKind getKind() {
    return Prompt.PromptKind.TRAFFIC_INCIDENT;
  }

  /**
   * Of the prompts shown here, only this one overrides isTrafficVisible.
   */
  @Override
  public final boolean isTrafficVisible() {
    return true;
  }
}
