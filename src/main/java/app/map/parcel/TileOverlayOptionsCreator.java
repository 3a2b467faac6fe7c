package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.libraries.navigation.internal.op.a_2;

public final class TileOverlayOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.a(parcel);
        boolean flag = false;
        // This boolean starts true, so an absent field 5 leaves it set rather than cleared.
        boolean z = true;
        float f = 0.0f;
        float f2 = 0.0f;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // Id 2 is read and discarded; its value never reaches the result.
            switch (65535 & i) {
                case 2:
                    a_2.g(parcel, i);
                    break;
                case 3:
                    flag = a_2.o(parcel, i);
                    break;
                case 4:
                    f2 = a_2.c(parcel, i);
                    break;
                case 5:
                    z = a_2.o(parcel, i);
                    break;
                case 6:
                    f = a_2.c(parcel, i);
                    break;
                default:
                    a_2.n(parcel, i);
                    break;
            }
        }
        a_2.m(parcel, end);
        // Constructor order: field 3, field 4, field 5, field 6.
        return new TileOverlayOptions(flag, f2, z, f);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TileOverlayOptions[i];
    }
}
