/*
 * Rebuilds a PointOfInterest from a safe-parcel record. Field 2 is a nested LatLng built through
 * LatLng.CREATOR, fields 3 and 4 are strings, and any other id is skipped by length. Missing
 * fields reach the constructor as null, in the order 2, 3, 4.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PointOfInterestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        LatLng latLng = null;
        String string = null;
        String string2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The lower 16 bits of the header hold the field id.
            switch (65535 & header) {
                case 2:
                    latLng = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    string = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    string2 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails the read if the fields consumed went past end rather than stopping on it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PointOfInterest(latLng, string, string2);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed array of nulls of the requested size, which Parcel fills when reading
        // PointOfInterest arrays.
        return new PointOfInterest[size];
    }
}
