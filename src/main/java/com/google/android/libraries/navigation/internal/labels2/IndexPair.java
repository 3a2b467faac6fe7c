/*
 * Pair of two ints; of() returns an IndexPairImpl built from both values.
 */
package com.google.android.libraries.navigation.internal.labels2;

/** A pair of integers. */
public abstract class IndexPair {

    public abstract int getFirst();

    public abstract int getSecond();

    public static IndexPair of(int first, int second) {
        return new IndexPairImpl(first, second);
    }
}
