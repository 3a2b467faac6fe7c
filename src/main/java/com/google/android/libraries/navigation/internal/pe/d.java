/*
 * Reads and writes the parcel form of a_2: field 1 is a pd.q_2 request, field 2 a list of oo.r_2
 * objects and field 3 a string. The reader starts from a_2's static values a_2.b and a_2.a, with a
 * null string. It replaces only the fields found in the parcel and builds a new a_2 from the
 * result. The writer emits the same three ids, so a round trip keeps all three values.
 */
package com.google.android.libraries.navigation.internal.pe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class d implements Parcelable.Creator {

    private static a_2 a(Parcel parcel) {

        int end = com.google.android.libraries.navigation.internal.op.a_2.a(parcel);
        com.google.android.libraries.navigation.internal.pd.q_2 request = a_2.b;
        List list = a_2.a;
        String str = null;
        // Each pass reads one field header and consumes that field, stopping once the position
        // reaches the end value returned above.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch (65535 & header) {
                case 1:
                    request = com.google.android.libraries.navigation.internal.op.a_2.a(parcel, header,
                            com.google.android.libraries.navigation.internal.pd.q_2.CREATOR);
                    break;
                case 2:
                    list = com.google.android.libraries.navigation.internal.op.a_2.b(parcel, header,
                            com.google.android.libraries.navigation.internal.oo.r_2.CREATOR);
                    break;
                case 3:
                    str = com.google.android.libraries.navigation.internal.op.a_2.j(parcel, header);
                    break;
                // Unknown ids are skipped rather than rejected, so the loop stays aligned on the
                // next header and a parcel with extra fields still reads.
                default:
                    com.google.android.libraries.navigation.internal.op.a_2.n(parcel, header);
                    break;
            }
        }
        com.google.android.libraries.navigation.internal.op.a_2.m(parcel, end);
        return new a_2(request, list, str);
    }

    public static void a(a_2 value, Parcel parcel, int i) {
        // The start value returned here must be handed to the closing call after every field is
        // written.
        int start = com.google.android.libraries.navigation.internal.op.c_2.a(parcel, 20293);
        // These ids must match the reader's switch cases, or the reader skips the fields as
        // unknown and keeps its starting values.
        com.google.android.libraries.navigation.internal.op.c_2.a(parcel, 1, value.c, i, false);
        com.google.android.libraries.navigation.internal.op.c_2.d(parcel, 2, value.d_3, false);
        com.google.android.libraries.navigation.internal.op.c_2.a(parcel, 3, value.e, false);
        com.google.android.libraries.navigation.internal.op.c_2.b(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new a_2[i];
    }
}
