/*
 * Turns a safe-parcel record into a MarkerOptions. The header read gives the end offset. The loop
 * then dispatches each field by id into a local, and the locals go to the MarkerOptions
 * constructor in ascending field-id order: 2 through 15, then 17. A field that never appears keeps
 * its starting value, and a field id seen twice keeps the last value read.
 */
package app.map.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a MarkerOptions from a parcel by reading tagged fields until the end offset returned by
 * SafeParcelReader.validateObjectHeader, so fields may arrive in any order.
 */
public final class MarkerOptionsCreator implements Parcelable.Creator {
    @Override

    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute parcel position where this object's fields stop; both the loop and
        // the final check measure against it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        LatLng latLng = null;
        IBinder iBinder = null;
        // Defaults for absent fields: every float is 0 except f7, which falls back to 0.5f when
        // field 12 is missing, and f8, which falls back to 1.0f when field 14 is missing.
        float f = 0, f2 = 0, f3 = 0, f4 = 0, f5 = 0, f7 = 0.5f, f8 = 1.0f;
        String string = null;
        String string2 = null;
        boolean b = false, b1 = false, b2 = false;
        int n = 0;
        while (parcel.dataPosition() < end) {
            // The whole header goes to each read helper, not just the id, so the helper can also
            // get the field's length from it.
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
                case 5:
                    iBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    f = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    f2 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    b = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    b1 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    b2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    f3 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 12:
                    f7 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 13:
                    f4 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 14:
                    f8 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 15:
                    f5 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 17:
                    n = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Ids with no case here, such as 1 or 16, are stepped over by their length so
                    // that later fields still line up.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Rejects the parcel if the last field read ended beyond end instead of exactly on it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows field id, not variable name: f3 (id 11) comes before f7 (id 12),
        // and n (id 17) is last.
        return new MarkerOptions(latLng, string, string2, iBinder, f, f2, b, b1, b2, f3, f7, f4, f8, f5, n);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MarkerOptions[size];
    }
}
