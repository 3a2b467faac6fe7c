package com.google.android.libraries.navigation.internal.events4;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

/** A marker event. */
public final class EventMarker implements SubclassMarker {}
