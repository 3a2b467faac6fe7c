/*
 * Decodes GroundOverlayOptions from a SafeParcel Parcel. Field 2 is a raw IBinder handed to the
 * constructor as is, fields 3 and 6 are nested LatLng and LatLngBounds values, fields 9 and 13 are
 * booleans, and the rest are floats. Locals are filled in whatever order the fields appear, then
 * passed to the constructor in field-id order.
 */
package app.map.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GroundOverlayOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // z holds field 9 and z2 holds field 13; both are false when absent.
        boolean z = false;
        boolean z2 = false;
        IBinder iBinder = null;
        LatLng latLng = null;
        LatLngBounds latLngBounds = null;
        // f through f7 hold float fields 4, 5, 7, 8, 10, 11 and 12 in that order, and each is 0 if
        // missing.
        float f = 0.0f;
        float f2 = 0.0f;
        float f3 = 0.0f;
        float f4 = 0.0f;
        float f5 = 0.0f;
        float f6 = 0.0f;
        float f7 = 0.0f;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            switch (65535 & i) {
                case 2:
                    // Unlike CapCreator, this method keeps the binder raw and builds no wrapper
                    // around it.
                    iBinder = SafeParcelReader.readIBinder(parcel, i);
                    break;
                case 3:
                    // The nested LatLng is read whole, so the loop resumes after it.
                    latLng = SafeParcelReader.createParcelable(parcel, i, LatLng.CREATOR);
                    break;
                case 4:
                    f = SafeParcelReader.readFloat(parcel, i);
                    break;
                case 5:
                    f2 = SafeParcelReader.readFloat(parcel, i);
                    break;
                case 6:
                    latLngBounds = SafeParcelReader.createParcelable(parcel, i, LatLngBounds.CREATOR);
                    break;
                case 7:
                    f3 = SafeParcelReader.readFloat(parcel, i);
                    break;
                case 8:
                    f4 = SafeParcelReader.readFloat(parcel, i);
                    break;
                case 9:
                    z = SafeParcelReader.readBoolean(parcel, i);
                    break;
                case 10:
                    f5 = SafeParcelReader.readFloat(parcel, i);
                    break;
                case 11:
                    f6 = SafeParcelReader.readFloat(parcel, i);
                    break;
                case 12:
                    f7 = SafeParcelReader.readFloat(parcel, i);
                    break;
                case 13:
                    z2 = SafeParcelReader.readBoolean(parcel, i);
                    break;
                default:
                    // Skipping uses the size from the header, so an unknown field of any length is
                    // passed over.
                    SafeParcelReader.skipUnknownField(parcel, i);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GroundOverlayOptions(iBinder, latLng, f, f2, latLngBounds, f3, f4, z, f5, f6, f7, z2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GroundOverlayOptions[i];
    }
}
