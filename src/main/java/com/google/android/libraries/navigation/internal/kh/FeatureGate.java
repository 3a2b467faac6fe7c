package com.google.android.libraries.navigation.internal.kh;

import com.google.android.libraries.navigation.internal.afo.cd_2;

/**
 * Interface for feature gating.
 */
public interface FeatureGate {
    /**
     * Checks if a feature is enabled.
     *
     * @return {@code true} if the feature is enabled; {@code false} otherwise.
     */
    <Q extends cd_2> boolean isEnabled();
}
