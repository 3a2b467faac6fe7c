package com.google.android.libraries.navigation.internal.spannedtext;

import com.google.android.libraries.navigation.internal.curvular.Marker;

/** Marker for span values. */
public final class SpanValue implements Marker {}
