package com.google.android.libraries.navigation.internal.components;

/**
 * Base interface for components created for a service.
 */
public interface ServiceComponent {}
