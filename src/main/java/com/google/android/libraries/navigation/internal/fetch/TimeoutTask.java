/*
 * When run, passes the fixed state code 6 to the given listener's onStateChanged.
 */
package com.google.android.libraries.navigation.internal.fetch;

final class TimeoutTask implements Runnable {
    private final RequestDispatcher.Listener listener;

    public TimeoutTask(RequestDispatcher.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onStateChanged((short) 6);
    }
}
