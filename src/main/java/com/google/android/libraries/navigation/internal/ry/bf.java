/*
 * Keeps a list of bh_2 slots and moves them forward together. a(Runnable) calls a() on every slot,
 * then b(Runnable) calls b() on every slot and queues the runnable on scheduler a. Both methods
 * hold this object's lock, and slots also take it in their a(T).
 */
package com.google.android.libraries.navigation.internal.ry;

import com.google.android.libraries.geo.mapcore.renderer.ec_2;
import java.util.ArrayList;
import java.util.List;

public final class bf implements com.google.android.libraries.navigation.internal.rd.z_2 {
    private final com.google.android.libraries.navigation.internal.qz.o_2 a;
    private final List<bh_2<?>> b = new ArrayList<>();

    public bf(com.google.android.libraries.navigation.internal.qz.o_2 scheduler) {
        this.a = scheduler;
    }

    @Override
    public final <T extends com.google.android.libraries.navigation.internal.rd.x_2<T, ?>> com.google.android.libraries.navigation.internal.rd.aa_2<T> a() {
        // The slot is built outside the lock but added under it, because the loops below iterate b
        // while locked.
        bh_2<T> slot = new bh_2<>(this);
        synchronized (this) {
            this.b.add(slot);
            return slot;
        }
    }

    public final synchronized void b(Runnable runnable) {
        for (bh_2<?> slot : this.b) {
            slot.b();
        }

        // A null runnable only moves the slots forward; nothing is queued.
        if (runnable != null) {
            this.a.b(runnable);
            this.a.a();
        }
    }

    @Override
    public final synchronized void a(Runnable runnable) {
        for (bh_2<?> slot : this.b) {
            slot.a();
        }

        Runnable task = () -> {
            b(runnable);
        };
        // Runs right away on the renderer thread, otherwise it is queued.
        if (ec_2.h()) {
            task.run();
        } else {
            this.a.b(task);
            this.a.a();
        }
    }
}
