/*
 * Mutable holder of one condition's rules; volatile so a replaced list is seen across threads.
 */
package com.google.android.libraries.navigation.internal.gating;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

final class RuleBucket {
  public volatile ImmutableList<Rule> rules;

  public RuleBucket() {}
}
