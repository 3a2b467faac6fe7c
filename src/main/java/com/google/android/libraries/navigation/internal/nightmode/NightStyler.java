/*
 * Builds a binding spec that ties the NIGHT_AWARE marker to one shared NightStyleHandler. Also
 * switches a NightStyleView to its night or day style according to NightMode.isNightMode for the
 * view's Context.
 */
package com.google.android.libraries.navigation.internal.nightmode;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.BindingSpec;
import com.google.android.libraries.navigation.internal.curvular.BindingVisitor;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;

public final class NightStyler {
	/**
	 * A single handler instance is shared by every spec this class creates.
	 */
	private static final BindingVisitor nightAwareHandler = new NightStyleHandler(new NightStyler());

	public static <T extends ViewModel2> BindingSpec<T> createNightAwareRenderer() {
		return PropertyBinder2.bind(NightStyleMode.NIGHT_AWARE, new NightAwarePolicy(), nightAwareHandler);
	}

	public static boolean applyNightStyle(View view) {
		// Views that are not NightStyleView are left unchanged, yet the method still returns true.
		if (view instanceof NightStyleView) {
			if (NightMode.isNightMode(view.getContext())) {
				((NightStyleView) view).setNightStyle();
			} else {
				((NightStyleView) view).setDayStyle();
			}
		}
		return true;
	}
}
