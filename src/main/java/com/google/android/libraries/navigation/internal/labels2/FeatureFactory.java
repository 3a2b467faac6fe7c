/*
 * Declares the single factory step that turns a LabelFeature into a LabelGroup, given a cap style,
 * Android Resources, label, motion and paint settings, a location source and Options;
 * implementations decide how each input is used.
 */
package com.google.android.libraries.navigation.internal.labels2;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.location.ListenerHost;
import com.google.android.libraries.navigation.internal.motion.MotionParams;
import com.google.android.libraries.navigation.internal.paint.PaintSettings;
import com.google.android.libraries.navigation.internal.polyline.CapStyle;
import com.google.android.libraries.navigation.internal.settings.LabelSettings;
import com.google.android.libraries.navigation.internal.settings.Options;

interface FeatureFactory
{
    LabelGroup createFeature(final CapStyle capStyle, final LabelFeature labelFeature, final Resources resources, final LabelSettings labelSettings, final MotionParams motionParams, final PaintSettings paintSettings, final ListenerHost.LocationSource locationSource, final Options options);
}
