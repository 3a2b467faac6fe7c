/*
 * Rebuilds a PhoneMultiFactorInfo from a Parcel. Three strings and one long, ids 1 to 4, are read
 * until the SafeParcelReader.r end position and passed to the constructor in id order.
 */
package app.auth.flow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneMultiFactorInfo;

public final class PhoneMultiFactorInfoCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int i) {
    return new PhoneMultiFactorInfo[i];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The only long, filled by SafeParcelReader.n from id 3 and left at 0 if absent.
    long field3 = 0;
    int end = SafeParcelReader.r(parcel);
    String field1 = null;
    String field2 = null;
    String field4 = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      char c = (char) readInt;
      // Id 3 is tested before the switch, so the switch covers only the string ids 1, 2 and 4 and
      // the fallback to SafeParcelReader.q.
      if (c != 3) {
        switch (c) {
          case 1:
            field1 = SafeParcelReader.e(parcel, readInt);
            break;
          case 2:
            field2 = SafeParcelReader.e(parcel, readInt);
            break;
          case 4:
            field4 = SafeParcelReader.e(parcel, readInt);
            break;
          default:
            SafeParcelReader.q(parcel, readInt);
            break;
        }
      } else {
        field3 = SafeParcelReader.n(parcel, readInt);
      }
    }
    SafeParcelReader.i(parcel, end);
    return new PhoneMultiFactorInfo(field1, field2, field3, field4);
  }
}
