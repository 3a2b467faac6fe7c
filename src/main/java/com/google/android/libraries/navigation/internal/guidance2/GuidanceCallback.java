package com.google.android.libraries.navigation.internal.guidance2;

/**
 * Callback interface for the guidance session, extended by the observer callbacks.
 */
public interface GuidanceCallback {
}
