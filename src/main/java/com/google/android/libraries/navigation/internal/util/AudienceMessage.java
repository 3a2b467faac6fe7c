/*
 * Carries a message string paired with the Audience it is meant for, as a subclass of nr.d;
 * toString shows both fields, and its override of e() returns false.
 */
package com.google.android.libraries.navigation.internal.util;

import com.google.android.libraries.navigation.internal.aae.aq;

public final class AudienceMessage extends com.google.android.libraries.navigation.internal.nr.d {
    private final Audience audience;
    private final String message;

    public enum Audience {
        DEV,
        GOOGLERS,
        PARTNERS
    }

    public AudienceMessage(String str, Audience audience) {
        this.message = str;
        this.audience = audience;
    }

    @Override
    public final String toString() {
        return aq.a(this).a("message", this.message).a("audience", this.audience).toString();
    }

    @Override
    public final boolean e() {
        return false;
    }
}
