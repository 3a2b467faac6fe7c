package com.google.android.libraries.navigation.internal.session4;

import com.google.android.libraries.navigation.internal.components.ApplicationComponent;

/** Exposes the {@link AccountSession}. */
public interface SessionHolder extends ApplicationComponent {

    /** Returns the account session. */
    AccountSession currentSession();
}
