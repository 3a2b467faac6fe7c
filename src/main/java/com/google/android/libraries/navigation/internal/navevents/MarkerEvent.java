package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

/** An event. */
public class MarkerEvent implements SubclassMarker {}
