/*
 * Receives binder calls for the SMS retriever result callback: the constructor registers this
 * object under the callback descriptor, and code 1 reads a Status and passes it, with the
 * handler's callback, to p_2.a. Only SmsRetrieverCallbackHandler instances can handle code 1,
 * because this is cast to one.
 */
package app.sms;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.dalvato.p_2;

public class SmsRetrieverResultCallbackStub extends Binder implements IInterface {

    public SmsRetrieverResultCallbackStub() {
        attachInterface(this, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION get Binder's default handling and, if it declines,
        // fall through to return false; lower codes must carry the interface token or
        // enforceInterface throws.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }

       SmsRetrieverResultCallbackBase that = (SmsRetrieverResultCallbackBase)((Object)this);
       switch (code) {
            case 1: {
                Parcelable.Creator<Status> creator = Status.CREATOR;
                int defaultsFlags = Defaults.flags;
                // An int of zero stands for a null Status; otherwise the Status follows in the
                // parcel.
                Status status = data.readInt() != 0 ? (Status) creator.createFromParcel(data) : null;
                p_2.a(status, null, ((SmsRetrieverCallbackHandler) that).callback);
                return true;
            }

            default:
                return false;
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
