package com.google.android.libraries.navigation.internal.sessionimpl;

/** Module instance passed to {@link SessionFactory}. */
public final class SessionModule {
}
