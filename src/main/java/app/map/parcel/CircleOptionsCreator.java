package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.libraries.navigation.internal.op.a_2;

import java.util.ArrayList;

public final class CircleOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.a(parcel);
        LatLng latLng = null;
        double d = 0.0d;
        float f = 0.0f;
        int i = 0;
        int i2 = 0;
        float f2 = 0.0f;
        boolean flag = false;
        boolean flag2 = false;
        // Defaults of zero or false apply to any field not present in the parcel.
        ArrayList list = null;
        while (parcel.dataPosition() < end) {
            int i3 = parcel.readInt();
            // Ids 2 to 10 map one to one onto the constructor arguments in order.
            switch (65535 & i3) {
                case 2:
                    latLng = a_2.a(parcel, i3, LatLng.CREATOR);
                    // continue and break act the same here because each case ends the loop body.
                    continue;
                case 3:
                    d = a_2.b(parcel, i3);
                    continue;
                case 4:
                    f = a_2.c(parcel, i3);
                    continue;
                case 5:
                    i = a_2.d(parcel, i3);
                    continue;
                case 6:
                    i2 = a_2.d(parcel, i3);
                    continue;
                case 7:
                    f2 = a_2.c(parcel, i3);
                    continue;
                case 8:
                    flag = a_2.o(parcel, i3);
                    continue;
                case 9:
                    flag2 = a_2.o(parcel, i3);
                    continue;
                case 10:
                    // Stays null if id 10 is absent, so the pattern list may be null.
                    list = a_2.b(parcel, i3, PatternItem.CREATOR);
                    continue;
                default:
                    a_2.n(parcel, i3);
                    continue;
            }
        }
        a_2.m(parcel, end);
        return new CircleOptions(latLng, d, f, i, i2, f2, flag, flag2, list);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new CircleOptions[i];
    }
}
