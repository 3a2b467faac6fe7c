/*
 * Decodes a LatLng from a SafeParcel Parcel, where field 2 is the latitude and field 3 the
 * longitude, both doubles; other ids are skipped.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LatLngCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both coordinates default to 0.0, so a parcel carrying only field 2 yields a longitude of
        // 0.0.
        double latitude = 0.0d;
        double longitude = 0.0d;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = 65535 & header;
            if (fieldId == 2) {
                latitude = SafeParcelReader.readDouble(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                longitude = SafeParcelReader.readDouble(parcel, header);
            }
        }
        // Runs after the loop, so a last field that read past end is caught before the LatLng is
        // built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LatLng(latitude, longitude);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new LatLng[size];
    }
}
