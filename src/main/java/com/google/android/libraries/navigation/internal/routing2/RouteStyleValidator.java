/*
 * Accepts a number only when RouteStyle.forNumber maps it to a constant, so 1, 2 and 3 pass while
 * 0 or 4 fail.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ay;

final class RouteStyleValidator implements ay {
	public static final ay INSTANCE;

	@Override
	public final boolean a(int number) {
		return RoutingOptions2.RouteStyle.forNumber(number) != null;
	}

	static {
		INSTANCE = new RouteStyleValidator();
	}

	private RouteStyleValidator() {
	}
}
