/*
 * Exposes the visible_frame view id from the library's R class as a constant.
 */
package com.google.android.libraries.navigation.internal.viewres;

import com.google.android.libraries.navigation.R;

public final class ViewIds {
	public static final int visibleFrameId = R.id.visible_frame;
}
