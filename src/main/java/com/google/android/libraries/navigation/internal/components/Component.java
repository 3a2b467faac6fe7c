package com.google.android.libraries.navigation.internal.components;

/**
 * Base interface for components held by activities.
 */
public interface Component {}
