/*
 * Rebuilds a zze from a Parcel. Six string fields and one nested zzxe at id 4 are read until the
 * end position from SafeParcelReader.r, then passed to the constructor in id order 1 to 7.
 */
package app.auth.flow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzxe;
import com.google.firebase.auth.zze;

public final class UserCredentialCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int i) {
    return new zze[i];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.r(parcel);
    String field1 = null;
    String field2 = null;
    String field3 = null;
    zzxe field4 = null;
    String field5 = null;
    String field6 = null;
    String field7 = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The header's low 16 bits give the id; unknown ids go to SafeParcelReader.q, and a repeated
      // id overwrites the earlier value.
      switch ((char) readInt) {
        case 1:
          field1 = SafeParcelReader.e(parcel, readInt);
          break;
        case 2:
          field2 = SafeParcelReader.e(parcel, readInt);
          break;
        case 3:
          field3 = SafeParcelReader.e(parcel, readInt);
          break;
        case 4:
          // Id 4 is the only nested object, read with SafeParcelReader.d using zzxe.CREATOR; it
          // stays null if absent.
          field4 = SafeParcelReader.d(parcel, readInt, zzxe.CREATOR);
          break;
        case 5:
          field5 = SafeParcelReader.e(parcel, readInt);
          break;
        case 6:
          field6 = SafeParcelReader.e(parcel, readInt);
          break;
        case 7:
          field7 = SafeParcelReader.e(parcel, readInt);
          break;
        default:
          SafeParcelReader.q(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.i(parcel, end);
    return new zze(field1, field2, field3, field4, field5, field6, field7);
  }
}
