/*
 * Decodes a CircleOptions from a SafeParcel Parcel. A switch on the field id fills nine locals
 * from fields 2 to 10 and skips unknown ids. After the end check, the values go to the constructor
 * in field-id order.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CircleOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        LatLng latLng = null;
        // Every local keeps its default when its field is absent: zero for numbers, false for the
        // flags, and null for the center and the pattern list.
        double d = 0.0d;
        float f = 0.0f;
        int i = 0;
        int i2 = 0;
        float f2 = 0.0f;
        boolean flag = false;
        boolean flag2 = false;
        ArrayList list = null;
        // Fields may arrive in any order; if an id repeats, the later value overwrites the earlier
        // one.
        while (parcel.dataPosition() < end) {
            int i3 = parcel.readInt();
            switch (65535 & i3) {
                case 2:
                    latLng = SafeParcelReader.createParcelable(parcel, i3, LatLng.CREATOR);
                    // continue returns straight to the loop test, which acts like break here
                    // because nothing follows the switch.
                    continue;
                case 3:
                    d = SafeParcelReader.readDouble(parcel, i3);
                    continue;
                case 4:
                    f = SafeParcelReader.readFloat(parcel, i3);
                    continue;
                case 5:
                    i = SafeParcelReader.readInt(parcel, i3);
                    continue;
                case 6:
                    i2 = SafeParcelReader.readInt(parcel, i3);
                    continue;
                case 7:
                    f2 = SafeParcelReader.readFloat(parcel, i3);
                    continue;
                case 8:
                    flag = SafeParcelReader.readBoolean(parcel, i3);
                    continue;
                case 9:
                    flag2 = SafeParcelReader.readBoolean(parcel, i3);
                    continue;
                case 10:
                    // list stays null rather than empty when field 10 is missing.
                    list = SafeParcelReader.createTypedList(parcel, i3, PatternItem.CREATOR);
                    continue;
                default:
                    // Unknown ids are skipped using the size in their header, so extra fields do
                    // not stop decoding.
                    SafeParcelReader.skipUnknownField(parcel, i3);
                    continue;
            }
        }
        // ensureAtEnd throws if the reads left the position anywhere other than end, which catches
        // a field whose size disagrees with what was read.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CircleOptions(latLng, d, f, i, i2, f2, flag, flag2, list);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new CircleOptions[i];
    }
}
