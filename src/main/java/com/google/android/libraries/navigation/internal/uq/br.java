/*
 * Playback with no sound: a(listener) calls b and then a right away on the calling thread. It
 * reports -1 as its time and NON_AUDIO as its kind, is always ready, and stop does nothing.
 */
package com.google.android.libraries.navigation.internal.uq;

public final class br implements a_2 {
    @Override
    public void a(c_2 listener) {
        if (listener != null) {
            listener.b(this);
            listener.a(this);
        }
    }

    @Override
    public long a() {
        return -1L;
    }

    @Override
    public b_2 b() {
        return b_2.NON_AUDIO;
    }

    @Override
    public void c() {
        // No-op.
    }

    @Override
    public boolean d() {
        return true;
    }
}
