/*
 * Holds one lazily created, process-wide IncognitoController using double-checked locking.
 * getController reads the volatile field without locking. If it is null, getController locks,
 * rereads the field and builds an IncognitoStatusImpl, whose constructor stores itself through
 * setController. A controller installed through setController before the first lookup is returned
 * instead of a new one.
 */
package com.google.android.libraries.navigation.internal.ee;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aae.az;

public final class IncognitoControllers {
    private static volatile IncognitoController controller;
    private static final Object lock = new Object();

    public static IncognitoController getController(Context context) {
        // Copying the volatile field into a local means the fast path reads it only once.
        IncognitoController incognitoController = controller;
        if (incognitoController == null) {
            synchronized (lock) {
                // The field is reread under the lock so that two threads that both saw null do not
                // each build a controller.
                incognitoController = controller;
                if (incognitoController == null) {
                    // The constructor registers itself through setController.
                    incognitoController = new IncognitoStatusImpl(context.getApplicationContext());
                    // Relies on the constructor having stored this same instance as the
                    // controller.
                    az.b(controller == incognitoController);
                }
            }
        }
        return incognitoController;
    }

    public static void setController(IncognitoController incognitoController) {
        az.b(controller == null, "setIncognitoController() may only be called once.");
        controller = incognitoController;
    }
}
