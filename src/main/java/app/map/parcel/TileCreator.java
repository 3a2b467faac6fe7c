package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TileCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        // Stays null when field 4 is absent, so a Tile may arrive without data.
        byte[] bArr = null;
        while (parcel.dataPosition() < end) {
            int i3 = parcel.readInt();
            // Field ids 2 and 3 are the two ints and 4 the byte array; any other id is skipped.
            int i4 = 65535 & i3;
            if (i4 == 2) {
                i = SafeParcelReader.readInt(parcel, i3);
            } else if (i4 == 3) {
                i2 = SafeParcelReader.readInt(parcel, i3);
            } else if (i4 != 4) {
                SafeParcelReader.skipUnknownField(parcel, i3);
            } else {
                bArr = SafeParcelReader.createByteArray(parcel, i3);
            }
        }
        // Confirms the read ended at the object's end before the Tile is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Tile(i, i2, bArr);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Tile[i];
    }
}
