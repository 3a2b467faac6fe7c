package com.google.android.libraries.navigation.internal.logoanim;

/**
 * Empty marker interface.
 */
public interface Animatable2 {
}
