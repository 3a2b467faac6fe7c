/*
 * Decodes a StyleSpan from a SafeParcel Parcel, where field 2 is a nested StrokeStyle and field 3
 * a double. Other ids are skipped before the span is built.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StyleSpanCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        StrokeStyle strokeStyle = null;
        // d stays 0.0 and strokeStyle stays null when their fields are missing.
        double d = 0.0d;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // The low 16 bits of each header are the field id; the high bits carry size
            // information used by the SafeParcelReader readers.
            int i2 = 65535 & i;
            // For a header of 0x00080003 the id is 3, so the double branch runs.
            if (i2 == 2) {
                strokeStyle = SafeParcelReader.createParcelable(parcel, i, StrokeStyle.CREATOR);
            } else if (i2 != 3) {
                SafeParcelReader.skipUnknownField(parcel, i);
            } else {
                d = SafeParcelReader.readDouble(parcel, i);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StyleSpan(strokeStyle, d);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StyleSpan[i];
    }
}
