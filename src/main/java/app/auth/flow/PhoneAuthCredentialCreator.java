/*
 * Rebuilds a PhoneAuthCredential from a Parcel by reading seven tagged fields, five strings and
 * two booleans. Reading stops at the end position from SafeParcelReader.r, and the constructor
 * then gets ids 1 to 7 in order.
 */
package app.auth.flow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneAuthCredential;

public final class PhoneAuthCredentialCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int i) {
    return new PhoneAuthCredential[i];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    String field1 = null;
    String field2 = null;
    boolean field3 = false;
    String field4 = null;
    boolean field5 = false;
    String field6 = null;
    String field7 = null;
    // The end position is taken only after all defaults are set. Ids 3 and 5 are the booleans,
    // read with SafeParcelReader.j, and they stay false when absent.
    int end = SafeParcelReader.r(parcel);
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The id is the header's low 16 bits; an unknown id goes to SafeParcelReader.q, and a
      // repeated id overwrites the earlier value.
      switch ((char) readInt) {
        case 1:
          field1 = SafeParcelReader.e(parcel, readInt);
          break;
        case 2:
          field2 = SafeParcelReader.e(parcel, readInt);
          break;
        case 3:
          field3 = SafeParcelReader.j(parcel, readInt);
          break;
        case 4:
          field4 = SafeParcelReader.e(parcel, readInt);
          break;
        case 5:
          field5 = SafeParcelReader.j(parcel, readInt);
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
    return new PhoneAuthCredential(field1, field2, field3, field4, field5, field6, field7);
  }
}
