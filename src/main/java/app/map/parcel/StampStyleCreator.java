/*
 * Rebuilds a StampStyle from a safe-parcel record whose only recognised field, id 2, is an
 * IBinder; every other id is skipped by length.
 */
package app.map.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StampStyleCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        IBinder iBinder = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The lower 16 bits of the header hold the field id.
            if ((65535 & header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                iBinder = SafeParcelReader.readIBinder(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // iBinder is null when field 2 never appears.
        return new StampStyle(iBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StampStyle[size];
    }
}
