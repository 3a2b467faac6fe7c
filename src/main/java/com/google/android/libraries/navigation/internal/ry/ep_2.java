/*
 * Executor that runs each task by posting it to the wrapped Android Handler. Tasks therefore run
 * later, on that handler's looper thread, in the order they were posted.
 */
package com.google.android.libraries.navigation.internal.ry;

import android.os.Handler;

import java.util.concurrent.Executor;

final class ep_2 implements Executor {
    private final Handler a;

    public ep_2(Handler handler) {
        this.a = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(final Runnable runnable) {
        this.a.post(runnable);
    }
}
