/*
 * Rebuilds a StreetViewPanoramaCamera from three float fields, ids 2, 3 and 4, read into f, f2 and
 * f3 and passed to the constructor in that order.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StreetViewPanoramaCameraCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each float stays 0 when its field is missing, so an empty record yields a camera built
        // from 0, 0, 0.
        float f = 0, f2 = 0, f3 = 0;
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
                case 4:
                    f3 = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails the read if the fields ran past end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewPanoramaCamera(f, f2, f3);
    }
    @Override
    public final Object[] newArray(int size) {
        // Returns a sized array of nulls for Parcel to fill when reading arrays of cameras.
        return new StreetViewPanoramaCamera[size];
    }
}
