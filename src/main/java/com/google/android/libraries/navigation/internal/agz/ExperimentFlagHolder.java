/*
 * Holds one shared instance whose a() passes through to a provider wrapped around a new
 * DefaultFlagValues, and callers cast the returned Object to ExperimentFlagValues. The static
 * instance is created when the class loads, so it exists before any static method runs.
 */
package com.google.android.libraries.navigation.internal.agz;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.aae.cj_2;

public final class ExperimentFlagHolder implements cg_2 {
  private static ExperimentFlagHolder instance =
      new ExperimentFlagHolder();
  private final cg_2<ExperimentFlagValues> provider;

  /**
   * Loads the flag values and always returns false.
   */
  public static boolean isDefaultEnabled() {
    ExperimentFlagValues values = (ExperimentFlagValues) instance.a();
    return false;
  }

  public ExperimentFlagHolder() {
    this(cj_2.a(new DefaultFlagValues()));
  }

  private ExperimentFlagHolder(cg_2<ExperimentFlagValues> provider) {
    this.provider = cj_2.a(provider);
  }

  private ExperimentFlagValues getProvidedValues() {
    return provider.a();
  }

  @Override
  public final Object a() {
    return getProvidedValues();
  }
}
