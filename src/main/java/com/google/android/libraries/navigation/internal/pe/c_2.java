/*
 * A parcelable request that carries an int type, an optional a_2 request and two optional remote
 * objects, a listener and a completion callback, across a binder call. The two static factories
 * build it from live interfaces by taking their binders. Both the factories and f_2's reader build
 * it through the one constructor, which turns binders back into interfaces. a() and b() give the
 * binders back to f_2 when it writes fields 3 and 4.
 */
package com.google.android.libraries.navigation.internal.pe;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.pd.ah_2;
import com.google.android.libraries.navigation.internal.pd.aj_2;

public final class c_2 extends com.google.android.libraries.navigation.internal.op.b_2 {
    public static final Parcelable.Creator<c_2> CREATOR = new f_2();
    // 1 registers a request, 2 removes a listener.
    public int a;
    public a_2 b;
    private ah_2 c;
    private j_2 d;

    /**
     * Each null binder leaves its field null, and a() and b() then report that field as null when
     * the object is written back to a parcel.
     */
    public c_2(int requestType, a_2 request, IBinder listenerBinder, IBinder callbackBinder) {
        a = requestType;
        this.b = request;
        j_2 callback = null;
        ah_2 listener;
        // Use the local implementation when in-process, otherwise wrap the binder in a proxy.
        if (listenerBinder == null) {
            listener = null;
        } else {
            IInterface local = listenerBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
            listener = local instanceof ah_2 ? (ah_2) local : new aj_2(listenerBinder);
        }
        c = listener;
        if (callbackBinder != null) {
            // Same lookup as for the listener: a j_2 found in this process is used directly;
            // otherwise l_2 forwards calls over the binder.
            IInterface local = callbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            callback = local instanceof j_2 ? (j_2) local : new l_2(callbackBinder);
        }
        d = callback;
    }

    @Nullable
    public final IBinder a() {
        IInterface listener = c;
        if (listener == null) {
            return null;
        }
        return listener.asBinder();
    }

    /**
     * Builds a type-1 object. listener must be non-null because asBinder() is called on it without
     * a check; callback may be null.
     */
    public static c_2 a(a_2 request, ah_2 listener, @Nullable j_2 callback) {
        return new c_2(1, request, listener.asBinder(),
                callback != null ? callback.asBinder() : null);
    }

    /**
     * Builds a type-2 object with no request, using the same null rules as the type-1 factory.
     */
    public static c_2 a(ah_2 listener, @Nullable j_2 callback) {
        return new c_2(2, null, listener.asBinder(),
                callback != null ? callback.asBinder() : null);
    }

    @Nullable
    public final IBinder b() {
        IInterface callback = this.d;
        if (callback == null) {
            return null;
        }
        return callback.asBinder();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.a(this, parcel, i);
    }
}
