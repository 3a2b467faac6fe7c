/*
 * Supplies a wt.e of Boolean values through getEnabledFlow.
 */
package com.google.android.libraries.navigation.internal.car;

public interface CarEnabledSource {
  com.google.android.libraries.navigation.internal.wt.e<Boolean> getEnabledFlow();
}
