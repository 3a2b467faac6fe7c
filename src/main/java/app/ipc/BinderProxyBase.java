/*
 * Base for client binder proxies: obtainRequestParcel writes the descriptor's interface token, the
 * caller adds arguments, and transactAndRead sends the parcel on binder and rethrows any exception
 * the service wrote into the reply. On success the caller owns the returned reply and must recycle
 * it.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxyBase implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderProxyBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final Parcel transactAndRead(int code, Parcel input)
            throws RemoteException {
        Parcel result = Parcel.obtain();
        try {
            binder.transact(code, input, result, 0);
            result.readException();
            return result;
        } catch (RuntimeException e) {
            // A RuntimeException here, including one rethrown by readException, means the caller
            // never receives the reply, so it is recycled before rethrowing.
            result.recycle();
            throw e;
        } finally {
            // The input parcel is recycled in every case.
            input.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
