/*
 * Rebuilds a StreetViewPanoramaLink from a string at field 2 and a float at field 3. Other ids are
 * skipped by length, and null or 0 is passed for either field that never appears.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StreetViewPanoramaLinkCreator implements Parcelable.Creator {

    @Override

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        String string = null;
        float f = 0;

        // The loop runs until the read position reaches end, so an empty record goes straight to
        // the check below.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The lower 16 bits of the header hold the field id.
            switch (65535 & header) {
                case 2:
                    string = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    f = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Throws if the last field ran past end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewPanoramaLink(string, f);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StreetViewPanoramaLink[size];
    }
}
