/*
 * Reads and writes the parcel form of c_2 with four fields: the int type (id 1), the a_2 request
 * (id 2), and the listener and callback binders (ids 3 and 4). Reading starts from type 1 and null
 * for the rest, overwrites whichever fields are present, then hands the values to c_2's
 * constructor, which turns the binders into interfaces. Writing takes the binders from c_2.a() and
 * c_2.b(), so a null listener or callback goes out as a null binder.
 */
package com.google.android.libraries.navigation.internal.pe;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class f_2 implements Parcelable.Creator {

    private static c_2 a(Parcel parcel) {
        int end = com.google.android.libraries.navigation.internal.op.a_2.a(parcel);
        // A parcel without field 1 yields type 1.
        int type = 1;
        a_2 request = null;
        IBinder listenerBinder = null;
        IBinder callbackBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch (65535 & header) {
                case 1:
                    type = com.google.android.libraries.navigation.internal.op.a_2.d(parcel, header);
                    break;
                case 2:
                    request = com.google.android.libraries.navigation.internal.op.a_2.a(parcel, header, a_2.CREATOR);
                    break;
                case 3:
                    // Binders are kept raw here; c_2's constructor decides between an object in
                    // this process and an l_2 or aj_2 proxy.
                    listenerBinder = com.google.android.libraries.navigation.internal.op.a_2.g(parcel, header);
                    break;
                case 4:
                    callbackBinder = com.google.android.libraries.navigation.internal.op.a_2.g(parcel, header);
                    break;
                default:
                    com.google.android.libraries.navigation.internal.op.a_2.n(parcel, header);
                    break;
            }
        }
        com.google.android.libraries.navigation.internal.op.a_2.m(parcel, end);
        return new c_2(type, request, listenerBinder, callbackBinder);
    }

    public static void a(c_2 value, Parcel parcel, int i) {
        int start = com.google.android.libraries.navigation.internal.op.c_2.a(parcel, 20293);
        // The reader dispatches on id, so write order doesn't matter to it, but each id must match
        // a case above.
        com.google.android.libraries.navigation.internal.op.c_2.a(parcel, 1, value.a);
        com.google.android.libraries.navigation.internal.op.c_2.a(parcel, 2, value.b, i, false);
        com.google.android.libraries.navigation.internal.op.c_2.a(parcel, 3, value.a(), false);
        com.google.android.libraries.navigation.internal.op.c_2.a(parcel, 4, value.b(), false);
        com.google.android.libraries.navigation.internal.op.c_2.b(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new c_2[i];
    }
}
