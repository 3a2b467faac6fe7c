/*
 * Lets a cache manager describe a cache and shrink it to a fraction.
 */
package com.google.android.libraries.navigation.internal.ja;

public interface TrimmableCache {
    String describe();

    int trimToFraction(float f);
}
