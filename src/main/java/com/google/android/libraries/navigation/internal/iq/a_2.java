/*
 * Tombstone record holding a name and a message capped at 80 characters; c() always reports true.
 */
package com.google.android.libraries.navigation.internal.iq;

import ac.HashUtils;

import androidx.compose.foundation.b_2;

import com.google.android.libraries.navigation.internal.nr.d;

public final class a_2 extends d {
    private final String a;
    private final String b;

    public a_2(String name, String message) {
        this.a = name;
        // A 100-character message keeps its first 80 characters plus "...", 83 in all; a null or
        // shorter message is kept as is.
        this.b = (message == null || message.length() <= 80) ? message : HashUtils.concat(message.substring(0, 80), "...");
    }

    @Override
    public final String toString() {
        String name = this.a;
        String message = this.b;
        // A null message adds an empty string, so only the name sits between the brackets.
        return HashUtils.concatFour("Tombstone[", name, message == null ? "" : b_2.b(" : ", message), "]");
    }

    @Override
    public final boolean c() {
        return true;
    }
}
