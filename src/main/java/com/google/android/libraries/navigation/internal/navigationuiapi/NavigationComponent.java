/*
 * Adds nothing to BaseLayer; NavigationOverlayView is an implementation.
 */
package com.google.android.libraries.navigation.internal.navigationuiapi;

import com.google.android.libraries.navigation.internal.layers.BaseLayer;

public interface NavigationComponent extends BaseLayer {
}
