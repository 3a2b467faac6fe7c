/*
 * Callback with no members; IncognitoStatusImpl registers one instance whenever it is constructed.
 */
package com.google.android.libraries.navigation.internal.ee;

import com.google.android.libraries.navigation.internal.ix.Callback;

public final class IncognitoInitCallback implements Callback {
}
