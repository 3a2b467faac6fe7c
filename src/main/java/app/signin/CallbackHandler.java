/*
 * Handler bound to a given Looper, optionally with a Handler.Callback that sees each message
 * before handleMessage does.
 */
package app.signin;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler
extends Handler {
    public CallbackHandler(Looper looper) {
        super(looper);
    }

    public CallbackHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
