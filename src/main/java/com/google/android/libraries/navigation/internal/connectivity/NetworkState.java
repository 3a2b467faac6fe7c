package com.google.android.libraries.navigation.internal.connectivity;

/**
 * UNKNOWN covers the state before the first check.
 */
public enum NetworkState {
    UNKNOWN,
    CONNECTED,
    DISCONNECTED
}
