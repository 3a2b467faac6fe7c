package com.google.android.libraries.navigation.internal.serialization;

import java.io.Serializable;

/**
 * Marker interface for serializable classes.
 */
public interface SerializableMarker extends Serializable {}
