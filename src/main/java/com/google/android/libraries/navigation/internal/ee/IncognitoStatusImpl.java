/*
 * Answers the incognito query from the app's shared preferences and rereads them on every call, so
 * preference changes apply at once. The constructor also installs the instance as the process-wide
 * controller and registers an IncognitoInitCallback. For this reason it is created through
 * IncognitoControllers.getController.
 */
package com.google.android.libraries.navigation.internal.ee;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.aae.ax;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.cg.Urls;
import com.google.android.libraries.navigation.internal.ix.CallbackRegistry;
import com.google.android.libraries.navigation.internal.flags3.PreferenceKeys;

public final class IncognitoStatusImpl implements IncognitoController {
    private final Context context;

    public IncognitoStatusImpl(Context context) {
        this.context = az.a(context);
        // IncognitoControllers.getController compares its stored field with the new instance, so
        // this registration has to happen inside the constructor.
        IncognitoControllers.setController(this);
        CallbackRegistry.register(new IncognitoInitCallback());
    }

    // Incognito is on only when the flag is set and an account is stored.
    @Override
    public final boolean isIncognito() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(Urls.PREFERENCES_FILE_NAME, 0);
        // Both keys default to off: a missing flag reads as false, and a missing account reads as
        // null.
        return sharedPreferences.getBoolean(PreferenceKeys.INCOGNITO_ENABLED.toString(), false) && !ax.d(sharedPreferences.getString(PreferenceKeys.INCOGNITO_ACCOUNT.toString(), null));
    }
}
