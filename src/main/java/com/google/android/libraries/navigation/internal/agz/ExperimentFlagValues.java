package com.google.android.libraries.navigation.internal.agz;

/** A set of experiment flags. */
public interface ExperimentFlagValues {}
