/*
 * Runs one of four small deferred actions on a single payload, chosen by kind: connecting an
 * ApiClient, failing a sign-in coordinator's callback, force-releasing a timed-out WakeLock, or
 * delivering a CallbackHost value. The payload is cast to the type the branch expects, and kinds
 * other than 0, 1 and 2 all take the delivery branch.
 */
package app.dalvato;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import app.callbacks.CallbackHost;
import app.wakelock.WakeLock;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public Object payload;

    public MultiTaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ApiClient) this.payload).connect();
                return;
            case 1:
                WorkerCallback callback = ((SignInCoordinator) this.payload).callback;
                ConnectionResult result = new ConnectionResult(4, null, null);
                ((StopIcon) callback).onConnectionFailed(result);
                return;
            case 2:
                WakeLock wakeLock = (WakeLock) this.payload;
                // The check, clear and release happen under the wake lock's own lock, so nothing
                // else can acquire or release in between.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.clear();
                        // If clear() left it held, count is forced to 1 before release() is
                        // called.
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1;
                            wakeLock.release();
                        }
                    }
                    return;
                }
            default:
                CallbackHost.Delivery delivery = (CallbackHost.Delivery) this.payload;
                // The listener is read twice without a lock; a null listener means the value is
                // dropped.
                if (delivery.this$0.listener != null) {
                    delivery.this$0.listener.onResult(delivery.value);
                }
                return;
        }
    }
}
