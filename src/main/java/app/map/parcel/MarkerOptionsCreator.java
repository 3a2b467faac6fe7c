package app.map.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.navigation.internal.op.a_2;

/**
 * Rebuilds a MarkerOptions from a parcel by reading tagged fields until the end offset returned by
 * a_2.a, so fields may arrive in any order.
 */
public final class MarkerOptionsCreator implements Parcelable.Creator {
    @Override

    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.a(parcel);
        LatLng latLng = null;
        IBinder iBinder = null;
        // Fields absent from the parcel keep these defaults; f7 starts at 0.5 and f8 at 1.0 rather
        // than zero, so a missing id 12 or 14 still yields those values.
        float f = 0, f2 = 0, f3 = 0, f4 = 0, f5 = 0, f7 = 0.5f, f8 = 1.0f;
        String string = null;
        String string2 = null;
        boolean b = false, b1 = false, b2 = false;
        int n = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The lower 16 bits of the header hold the field id.
            switch (65535 & header) {
                case 2:
                    latLng = a_2.a(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    string = a_2.j(parcel, header);
                    break;
                case 4:
                    string2 = a_2.j(parcel, header);
                    break;
                case 5:
                    iBinder = a_2.g(parcel, header);
                    break;
                case 6:
                    f = a_2.c(parcel, header);
                    break;
                case 7:
                    f2 = a_2.c(parcel, header);
                    break;
                case 8:
                    b = a_2.o(parcel, header);
                    break;
                case 9:
                    b1 = a_2.o(parcel, header);
                    break;
                case 10:
                    b2 = a_2.o(parcel, header);
                    break;
                case 11:
                    f3 = a_2.c(parcel, header);
                    break;
                case 12:
                    f7 = a_2.c(parcel, header);
                    break;
                case 13:
                    f4 = a_2.c(parcel, header);
                    break;
                case 14:
                    f8 = a_2.c(parcel, header);
                    break;
                case 15:
                    f5 = a_2.c(parcel, header);
                    break;
                // Id 16 has no case and falls to the default skip, like any other unknown id.
                case 17:
                    n = a_2.d(parcel, header);
                    break;
                // Unknown ids are skipped by their header so newer writers with extra fields still
                // parse.
                default:
                    a_2.n(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset before the object is built.
        a_2.m(parcel, end);
        // Argument order follows the constructor, not the field ids: f7 (id 12) comes before f4
        // (id 13).
        return new MarkerOptions(latLng, string, string2, iBinder, f, f2, b, b1, b2, f3, f7, f4, f8, f5, n);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MarkerOptions[size];
    }
}
