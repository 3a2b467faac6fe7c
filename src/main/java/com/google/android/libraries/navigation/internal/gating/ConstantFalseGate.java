/*
 * Stateless gate that always reports disabled, shared through INSTANCE since its constructor is
 * private.
 */
package com.google.android.libraries.navigation.internal.gating;

public final class ConstantFalseGate implements Gate {
  public static final ConstantFalseGate INSTANCE = new ConstantFalseGate();

  private ConstantFalseGate() {}

  @Override
  public final boolean isEnabled() {
    return false;
  }

}
