/*
 * Rebuilds a PolygonOptions from a safe-parcel record of eleven fields, ids 2 to 12, passed to the
 * constructor in that id order. Fields 2 and 12 are typed lists of LatLng and PatternItem, built
 * through their CREATORs. Field 3 is a generic list read with this class's loader, and the rest
 * are floats, ints and booleans. Absent fields keep their starting value: null for the two typed
 * lists, an empty list for field 3, and 0 or false otherwise.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        List<LatLng> list2 = null;
        float f = 0, f2 = 0;
        // Created up front because readList fills a list it is given rather than returning a new
        // one, so this argument is never null even when field 3 is missing.
        List list1 = new ArrayList<>();
        int n = 0, n2 = 0, n3 = 0;
        boolean b = false, b1 = false, b2 = false;
        List<PatternItem> list3 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The lower 16 bits of the header hold the field id.
            switch (65535 & header) {
                case 2:
                    list2 = SafeParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    // The class loader that loaded this creator is used to resolve the classes of
                    // the list's elements.
                    SafeParcelReader.readList(parcel, header, list1, PolygonOptionsCreator.class.getClassLoader());
                    break;
                case 4:
                    f = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    n = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    n2 = SafeParcelReader.readInt(parcel, header);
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
                    n3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    list3 = SafeParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if the last field read ended past end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PolygonOptions(list2, list1, f, n, n2, f2, b, b1, b2, n3, list3);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PolygonOptions[size];
    }
}
