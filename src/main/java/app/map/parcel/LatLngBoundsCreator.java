package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.navigation.internal.op.a_2;

public final class LatLngBoundsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.a(parcel);
        LatLng latLng = null;
        LatLng latLng2 = null;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // Id 2 fills the first corner and id 3 the second; either stays null if absent.
            int i2 = 65535 & i;
            if (i2 == 2) {
                latLng = a_2.a(parcel, i, LatLng.CREATOR);
            } else if (i2 != 3) {
                a_2.n(parcel, i);
            } else {
                latLng2 = a_2.a(parcel, i, LatLng.CREATOR);
            }
        }
        a_2.m(parcel, end);
        // Corners are passed in id order.
        return new LatLngBounds(latLng, latLng2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new LatLngBounds[i];
    }
}
