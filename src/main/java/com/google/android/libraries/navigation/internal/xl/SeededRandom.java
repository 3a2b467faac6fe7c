/*
 * Makes a java.util.Random seeded with clock.now(), so equal clock readings give equal sequences.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.Random;

public class SeededRandom {
    public static Random newSeededRandom(Clock2 clock) {
        return new Random(clock.now());
    }
}
