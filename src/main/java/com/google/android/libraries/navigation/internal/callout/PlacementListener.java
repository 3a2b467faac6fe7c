/*
 * Callback receiving LabelPlacer's placed label bounds, or null after failure.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.screen.ScreenBox;

public interface PlacementListener {

	void onBoundsChanged(ScreenBox bounds);
}
