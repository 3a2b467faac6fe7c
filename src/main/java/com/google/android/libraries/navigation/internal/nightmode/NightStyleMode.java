/*
 * Binding marker enum whose only constant is NIGHT_AWARE; its constructor argument is not stored.
 */
package com.google.android.libraries.navigation.internal.nightmode;

import com.google.android.libraries.navigation.internal.curvular.Marker;

public enum NightStyleMode implements Marker {
	NIGHT_AWARE(0);

	NightStyleMode(int value) {
	}
}
