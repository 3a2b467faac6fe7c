/*
 * Constants for two layout resources from the library's R class: a progress bar layout and a
 * horizontal divider layout.
 */
package com.google.android.libraries.navigation.internal.viewres;

import com.google.android.libraries.navigation.R;

public final class ViewLayouts {
	public static final int gmmProgressBarLayout = R.layout.viewbinder_gmmprogressbar_internal;
	public static final int horizontalDividerLayout = R.layout.viewbinder_horizontaldivider_internal;
}
