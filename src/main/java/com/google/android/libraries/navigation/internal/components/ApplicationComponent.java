package com.google.android.libraries.navigation.internal.components;

/**
 * Base interface for application components created by the {@link ComponentFactory}.
 */
public interface ApplicationComponent {}
