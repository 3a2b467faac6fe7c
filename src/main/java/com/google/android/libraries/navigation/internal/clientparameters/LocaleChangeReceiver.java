/*
 * Broadcast receiver that, on each delivered intent, reads the process default locale and hands it
 * to the owning LocaleListener, which decides whether a fetch is needed.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Locale;

final class LocaleChangeReceiver extends BroadcastReceiver {
    private final RefreshScheduler.LocaleListener listener;

    public LocaleChangeReceiver(RefreshScheduler.LocaleListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent itself is not inspected, because the registering filter admits only the
        // locale-changed action.
        RefreshScheduler.LocaleListener.notifyLocaleChanged(this.listener, Locale.getDefault());
    }
}
