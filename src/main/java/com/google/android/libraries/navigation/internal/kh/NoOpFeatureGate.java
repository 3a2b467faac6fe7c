/*
 * A stateless FeatureGate whose answer ignores the type argument Q; FeatureGateModule creates a
 * new one on each a() call.
 */
package com.google.android.libraries.navigation.internal.kh;

import com.google.android.libraries.navigation.internal.afo.cd_2;

final class NoOpFeatureGate implements FeatureGate {
    public NoOpFeatureGate() {}

    /** Every feature is reported as disabled. */
    @Override
    public <Q extends cd_2> boolean isEnabled() {
        return false;
    }
}
