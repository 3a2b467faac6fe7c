package com.google.android.libraries.navigation.internal.drawing;

/**
 * Tagging interface for config values.
 */
public interface ConfigValue {}
