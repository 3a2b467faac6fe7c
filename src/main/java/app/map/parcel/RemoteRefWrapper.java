/*
 * Wraps an r_2 and answers equals and hashCode through calls on it. These methods override
 * Object's even without @Override.
 */
package app.map.parcel;

import android.os.RemoteException;

import com.google.android.gms.maps.model.o_2;
import com.google.android.libraries.navigation.internal.oo.bn_2;
import com.google.android.libraries.navigation.internal.pk.r_2;

public final class RemoteRefWrapper {
    public final r_2 delegate;

    public RemoteRefWrapper(r_2 delegate) {
        this.delegate = bn_2.a(delegate);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof RemoteRefWrapper)) {
            return false;
        }
        try {
            return delegate.a(((RemoteRefWrapper) obj).delegate);
        } catch (RemoteException e) {
            throw new o_2(e);
        }
    }

    public final int hashCode() {
        try {
            // RemoteException is checked and hashCode cannot declare it, so it is rethrown wrapped
            // in o_2.
            return delegate.e();
        } catch (RemoteException e) {
            throw new o_2(e);
        }
    }
}
