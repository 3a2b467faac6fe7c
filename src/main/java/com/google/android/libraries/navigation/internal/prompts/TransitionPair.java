/*
 * Immutable record of an index and the flags a mode moves from and to, returned by
 * ModePrompt.getTransitions.
 */
package com.google.android.libraries.navigation.internal.prompts;

import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;

public final class TransitionPair {
  public final int index;
  public final FlagDefinitions.Flag from;
  public final FlagDefinitions.Flag to;

  public TransitionPair(int index, FlagDefinitions.Flag from, FlagDefinitions.Flag to) {
    this.index = index;
    this.from = from;
    this.to = to;
  }
}
