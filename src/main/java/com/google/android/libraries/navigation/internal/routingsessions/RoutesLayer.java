/*
 * Layer registered under the id routes; it reports no subtitle and is always enabled, with all
 * other behaviour inherited from BaseLayer.
 */
package com.google.android.libraries.navigation.internal.routingsessions;

import com.google.android.libraries.navigation.internal.layers.BaseLayer;
import com.google.android.libraries.navigation.internal.layers.Layer;
import com.google.android.libraries.navigation.internal.logging.Logger2;

public final class RoutesLayer extends BaseLayer implements Layer {
    private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/ve/m");

    @Override
    public final String getLayerId() {
        // Fixed id string that identifies this layer.
        return "routes";
    }

    @Override
    public final String getSubtitle() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
