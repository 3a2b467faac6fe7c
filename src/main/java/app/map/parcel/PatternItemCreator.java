package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.PatternItem;
import com.google.android.libraries.navigation.internal.op.a_2;

/**
 * Rebuilds a PatternItem from an int field 2 and a nullable Float field 3.
 */
public final class PatternItemCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.a(parcel);
        int n = 0;
        // Stays null when field 3 is absent, unlike the primitive fields in other creators.
        Float _float = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The lower 16 bits of the header hold the field id.
            switch (65535 & header) {
                case 2:
                    n = a_2.d(parcel, header);
                    break;
                case 3:
                    _float = a_2.h(parcel, header);
                    break;
                // Any other id is skipped rather than rejected.
                default:
                    a_2.n(parcel, header);
                    break;
            }
        }
        a_2.m(parcel, end);
        return new PatternItem(n, _float);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PatternItem[size];
    }
}
