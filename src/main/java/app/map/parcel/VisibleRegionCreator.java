/*
 * Decodes a VisibleRegion from a SafeParcel Parcel, where fields 2 to 5 are four nested LatLng
 * values and field 6 is a nested LatLngBounds. All five are passed to the constructor in field-id
 * order.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VisibleRegionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // latLng to latLng4 hold fields 2 to 5 in that order, and any of them, like latLngBounds,
        // stays null if its field is missing.
        LatLng latLng = null;
        LatLng latLng2 = null;
        LatLng latLng3 = null;
        LatLng latLng4 = null;
        LatLngBounds latLngBounds = null;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            int i2 = 65535 & i;
            if (i2 == 2) {
                latLng = SafeParcelReader.createParcelable(parcel, i, LatLng.CREATOR);
            } else if (i2 == 3) {
                latLng2 = SafeParcelReader.createParcelable(parcel, i, LatLng.CREATOR);
            } else if (i2 == 4) {
                latLng3 = SafeParcelReader.createParcelable(parcel, i, LatLng.CREATOR);
            } else if (i2 == 5) {
                latLng4 = SafeParcelReader.createParcelable(parcel, i, LatLng.CREATOR);
            } else if (i2 != 6) {
                SafeParcelReader.skipUnknownField(parcel, i);
            } else {
                latLngBounds = SafeParcelReader.createParcelable(parcel, i, LatLngBounds.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new VisibleRegion(latLng, latLng2, latLng3, latLng4, latLngBounds);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new VisibleRegion[i];
    }
}
