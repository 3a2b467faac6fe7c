/*
 * Static entry point that looks up the process-wide controller from IncognitoControllers and
 * passes it through az.a before returning it.
 */
package com.google.android.libraries.navigation.internal.ee;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aae.az;

public final class IncognitoControllerAccess {
    public static IncognitoController getController(Context context) {
        return az.a(IncognitoControllers.getController(context));
    }
}
