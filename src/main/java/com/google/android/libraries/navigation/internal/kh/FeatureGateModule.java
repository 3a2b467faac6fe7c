/*
 * Supplies a FeatureGate through a(): each call constructs a new NoOpFeatureGate, whose isEnabled
 * returns false, and returns what i_2.b gives for it.
 */
package com.google.android.libraries.navigation.internal.kh;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.i_2;

public final class FeatureGateModule implements d {

    @Override
    public final Object a() {
        return createFeatureGate();
    }

    private static FeatureGate createFeatureGate() {
        NoOpFeatureGate noOpFeatureGate = new NoOpFeatureGate();
        return i_2.b(noOpFeatureGate);
    }
}
