/*
 * Replays a stored gx event: the event's message is reset through its default instance and the
 * stored event c is merged in. When c carries options (bit 0x80), the event also gets d = this.a
 * with bit 0x1. Its options are then replaced by a copy whose g holds this.a minus this.b, with
 * bit 0x100.
 */
package com.google.android.libraries.navigation.internal.na;

import com.google.android.libraries.navigation.internal.route.af_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.navconfig2.gx;

import java.util.Objects;

public final class n_2 extends a_2 {
    private final gx c;

    public n_2(final gx baseEvent, final long time, final long baseTime) {
        super(time, baseTime);
        this.c = baseEvent;
    }

    @Override
    public final synchronized void a(final gx.a_2 event) {
        super.a(event);
        // The default instance is used as the source for the reset below, so it must not be the
        // mutable copy.
        if (event.a.B()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        // The message is rebuilt from the default instance before c is merged, so the result is
        // built on c rather than on what super.a wrote.
        event.b = event.a.r();
        event.a(this.c);
        // When the copied event carries options, restamp it and store the elapsed time.
        if ((this.c.b & 0x80) != 0x0) {
            final long time = this.a;
            if (!event.b.B()) {
                event.r();
            }
            final gx responseProto = (gx) event.b;
            responseProto.b |= 0x1;
            responseProto.d = time;
            final af_2 storedOptions = this.c.n;
            af_2 defaultInstance;
            // If c carries no options object, the copy starts from the default instance.
            if (storedOptions == null) {
                defaultInstance = af_2.a;
            }
            else {
                defaultInstance = storedOptions;
            }
            final ap_2.b_2 optionsBuilder = (af_2.a_2) af_2.a.a(defaultInstance);
            // For example, with this.a at 1500 and this.b at 1000, g becomes 500.
            final long elapsed = this.a - this.b;
            if (!optionsBuilder.b.B()) {
                optionsBuilder.r();
            }
            final af_2 navigationOptions = (af_2) optionsBuilder.b;
            navigationOptions.b |= 0x100;
            navigationOptions.g = elapsed;
            if (!event.b.B()) {
                event.r();
            }
            final gx responseProto2 = (gx) event.b;
            final af_2 navigationOptions2 = (af_2) (ap_2) optionsBuilder.p();
            Objects.requireNonNull(navigationOptions2);
            responseProto2.n = navigationOptions2;
            responseProto2.b |= 0x80;
        }
    }
}
