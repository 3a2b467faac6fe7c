/*
 * Runs a PollingTask on a background executor and acts as its PollCallback, so the task can be
 * paused, resumed and stopped. start may be called once; it runs the task with this ticker as the
 * callback. When the task returns the ticker marks itself stopped, and the Content is notified in
 * a finally block. The task loop calls shouldContinue, which blocks while the state is waiting;
 * block() sets waiting, resume() sets ready and stop() ends the loop. Every change happens under
 * the instance monitor and is followed by notifyAll.
 */
package com.google.android.libraries.navigation.internal.io;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;

public class PausableTicker implements PollCallback {

    public final PollingTask callback;
    public volatile boolean stopped;

    private boolean started;

    /**
     * Holds one of the State2 codes; a new ticker starts ready.
     */
    private int state = State2.STATE_READY;

    /**
     * Counts report calls.
     */
    private long tickCount = 0;
    private final ExecutorSource executor;
    public static final Logger2 logger = Logger2.getLogger("com/google/android/libraries/navigation/internal/io/n");

    public PausableTicker(ExecutorSource executorSource, PollingTask pollingTask) {
        this.executor = (ExecutorSource) Checks.checkNotNull(executorSource);
        this.callback = (PollingTask) Checks.checkNotNull(pollingTask);
    }

    @Override // com.google.android.libraries.navigation.internal.io.PollCallback
    public final synchronized void report(String str) {
        this.tickCount++;
        // A signaled ticker moves to waiting on its next report, so the task's following
        // shouldContinue blocks until resume or stop.
        if (this.state == State2.STATE_SIGNALED) {
            this.state = State2.STATE_WAITING;
        }
        notifyAll();
    }

    public synchronized void resume() {
        this.state = State2.STATE_READY;
        notifyAll();
    }

    public synchronized void stop() {
        this.stopped = true;
        notifyAll();
    }

    @Override // com.google.android.libraries.navigation.internal.io.PollCallback
    public final synchronized boolean shouldContinue() {
        // An interrupt while waiting returns false and ends the loop without setting stopped.
        while (!this.stopped && this.state == State2.STATE_WAITING) {
            try {
                wait();
            } catch (InterruptedException unused) {
                return false;
            }
        }
        return !this.stopped;
    }

    public synchronized void block() {
        this.state = State2.STATE_WAITING;
        notifyAll();
    }

    // Waits up to one second in total, returning early once stopped.
    @Override // com.google.android.libraries.navigation.internal.io.PollCallback
    public final synchronized void sleep(long millis) {
        // Wall time is used, and the remaining wait is recomputed after every wake, because
        // report, resume or block can wake it early; woken after 400 ms, it waits the remaining
        // 600 ms. An interrupt here becomes a RuntimeException.
        long currentTimeMillis = System.currentTimeMillis();
        while (!this.stopped) {
            long remaining = 1000L - (System.currentTimeMillis() - currentTimeMillis);
            if (remaining <= 0) {
                return;
            }
            try {
                wait(remaining);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The ticker cannot be started twice, or after stop().
     */
    public synchronized void start(Content content) {
        Checks.checkNotNull(content);
        Checks.checkState(!this.started);
        Checks.checkState(!this.stopped);
        this.started = true;
        this.executor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    PausableTicker.this.callback.run(PausableTicker.this);
                    // Marking stopped under the lock wakes any thread waiting in shouldContinue or
                    // sleep.
                    synchronized (PausableTicker.this) {
                        PausableTicker.this.stopped = true;
                        PausableTicker.this.notifyAll();
                    }
                } finally {
                    // The Content is told the ticker has finished even when the task throws.
                    content.onTickerFinished(PausableTicker.this);
                }
            }
        }, ExecutorHook.BACKGROUND_THREADPOOL);
    }

    /**
     * Integer state codes for the ticker: ready runs, signaled turns into waiting on the next
     * report, and waiting blocks shouldContinue.
     */
    public static final class State2 {
        public static final int STATE_READY = 1;
        public static final int STATE_SIGNALED = 2;
        public static final int STATE_WAITING = 3;
        private static final int[] STATES = {STATE_READY, STATE_SIGNALED, STATE_WAITING};
    }
}
