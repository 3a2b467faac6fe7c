/*
 * Base for in-process binder services: the constructor registers the object under descriptor so
 * queryLocalInterface finds it, and onTransact routes calls to onCustomTransact, which subclasses
 * override and which returns false by default.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStubBase extends Binder implements IInterface {

    public BinderStubBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply,
                                    int flags) throws RemoteException {
        if (code > 0xFFFFFF) {
            // Codes above the last user transaction go to the framework first.
            if (super.onTransact(code, data, reply, flags))
                return true;
        } else {
            // For user codes, enforceInterface throws SecurityException when the request's token
            // differs from this descriptor, so such requests never reach onCustomTransact.
            data.enforceInterface(getInterfaceDescriptor());
        }

        return onCustomTransact(code, data, reply);
    }

    public boolean onCustomTransact(int code, Parcel data, Parcel reply)
            throws RemoteException {
        return false;
    }
}
