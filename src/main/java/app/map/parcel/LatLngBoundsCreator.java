/*
 * Decodes a LatLngBounds from a SafeParcel Parcel. It reads nested LatLng values, field 2 into
 * southwest and field 3 into northeast, and skips any other id.
 */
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
        LatLng southwest = null;
        LatLng northeast = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = 65535 & header;
            // A header whose low 16 bits are 2 fills southwest; any id other than 2 or 3 falls
            // through to the skip branch.
            if (fieldId == 2) {
                southwest = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                northeast = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A missing corner reaches the constructor as null, since no check is made here.
        return new LatLngBounds(southwest, northeast);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new LatLngBounds[size];
    }
}
