/*
 * Receives dispatcher events for one NetworkRetryScheduler and feeds them back into it as state
 * changes, backoff retries and fetched values.
 */
package com.google.android.libraries.navigation.internal.fetch;

final class StateListener implements RequestDispatcher.Listener {
    private final NetworkRetryScheduler owner;

    @Override
    public final void onStateChanged(short state) {
        // Any pending retry is cancelled before the state is recorded, so a reported state stops a
        // scheduled refresh or backoff.
        synchronized (this.owner) {
            if (NetworkRetryScheduler.getPendingTask(this.owner) != null) {
                NetworkRetryScheduler.getPendingTask(this.owner).cancel(true);
            }
            NetworkRetryScheduler.setState(this.owner, state);
            if (NetworkRetryScheduler.getCallback(this.owner) != null) {
                NetworkRetryScheduler.getCallback(this.owner).onChanged();
            }
        }
    }

    @Override
    public final void onRetry() {
        NetworkRetryScheduler.advanceBackoff(this.owner);
    }

    @Override
    public final void onResult(String value, long delayMillis) {
        NetworkRetryScheduler.resetLastAttempt(this.owner, -1L);
        // The stored time is an expiry: e.g. now 1000 and delay 600000 gives 601000, which
        // retryTask later compares with the clock. The value is cached and callbacks are notified
        // before it is written to the store.
        long expiryMillis = NetworkRetryScheduler.getClock(this.owner).currentTimeMillis() + delayMillis;
        NetworkRetryScheduler.storeResultOf(this.owner, value, expiryMillis, delayMillis);
        NetworkRetryScheduler.getNetworkMonitor(this.owner).write(NetworkRetryScheduler.getCacheKey(this.owner), value, expiryMillis);
    }

    public StateListener(NetworkRetryScheduler owner) {
        this.owner = owner;
    }
}
