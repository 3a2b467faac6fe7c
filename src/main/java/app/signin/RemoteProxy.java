/*
 * Pairs a binder with its interface descriptor string and returns that binder from asBinder, as
 * IInterface requires.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteProxy
implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
