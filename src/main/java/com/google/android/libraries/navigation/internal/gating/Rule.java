/*
 * Pairs a gate with the token source whose scopes decide when it applies.
 */
package com.google.android.libraries.navigation.internal.gating;

abstract class Rule {
  public Rule() {}

  public abstract OverridableGate getGate();

  public abstract TokenSource getTokenSource();
}
