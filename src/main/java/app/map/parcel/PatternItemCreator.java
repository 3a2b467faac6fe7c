/*
 * Rebuilds a PatternItem from a safe-parcel record that holds an int at field 2 and a boxed float
 * at field 3, skipping any other field id by length.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PatternItemCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int n = 0;
        // Boxed so it can stay null when field 3 is absent, while n falls back to 0 instead.
        Float _float = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The lower 16 bits of the header hold the field id.
            switch (65535 & header) {
                case 2:
                    n = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    _float = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the final field read overran end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PatternItem(n, _float);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a sized array of nulls for Parcel to fill when reading arrays of this type.
        return new PatternItem[size];
    }
}
