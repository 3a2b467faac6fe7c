/*
 * Receives sign-in callback transactions over Binder under the ISignInCallbacks descriptor. Each
 * user-range call is checked against that descriptor, and its arguments are read from the parcel.
 * Only code 8 goes further: its response is posted to the coordinator's handler. Codes 3, 4, 6, 7
 * and 9 read their arguments and stop there. Every matched code gets a reply with no exception.
 */
package app.signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import app.dalvato.DispatchRunnable;
import dalvato.SignInCoordinator;
import signin.SignInCallbacks;

public class SignInCallbacksStub
extends Binder
implements IInterface {
    public SignInCallbacksStub() {
        // Registering the stub as its own local interface lets queryLocalInterface return it to
        // callers in the same process.
        this.attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range go to the default Binder handling first
        if (code > 0xFFFFFF) {
            // Binder itself answers codes above the user range. Any of those codes it leaves
            // unhandled falls through to the switch, where default returns false.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // A user-range call must carry the matching descriptor token; otherwise
            // enforceInterface throws SecurityException.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        SignInCallbacks callbacks = (SignInCallbacks)this;
        switch (code) {
            default: {
                return false;
            }
            case 9: {
                zag payload = ParcelReader.readTyped(data, zag.CREATOR);
                break;
            }
            case 8: {
                zak response = ParcelReader.readTyped(data, zak.CREATOR);
                SignInCoordinator coordinator = (SignInCoordinator)callbacks;
                // Posting hands the response to the handler's looper thread instead of processing
                // it on the binder thread.
                coordinator.handler.post(new DispatchRunnable(coordinator, response, 0));
                break;
            }
            case 7: {
                Status status = ParcelReader.readTyped(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelReader.readTyped(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 6: {
                Status status = ParcelReader.readTyped(data, Status.CREATOR);
                break;
            }
            case 4: {
                Status status = ParcelReader.readTyped(data, Status.CREATOR);
                break;
            }
            case 3: {
                ConnectionResult connectionResult = ParcelReader.readTyped(data, ConnectionResult.CREATOR);
                zaa authResult = ParcelReader.readTyped(data, zaa.CREATOR);
            }
        }
        // This reply is reached only by matched codes, including those that only read their
        // arguments.
        reply.writeNoException();
        return true;
    }
}
