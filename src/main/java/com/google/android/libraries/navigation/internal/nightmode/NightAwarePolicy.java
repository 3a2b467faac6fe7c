/*
 * An empty ConfigValue that NightStyler passes with the NIGHT_AWARE marker when it builds a
 * binding spec.
 */
package com.google.android.libraries.navigation.internal.nightmode;

import com.google.android.libraries.navigation.internal.drawing.ConfigValue;

final class NightAwarePolicy implements ConfigValue {
	public NightAwarePolicy() {
	}
}
