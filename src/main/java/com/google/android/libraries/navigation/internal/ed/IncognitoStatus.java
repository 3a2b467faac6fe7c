/*
 * Declares one boolean query; IncognitoStatusImpl answers it from stored shared preferences.
 */
package com.google.android.libraries.navigation.internal.ed;

public interface IncognitoStatus {
    boolean isIncognito();
}
