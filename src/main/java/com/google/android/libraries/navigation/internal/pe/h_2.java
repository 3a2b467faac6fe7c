/*
 * Reads and writes the parcel form of e, whose only field, id 1, is an ok.ae_2 status. Reading
 * skips every other id and builds an e from whatever status it found. If field 1 is absent, the
 * status is null. Writing emits just that one field between the opening and closing calls.
 */
package com.google.android.libraries.navigation.internal.pe;

import android.os.Parcel;
import android.os.Parcelable;

public final class h_2 implements Parcelable.Creator {

    private static e a(Parcel parcel) {
        int end = com.google.android.libraries.navigation.internal.op.a_2.a(parcel);
        com.google.android.libraries.navigation.internal.ok.ae_2 status = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // With one known field, a single test replaces the switch used by the other readers;
            // any other id is skipped.
            if ((65535 & header) != 1) {
                com.google.android.libraries.navigation.internal.op.a_2.n(parcel, header);
            } else {
                status = com.google.android.libraries.navigation.internal.op.a_2.a(parcel, header,
                        com.google.android.libraries.navigation.internal.ok.ae_2.CREATOR);
            }
        }
        com.google.android.libraries.navigation.internal.op.a_2.m(parcel, end);
        return new e(status);
    }

    public static void a(e value, Parcel parcel, int i) {
        // The start value returned here is passed to the closing call once field 1 is written.
        int start = com.google.android.libraries.navigation.internal.op.c_2.a(parcel, 20293);
        com.google.android.libraries.navigation.internal.op.c_2.a(parcel, 1, value.a, i, false);
        com.google.android.libraries.navigation.internal.op.c_2.b(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new e[i];
    }
}
