/*
 * Rebuilds a StreetViewPanoramaOrientation from two float fields, id 2 into f and id 3 into f2,
 * passed to the constructor in that order; any other id is skipped by length.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StreetViewPanoramaOrientationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both start at 0, which is what the constructor receives for a field that never appears.
        float f = 0, f2 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The lower 16 bits of the header hold the field id.
            switch (65535 & header) {
                case 2:
                    f = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 3:
                    f2 = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Rejects the parcel if reading ran past end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewPanoramaOrientation(f, f2);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a sized array of nulls for Parcel to fill when reading arrays of orientations.
        return new StreetViewPanoramaOrientation[size];
    }
}
