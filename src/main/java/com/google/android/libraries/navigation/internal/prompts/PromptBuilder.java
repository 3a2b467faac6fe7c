/*
 * Mutable holder for prompt settings that build turns into a BuiltPrompt.
 */
package com.google.android.libraries.navigation.internal.prompts;

import com.google.android.libraries.navigation.internal.routing2.RestrictionCheckResult;
import com.google.android.libraries.navigation.internal.routing3.Route;
import com.google.android.libraries.navigation.internal.ui.Overlay;

public final class PromptBuilder {
  /**
   * Starts at -1 until a caller sets it.
   */
  public int priority = -1;
  /**
   * Starts at the largest long value.
   */
  public long expiryMillis = Long.MAX_VALUE;

  public RestrictionCheckResult.RestrictionDetail source;
  public Route route;
  public Overlay[] overlays;

  public final BuiltPrompt build() {
    // Passes the builder itself, not a snapshot of its fields.
    return new BuiltPrompt(this);
  }
}
