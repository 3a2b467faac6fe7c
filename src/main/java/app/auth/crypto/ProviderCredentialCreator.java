/*
 * Recreates a zzom from a SafeParcel: field 1 is read as a zzwr request and every other field is
 * skipped. If field 1 is absent, the zzom is built around null.
 */
package app.auth.crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzom;
import com.google.android.gms.internal.firebase_auth_api.zzwr;

public final class ProviderCredentialCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zzwr request = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id, which the char cast extracts.
            if (((char) header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                request = SafeParcelReader.createParcelable(parcel, header, zzwr.CREATOR);
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzom(request);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzom[size];
    }
}
