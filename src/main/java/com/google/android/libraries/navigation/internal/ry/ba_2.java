/*
 * Runnable that reads the owner's i flag under lock h and passes it to each listener in n, and to
 * renderer d_4 when that is non-null.
 */
package com.google.android.libraries.navigation.internal.ry;

import com.google.android.libraries.geo.mapcore.renderer.a_2;

final class ba_2 implements Runnable {
    private final at a;

    public ba_2(at owner) {
        this.a = owner;
    }

    @Override
    public final void run() {
        at owner;
        boolean dirty;
        // Only the flag is read under the lock; listeners are notified outside it.
        synchronized (a.h) {
            owner = a;
            dirty = owner.i;
        }

        // The loop runs after the lock is released, so every listener gets the value captured
        // above.
        com.google.android.libraries.navigation.internal.aag.dq<gf_2> listeners = owner.n;
        int size = listeners.size();
        int index = 0;

        while (index < size) {
            Object listener = listeners.get(index);
            ++index;
            ((gf_2) listener).a.b(dirty);
        }

        a_2 renderer = a.d_4;
        if (renderer != null) {
            renderer.b(dirty);
        }
    }
}
