/*
 * Passes foreground changes to the client's Handler as a message with what 1 and the boxed flag as
 * obj, so they are handled on that handler's thread and not the caller's.
 */
package app.dalvato;

import android.os.Handler;

public final class HandlerListener implements ForegroundTracker.ForegroundListener {
    public final handleLayout client;

    public HandlerListener(handleLayout client) {
        this.client = client;
    }

    @Override
    public final void onForegroundChanged(boolean value) {
        Handler handler = this.client.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(value)));
    }
}
