package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.libraries.navigation.internal.op.a_2;

/**
 * Rebuilds a StreetViewSource from a single int under id 2, which defaults to 0 when absent.
 */
public final class StreetViewSourceCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.a(parcel);
        int n = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The lower 16 bits of the header hold the field id.
            if ((65535 & header) != 2) {
                a_2.n(parcel, header);
            } else {
                n = a_2.d(parcel, header);
            }
        }

        // Fails unless reading ended exactly at the end offset.
        a_2.m(parcel, end);
        return new StreetViewSource(n);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StreetViewSource[size];
    }
}
