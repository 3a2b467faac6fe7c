/*
 * Adds no members; this is the type IncognitoControllers stores and returns.
 */
package com.google.android.libraries.navigation.internal.ee;

import com.google.android.libraries.navigation.internal.ed.IncognitoStatus;

public interface IncognitoController extends IncognitoStatus {
}
