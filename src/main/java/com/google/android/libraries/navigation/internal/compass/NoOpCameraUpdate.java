/*
 * Minimal camera update that carries only an animated flag and a priority: every timing, state and
 * merge method returns zero, null or false or does nothing, except b(update, state), which returns
 * true. CameraModeController.requestCameraUpdate builds one per request.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.rn.d;
import com.google.android.libraries.navigation.internal.ro.b_2;

final class NoOpCameraUpdate implements d {
    private final boolean animated;
    private final int priority;

    public NoOpCameraUpdate(boolean animated, int priority) {
        this.animated = animated;
        this.priority = priority;
    }

    @Override
    public final int a() {
        return this.priority;
    }

    @Override
    public final int a(long currentTime) {
        return 0;
    }

    @Override
    public final long b() {
        return 0L;
    }

    @Override
    public final void c() {
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final boolean e() {
        // Besides priority, the only value the caller controls; requestCameraUpdate passes its
        // animated argument here.
        return this.animated;
    }

    @Override
    public final Object a(b_2 event) {
        return null;
    }

    @Override
    public final Object b(b_2 event) {
        return null;
    }

    @Override
    public final void a(int field) {
    }

    @Override
    public final boolean b(d update, b_2 state) {
        return true;
    }

    @Override
    public final void a(d update, b_2 state) {
    }
}
