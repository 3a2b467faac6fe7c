/*
 * Implements FeatureInfo with every method, including equals, hashCode and toString, throwing
 * NoSuchMethodError, so any call on an instance fails, even use as a hash key or in string
 * concatenation. The three FeatureInfo getters are final; equals, hashCode and toString can be
 * overridden.
 */
package com.google.android.libraries.navigation.internal.impression;

import com.google.android.libraries.navigation.internal.mv.c_2;

public class StubBase implements FeatureInfo {
    @Override
    public final c_2 getFeature() {
        throw new NoSuchMethodError();
    }

    @Override
    public final String getName() {
        throw new NoSuchMethodError();
    }

    @Override
    public final String getDescription() {
        throw new NoSuchMethodError();
    }

    @Override
    public boolean equals(Object other) {
        throw new NoSuchMethodError();
    }

    @Override
    public int hashCode() {
        throw new NoSuchMethodError();
    }

    @Override
    public String toString() {
        throw new NoSuchMethodError();
    }
}
