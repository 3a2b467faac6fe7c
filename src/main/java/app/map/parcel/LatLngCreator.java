package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LatLngCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        double d = 0.0d;
        double d2 = 0.0d;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // Id 2 is the first double and id 3 the second; both default to 0.0 if absent.
            int i2 = 65535 & i;
            if (i2 == 2) {
                d = SafeParcelReader.readDouble(parcel, i);
            } else if (i2 != 3) {
                SafeParcelReader.skipUnknownField(parcel, i);
            } else {
                d2 = SafeParcelReader.readDouble(parcel, i);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows id order.
        return new LatLng(d, d2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new LatLng[i];
    }
}
