/*
 * Rebuilds a StrokeStyle from five fields: a float at id 2, ints at ids 3 and 4, a boolean at id
 * 5, and a nested StampStyle at id 6 built through StampStyle.CREATOR. Values go to the
 * constructor in that id order, not the order in which the locals are declared.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StrokeStyleCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        float width = 0;
        // Null when field 6 is absent; the numeric fields fall back to 0 and the boolean to false.
        StampStyle stampStyle = null;
        int strokeColor = 0;
        int zIndex = 0;
        boolean isGradient = false;

        while (parcel.dataPosition() < end) {
            // Passing the full header lets each helper know how many bytes its field spans.
            int header = parcel.readInt();
            // The lower 16 bits of the header hold the field id.
            switch (65535 & header) {
                case 2:
                    width = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 3:
                    strokeColor = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    zIndex = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    isGradient = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    stampStyle = SafeParcelReader.createParcelable(parcel, header, StampStyle.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Throws if the last field read ended past end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StrokeStyle(width, strokeColor, zIndex, isGradient, stampStyle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StrokeStyle[size];
    }
}
