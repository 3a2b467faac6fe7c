/*
 * Listener with two a() callbacks wired to an EventFlusher: the one taking data triggers a flush,
 * and the one taking a status triggers a retry only while the flusher's pending flag is set.
 */
package com.google.android.libraries.navigation.internal.nd;

import com.google.android.libraries.navigation.internal.navconfig2.gy;

final class FlushListener implements com.google.android.libraries.navigation.internal.ke.e {
    private final EventFlusher flusher;
    private final UploadListener.AccountSupplier listener;

    public FlushListener(EventFlusher flusher, UploadListener.AccountSupplier listener) {
        this.flusher = flusher;
        this.listener = listener;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.ke.j_2 request, Object data) {
        // The cast throws ClassCastException if data is not a gy.b_2, and it does so before any
        // flush happens.
        gy.b_2 response = (gy.b_2) data;
        flush();
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.ke.j_2 request,
            com.google.android.libraries.navigation.internal.ke.o_2 status) {
        EventFlusher eventFlusher = this.flusher;
        if (eventFlusher.pending) {
            eventFlusher.retry(this.listener);
        }
    }

    /**
     * When account.e() holds, only that account is flushed; otherwise the no-argument flush() is
     * used.
     */
    private final void flush() {
        com.google.android.libraries.navigation.internal.ix.e account = this.listener.currentAccount();
        if (account.e()) {
            this.flusher.flush(account);
        } else {
            this.flusher.flush();
        }
    }
}
