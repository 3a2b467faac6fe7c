/*
 * Empty marker interface that declares no members.
 */
package com.google.android.libraries.navigation.internal.ed;

public interface IncognitoFeature {
}
