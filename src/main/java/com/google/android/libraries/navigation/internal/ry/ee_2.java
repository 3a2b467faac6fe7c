/*
 * Runnable that holds a view holder and an index and passes both to ea_2.a each time it runs.
 */
package com.google.android.libraries.navigation.internal.ry;

import app.render.c0_2;

public final class ee_2 implements Runnable {
    private c0_2 a;
    private int b = -1;

    public ee_2(c0_2 viewHolder, int index) {
        this.a = viewHolder;
        this.b = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ea_2.a(this.a, this.b);
    }
}
