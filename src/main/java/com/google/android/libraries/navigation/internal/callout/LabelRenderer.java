/*
 * Declares the one operation that turns label texts and their per-label info into a list of join
 * styles, given the device configuration, an icon handle, and selected, night and car flags.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.res.Configuration;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.polyline.JoinStyle;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

// The interface for rendering route labels.
public interface LabelRenderer {
   ImmutableList<JoinStyle> createLabels(Configuration configuration, BitmapHandle icon, ImmutableList<String> texts, ImmutableList<RouteLabelInfo> labelInfos, boolean selected, boolean nightMode, boolean carMode);
}
