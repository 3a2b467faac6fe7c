package com.google.android.libraries.navigation.internal.agz;

/** The default values for the experiment flags. */
public final class DefaultFlagValues implements ExperimentFlagValues {}
