/*
 * Wraps a single ok.ae_2 status as a parcelable and returns it from the ok.aa_2 method a(). h_2
 * reads and writes the parcel form, and i_2 delivers one of these to j_2.a(e) as a callback
 * result.
 */
package com.google.android.libraries.navigation.internal.pe;

import android.os.Parcel;
import android.os.Parcelable;

public final class e extends com.google.android.libraries.navigation.internal.op.b_2
        implements com.google.android.libraries.navigation.internal.ok.aa_2 {
    public static final Parcelable.Creator<e> CREATOR;
    public final com.google.android.libraries.navigation.internal.ok.ae_2 a;

    static {
        new e(com.google.android.libraries.navigation.internal.ok.ae_2.a);
        CREATOR = new h_2();
    }

    public e(com.google.android.libraries.navigation.internal.ok.ae_2 status) {
        this.a = status;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ok.ae_2 a() {
        return this.a;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        h_2.a(this, parcel, i);
    }
}
