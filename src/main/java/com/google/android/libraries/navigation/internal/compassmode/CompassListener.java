package com.google.android.libraries.navigation.internal.compassmode;

/** A listener registered with a {@link CompassControl}. */
public interface CompassListener {}
