/*
 * Runnable that, when run, hands the bound target and its ServiceConnection to the dispatcher of
 * the DispatchConnection it was built for.
 */
package com.google.android.libraries.navigation.internal.fetch;

import android.content.ServiceConnection;

import com.google.android.libraries.navigation.internal.service.BoundService;

final class ConnectionTask implements Runnable {
    private final RequestDispatcher.DispatchConnection outer;
    private final BoundService target;
    private final ServiceConnection serviceConnection;

    public ConnectionTask(RequestDispatcher.DispatchConnection outer, BoundService target,
            ServiceConnection serviceConnection) {
        this.outer = outer;
        this.target = target;
        this.serviceConnection = serviceConnection;
    }

    @Override
    public final void run() {
        // The dispatcher and the listener both come from this one DispatchConnection, so the
        // connected callback reaches the listener tied to it.
        RequestDispatcher.DispatchConnection holder = this.outer;
        holder.dispatcher.handleConnected(this.target, holder.listener, this.serviceConnection);
    }
}
