/*
 * Creates a DecayingCounter from the given Random, passing 14400000 ms as the time argument.
 */
package com.google.android.libraries.navigation.internal.sampling;

import java.util.Random;

class DecayingCounterFactory {

  public static DecayingCounter createDecayingCounter(Random random) {
    return new DecayingCounter(random, 14400000L);
  }
}
