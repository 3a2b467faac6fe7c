/*
 * Rebuilds a PolylineOptions from a safe-parcel record with field ids 2 to 13. Each field is read
 * into a local and passed to the constructor in ascending id order. Lists of LatLng, PatternItem
 * and StyleSpan and two Cap objects are built through their own CREATORs, and the remaining fields
 * are floats, ints and booleans. Unknown ids are skipped by length, and fields that never appear
 * stay null, 0 or false.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

public final class PolylineOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Local names do not follow field order: n is id 4 and n2 is id 11, list is id 12 and
        // list2 is id 13, list3 is id 2, and f3 is id 3 while f2 is id 5.
        int n = 0, n2 = 0;
        List<PatternItem> list = null;
        List<StyleSpan> list2 = null;
        List<LatLng> list3 = null;
        boolean b = false, b1 = false, b2 = false;
        float f2 = 0, f3 = 0;
        Cap cap = null;
        // cap holds field 9 and cap2 holds field 10; each stays null when its field is absent.
        Cap cap2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The lower 16 bits of the header hold the field id.
            switch (65535 & header) {
                case 2:
                    list3 = SafeParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    f3 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 4:
                    n = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    f2 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 6:
                    b = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    b1 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    b2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    cap = SafeParcelReader.createParcelable(parcel, header, Cap.CREATOR);
                    break;
                case 10:
                    cap2 = SafeParcelReader.createParcelable(parcel, header, Cap.CREATOR);
                    break;
                case 11:
                    n2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    list = SafeParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                    break;
                case 13:
                    list2 = SafeParcelReader.createTypedList(parcel, header, StyleSpan.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }

        }
        // Rejects the parcel if the last read ended past end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The first argument is list3, the id-2 point list, followed by every other field in id
        // order.
        return new PolylineOptions(list3, f3, n, f2, b, b1, b2, cap, cap2, n2, list, list2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PolylineOptions[size];
    }
}
