/*
 * An IncognitoFeature with no state, exposed through the shared static instance; the int
 * constructor ignores its argument.
 */
package com.google.android.libraries.navigation.internal.rg;

import com.google.android.libraries.navigation.internal.ed.IncognitoFeature;

public final class DefaultInstance implements IncognitoFeature {
    public static final DefaultInstance instance = new DefaultInstance(0);

    private DefaultInstance() {
    }

    public DefaultInstance(int i) {
    }
}
