/*
 * Wraps an n_2 so that equals and hashCode are answered by calls on it. Each RemoteException is
 * rethrown as o_2, because equals and hashCode cannot declare it.
 */
package app.map.parcel;

import android.os.RemoteException;

import com.google.android.gms.maps.model.o_2;
import com.google.android.libraries.navigation.internal.oo.bn_2;
import com.google.android.libraries.navigation.internal.pk.n_2;

public final class RemoteEqualityWrapper {
    public final n_2 delegate;

    public RemoteEqualityWrapper(n_2 delegate) {
        this.delegate = bn_2.a(delegate);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof RemoteEqualityWrapper)) {
            return false;
        }
        try {
            // Equality is decided by calling the delegate's a with the other wrapper's delegate,
            // not by comparing references.
            return this.delegate.a(((RemoteEqualityWrapper) other).delegate);
        } catch (RemoteException e) {
            throw new o_2(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return delegate.d();
        } catch (RemoteException e) {
            throw new o_2(e);
        }
    }
}
