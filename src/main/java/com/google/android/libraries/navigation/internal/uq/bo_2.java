package com.google.android.libraries.navigation.internal.uq;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.kw.f_2;

/**
 * Builds playback from resources only when request.a() is true; otherwise it returns null. The
 * volume passed to b.a is computed from c through o_2.a on every call, even when it is not used.
 * The parameterless a() does nothing.
 */
public final class bo_2 implements o_2 {
    private final Resources a;
    private final au b;
    private final f_2 c;

    public bo_2(
            Resources resources,
            au audioSettings,
            f_2 clientFactory) {
        this.a = resources;
        this.b = audioSettings;
        this.c = clientFactory;
    }

    @Override
    public a_2 a(com.google.android.libraries.navigation.internal.uu.b_2 request) {
        com.google.android.libraries.navigation.internal.ur.o_2 volume = com.google.android.libraries.navigation.internal.ur.o_2.a(c);
        if (request.a()) {
            return b.a(a, request.f, volume);
        }
        return null;
    }

    @Override
    public void a() {
        // No-op.
    }
}
