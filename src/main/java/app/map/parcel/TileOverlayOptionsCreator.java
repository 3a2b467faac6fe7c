/*
 * Decodes TileOverlayOptions from a SafeParcel Parcel, where field 2 is a raw binder, fields 3 and
 * 5 are booleans and fields 4 and 6 are floats. Other ids are skipped.
 */
package app.map.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TileOverlayOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        boolean flag = false;
        // z holds field 5 and, unlike every other local, defaults to true, so a parcel without
        // field 5 still passes true to the constructor.
        boolean z = true;
        // f holds field 6 and f2 holds field 4; the names do not follow field order, so match them
        // against the case labels before editing.
        float f = 0.0f;
        float f2 = 0.0f;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            switch (65535 & i) {
                case 2:
                    iBinder = SafeParcelReader.readIBinder(parcel, i);
                    break;
                case 3:
                    flag = SafeParcelReader.readBoolean(parcel, i);
                    break;
                case 4:
                    f2 = SafeParcelReader.readFloat(parcel, i);
                    break;
                case 5:
                    z = SafeParcelReader.readBoolean(parcel, i);
                    break;
                case 6:
                    f = SafeParcelReader.readFloat(parcel, i);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, i);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor order: field 2, field 3, field 4, field 5, field 6.
        return new TileOverlayOptions(iBinder, flag, f2, z, f);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TileOverlayOptions[i];
    }
}
