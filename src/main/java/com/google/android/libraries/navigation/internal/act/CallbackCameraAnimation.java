/*
 * Decorates a camera animation so that its queries and frame steps go to the wrapped animation,
 * while the end-of-animation call also reports to a callback. The callback is held inside a u_2
 * wrapper built in the constructor. When a(boolean) runs, the wrapped animation is told first,
 * then u_2's a() runs for a cancellation or b() for a normal finish.
 */
package com.google.android.libraries.navigation.internal.act;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.navigation.internal.ack.ah_2;

import java.util.Arrays;

/**
 * A {@link e} that wraps an animation and notifies a callback when the animation ends.
 */
public final class CallbackCameraAnimation implements e, f_2 {

    @NonNull
    private final f_2 animation;

    @NonNull
    private final u_2 callback;

    /**
     * Creates the animation with the callback.
     */
    public CallbackCameraAnimation(@NonNull f_2 animation,
            @NonNull com.google.android.libraries.navigation.internal.pj.d callback) {
        this.animation = com.google.android.libraries.navigation.internal.ack.r_2.a(animation, "animation");
        // The caller's callback is stored only inside this u_2 wrapper; getCallback unwraps it
        // through the a field for equality and printing.
        this.callback = new u_2(
                com.google.android.libraries.navigation.internal.ack.r_2.a(callback, "callback"));
    }

    @NonNull
    private com.google.android.libraries.navigation.internal.pj.d getCallback() {
        return callback.a;
    }

    @Override
    public final int a() {
        return animation.a();
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallbackCameraAnimation)) {
            return false;
        }

        CallbackCameraAnimation other = (CallbackCameraAnimation) o;
        // Two instances are equal when both the wrapped animations and the unwrapped callbacks
        // match under s_2.a.
        return com.google.android.libraries.navigation.internal.ack.s_2.a(animation, other.animation) &&
                com.google.android.libraries.navigation.internal.ack.s_2.a(getCallback(), other.getCallback());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{animation, callback});
    }

    @Override
    public final String toString() {
        return ah_2.a(this)
                .a("animation", animation)
                .a("callback", getCallback())
                .toString();
    }

    @Override
    @Nullable
    public final CameraPosition a(@NonNull y_2 initial, long now) {
        return animation.a(initial, now);
    }

    @Override
    public final void a(boolean cancelled) {
        // The wrapped animation is notified before the callback, whichever branch follows.
        animation.a(cancelled);
        // A cancelled animation goes to u_2.a(); a normal finish goes to u_2.b().
        if (cancelled) {
            callback.a();
        } else {
            callback.b();
        }
    }

    @Override
    public final boolean a(@NonNull CameraPosition target,
            @NonNull y_2 state) {
        return animation.a(target, state);
    }

    @Override
    @Nullable
    public final CameraPosition b() {
        return animation.b();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ro.d c() {
        return null;
    }

    @Override
    @Nullable
    public final com.google.android.libraries.navigation.internal.ack.p_2<CameraPosition, Long> d() {
        return animation.d();
    }

    @Override
    @NonNull
    public final f_2 e() {
        // Returns the inner animation itself, not this wrapper.
        return animation;
    }

    @Override
    public final boolean f() {
        return animation.f();
    }

    @Override
    public final boolean g() {
        return animation.g();
    }
}
