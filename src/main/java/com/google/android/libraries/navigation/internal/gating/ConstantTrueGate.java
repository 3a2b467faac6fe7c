/*
 * Stateless gate that always reports enabled, shared through INSTANCE since its constructor is
 * private.
 */
package com.google.android.libraries.navigation.internal.gating;

public final class ConstantTrueGate implements Gate {
  public static final ConstantTrueGate INSTANCE = new ConstantTrueGate();

  private ConstantTrueGate() {}

  @Override
  public final boolean isEnabled() {
    return true;
  }

}
