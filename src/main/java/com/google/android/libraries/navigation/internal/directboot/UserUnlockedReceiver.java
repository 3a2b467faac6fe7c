/*
 * Broadcast receiver created by DirectBootUtils.runWhenUnlocked that, on its first effective
 * delivery, unregisters itself, runs the deferred task and completes the future with null. Its
 * AtomicBoolean is shared with that method's re-check and cancellation listener.
 */
package com.google.android.libraries.navigation.internal.directboot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

final class UserUnlockedReceiver extends BroadcastReceiver {
    private final CallbackToFutureAdapter.Completer completer;
    private final Runnable runnable;
    private final AtomicBoolean unlocked;

    public UserUnlockedReceiver(AtomicBoolean atomicBoolean, Runnable runnable, CallbackToFutureAdapter.Completer completer) {
        this.unlocked = atomicBoolean;
        this.runnable = runnable;
        this.completer = completer;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Does nothing if the flag was already claimed by an earlier broadcast, the re-check or
        // cancellation.
        if (this.unlocked.compareAndSet(false, true)) {
            context.unregisterReceiver(this);
            this.runnable.run();
            this.completer.set(null);
        }
    }
}
