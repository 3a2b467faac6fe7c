/*
 * Holds one shared FeatureGateModule, created once when this class initializes.
 */
package com.google.android.libraries.navigation.internal.kh;

public final class FeatureGateHolder {
    public static final FeatureGateModule INSTANCE = new FeatureGateModule();
}
