package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LatLngBoundsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        LatLng latLng = null;
        LatLng latLng2 = null;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // Id 2 fills the first corner and id 3 the second; either stays null if absent.
            int i2 = 65535 & i;
            if (i2 == 2) {
                latLng = SafeParcelReader.createParcelable(parcel, i, LatLng.CREATOR);
            } else if (i2 != 3) {
                SafeParcelReader.skipUnknownField(parcel, i);
            } else {
                latLng2 = SafeParcelReader.createParcelable(parcel, i, LatLng.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Corners are passed in id order.
        return new LatLngBounds(latLng, latLng2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new LatLngBounds[i];
    }
}
